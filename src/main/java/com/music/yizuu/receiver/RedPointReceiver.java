package com.music.yizuu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.music.yizuu.data.bean.BroadcastActions;
import com.shapps.mintubeapp.utils.RxBus;

/**
 * Receives "com.music.yizuu.REDPOINT", sent when a red point is saved, and passes it on to the
 * RxBus as HOME_RED_POINT, on which the main screen reloads its red points.
 */
public class RedPointReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        RxBus.getInstance().post(BroadcastActions.HOME_RED_POINT_ACTION);
    }
}
