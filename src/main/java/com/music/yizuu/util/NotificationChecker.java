package com.music.yizuu.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Whether the user lets the app notify, the settings page to change it, and the push topics that
 * bring news about a followed movie.
 */
public class NotificationChecker {

    private NotificationChecker() {
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * The app's notification settings, or its details page before Android 8.
     */
    public static void openNotificationSettings(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Subscribes to the push topic of the movie id, so its news reach this device.
     */
    public static void scheduleNotification(String movieId) {
        FirebaseMessaging.getInstance().subscribeToTopic(movieId);
    }

    public static void cancelNotification(String movieId) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(movieId);
    }
}
