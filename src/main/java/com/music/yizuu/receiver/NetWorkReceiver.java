/*
 * Starts DownloadFileService with a command chosen by the network type that NetworkUtils reports
 * each time a broadcast arrives.
 */
package com.music.yizuu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.music.yizuu.downservice.DownloadFileService;
import com.music.yizuu.util.NetworkUtils;

public class NetWorkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int networkType = NetworkUtils.getNetworkType(context);
        // Types other than 1 and 2 start nothing.
        switch (networkType) {
            case 1:
                // Any failure to start, such as the system refusing a background start, is
                // swallowed, so the receiver returns normally and the network change is simply not
                // acted on.
                try {
                    // Type 1 and type 2 put different value types under the same downloadType key,
                    // a String here and the int 800 below, so the service has to read the extra
                    // with the getter that matches each action.
                    Intent wifiService = new Intent(context, DownloadFileService.class);
                    wifiService.setAction("ALL_START");
                    wifiService.putExtra("downloadType", "ALL_STOP");
                    // From API 26 a service started from the background must go through
                    // startForegroundService, and the service then has to call startForeground
                    // promptly or the system stops it.
                    if (Build.VERSION.SDK_INT >= 26) {
                        context.startForegroundService(wifiService);
                    } else {
                        context.startService(wifiService);
                    }
                } catch (Exception e) {
                }
                break;
            case 2:
                try {
                    Intent noWifiService = new Intent(context, DownloadFileService.class);
                    noWifiService.putExtra("downloadType", 800);
                    noWifiService.setAction("NOTWORK");
                    if (Build.VERSION.SDK_INT >= 26) {
                        context.startForegroundService(noWifiService);
                    } else {
                        context.startService(noWifiService);
                    }
                } catch (Exception e) {
                }
                break;
        }
    }
}
