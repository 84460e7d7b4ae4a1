package org.cybergarage.user.engine;

import org.cybergarage.upnp.Device;
import org.cybergarage.user.inter.IController;

/**
 * Stand-in for the DLNA controller of CyberLink UPnP's helper layer (devices): no renderer can
 * be reached, so play answers false.
 */
public class MultiPointController implements IController {

    @Override
    public boolean play(Device device, String url) {
        return false;
    }
}
