/*
 * Listens for ACTION_DOWN broadcasts and, when the button id extra is BUTTON_CONFIRM, reports a
 * download-notification click through DataPointReporter, logging each step along the way.
 */
package com.music.yizuu.ui.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.music.yizuu.util.Logger;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * 类名: DownNotificationReceiver
 * 描述: 广播BroadcastReceiver类，处理下载通知的点击事件。
 **/
public class DownNotificationReceiver extends BroadcastReceiver {
    public static final String TAG = "NotificationUtils";

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals(DownNotificationConstants.ACTION_DOWN)){
            Logger.log("DownNotificationReceiver========1");
            // If the extra is absent, the default 0 matches no case, so such a broadcast is only
            // logged and nothing is reported.
            int buttonId = intent.getIntExtra(DownNotificationConstants.EXTRA_DOWN_BUTTON_ID, 0);
            Logger.log("DownNotificationReceiver========2"+buttonId);
            switch (buttonId) {
                case DownNotificationConstants.BUTTON_CONFIRM:     //查看
                    Logger.log("DownNotificationReceiver========3");
                    DataPointReporter.reportDownNotificationClick();
                    break;
            }
        }
    }
}
