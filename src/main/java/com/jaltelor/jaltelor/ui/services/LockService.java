package com.jaltelor.jaltelor.ui.services;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.util.PrefsHelper;

/**
 * Foreground service behind the lock screen player: while it runs, turning the screen off opens
 * the lock screen activity, unless the user turned the lock screen off (USER_SELF_SHOW_LOCK 2).
 */
public class LockService extends Service {

    private static final int NOTIFICATION_ID = 0x10C;
    private static final String LOCK_SCREEN_ACTIVITY = "com.music.yizuu.ui.activity.wwtech_LocalVideoLockScreenActivity";

    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                return;
            }
            if (PrefsHelper.getInt(context, "USER_SELF_SHOW_LOCK", 0) == 2) {
                return;
            }
            Intent lock = new Intent();
            lock.setClassName(context.getPackageName(), LOCK_SCREEN_ACTIVITY);
            lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            try {
                context.startActivity(lock);
            } catch (RuntimeException e) {
                // No lock screen activity in this build.
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // A service started with startForegroundService must go to the foreground at once.
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(this, getString(R.string.app_name))
                : new Notification.Builder(this);
        builder.setContentTitle(getString(R.string.app_name))
                .setSmallIcon(getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.ic_media_play);
        startForeground(NOTIFICATION_ID, builder.build());
        registerReceiver(screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
