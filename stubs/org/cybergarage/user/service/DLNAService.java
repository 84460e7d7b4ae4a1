package org.cybergarage.user.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.cybergarage.upnp.Device;
import org.cybergarage.user.engine.DLNAContainer;

/**
 * Stand-in for the DLNA search service of CyberLink UPnP's helper layer (devices): each start is a
 * search that finds the one stand-in renderer on this machine, or, once a test has taken it away,
 * finds it gone, and brings DLNAContainer's list in step.
 */
public class DLNAService extends Service {

    /** The stand-in renderer on this machine. */
    private static final Device RENDERER = new Device("Stand-in TV");
    /** Test-only switch: false takes the renderer off the network. */
    public static volatile boolean rendererPresent = true;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (rendererPresent) {
            DLNAContainer.getInstance().addDevice(RENDERER);
        } else {
            DLNAContainer.getInstance().removeDevice(RENDERER);
        }
        return START_NOT_STICKY;
    }
}
