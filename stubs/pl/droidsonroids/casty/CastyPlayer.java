package pl.droidsonroids.casty;

/** Stand-in for casty's CastyPlayer (Chromecast, a device): no cast session exists, so nothing plays. */
public class CastyPlayer {

    CastyPlayer() {
    }

    /** False: there is no connected cast device. */
    public boolean loadMediaAndPlay(MediaData mediaData) {
        return false;
    }
}
