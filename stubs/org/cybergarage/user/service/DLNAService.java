package org.cybergarage.user.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the DLNA search service of CyberLink UPnP's helper layer (devices): it runs but
 * searches no network, so no renderer is ever added to DLNAContainer.
 */
public class DLNAService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
