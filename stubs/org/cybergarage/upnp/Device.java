package org.cybergarage.upnp;

/** Stand-in for CyberLink UPnP's Device (a DLNA renderer, a device): its shown name. */
public class Device {

    private final String friendlyName;

    public Device(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
