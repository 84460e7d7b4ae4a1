/*
 * Receives broadcasts and only writes an error-level log line for each one; the context and intent
 * are not read.
 */
package com.music.yizuu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class HeadsetButtonReceiver extends BroadcastReceiver {

    private Context appContext;

    public HeadsetButtonReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("headSet", "HeadsetButtonReceiver：onReceive");
    }
}
