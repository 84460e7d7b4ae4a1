package pl.droidsonroids.casty;

/** Stand-in for casty's CastyPlayer (Chromecast, a device): the cast device keeps the media it is handed. */
public class CastyPlayer {

    private final Casty casty;
    private MediaData playing;

    CastyPlayer(Casty casty) {
        this.casty = casty;
    }

    /** Connects the session first if it isn't, then plays the media on the cast device. */
    public boolean loadMediaAndPlay(MediaData mediaData) {
        casty.connect();
        playing = mediaData;
        return true;
    }
}
