package org.cybergarage.upnp;

/**
 * Stand-in for CyberLink UPnP's Device (a DLNA renderer, a device): its shown name, and, for the
 * stand-in renderer DLNAService finds, the address it was last told to play.
 */
public class Device {

    private final String friendlyName;
    private volatile String playing;

    public Device(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    /** The renderer's side of MultiPointController.play: it keeps the address and plays it. */
    public boolean play(String url) {
        playing = url;
        return true;
    }
}
