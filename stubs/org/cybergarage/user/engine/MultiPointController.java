package org.cybergarage.user.engine;

import org.cybergarage.upnp.Device;
import org.cybergarage.user.inter.IController;

/**
 * Stand-in for the DLNA controller of CyberLink UPnP's helper layer (devices): play hands the
 * address to the renderer, and answers what the renderer answers.
 */
public class MultiPointController implements IController {

    @Override
    public boolean play(Device device, String url) {
        return device.play(url);
    }
}
