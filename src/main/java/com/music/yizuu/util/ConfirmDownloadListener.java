/*
 * Handles the "ok" button of the non-WiFi warning by passing the chosen stream entry and the URL,
 * resolved before the dialog opened, to DownloadHelper.downloadStream.
 */
package com.music.yizuu.util;

import android.content.DialogInterface;

class ConfirmDownloadListener implements DialogInterface.OnClickListener {


    final WifiCheckSubscriber subscriber;
    final String url;

    ConfirmDownloadListener(WifiCheckSubscriber subscriber, String url) {
        this.subscriber = subscriber;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        subscriber.formatSelectListener.helper.downloadStream(subscriber.formatSelectListener.context,
                subscriber.entry, url);
    }
}
