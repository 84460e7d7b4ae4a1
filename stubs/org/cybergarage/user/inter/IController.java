package org.cybergarage.user.inter;

import org.cybergarage.upnp.Device;

/** Stand-in for the DLNA controller interface of CyberLink UPnP's helper layer (devices). */
public interface IController {
    boolean play(Device device, String url);
}
