/*
 * Handles the "go setting" button of the non-WiFi warning by opening the system wireless settings.
 * NEW_TASK lets the start work from a non-activity context, and a failed launch is only printed.
 */
package com.music.yizuu.util;

import android.content.DialogInterface;
import android.content.Intent;

class GoToSettingsListener implements DialogInterface.OnClickListener {


    final WifiCheckSubscriber subscriber;

    GoToSettingsListener(WifiCheckSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            subscriber.formatSelectListener.context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
