/*
 * Receives Firebase Cloud Messaging callbacks and writes a debug log entry for each callback it
 * overrides. onMessageReceived passes the message's data map to parseMessage, which copies flag,
 * pid, sid, song name and type into a PushMessageBean. When that bean has a flag,
 * onMessageReceived hands the bean and the raw map to showNotification. showNotification builds
 * the main-screen intent and the notification text from the raw map and takes only the int type
 * from the bean.
 */
package com.music.yizuu.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jaltelor.jaltelor.R;
import com.music.yizuu.data.bean.PushMessageBean;
import com.music.yizuu.receiver.IntentKeys;
import com.music.yizuu.ui.activity.wwtech_MainActivity;
import com.music.yizuu.util.AppContextHolder;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs callback events, turns push data maps into PushMessageBean and shows a message with a flag
 * as a notification whose tap opens the main screen with the push data as extras.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        Log.d("MyFirebase", "Refreshed token: ");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d("MyFirebase", "Refreshed token: ");
        // The data map is parsed once into a bean and then read again raw for the extras and the
        // notification text.
        PushMessageBean message = parseMessage(remoteMessage.getData());
        // A message without a flag, or with an empty one, produces no notification. A bean is
        // returned even when parsing stops early, so a flag set before the failure still counts.
        if (message != null && !TextUtils.isEmpty(message.getFlag())) {
            showNotification(remoteMessage.getData(), message);
        }
    }

    /**
     * The tap opens the main screen with every data field as a string extra, except type, which
     * the main screen reads as an int. Each message has its own request code, so an earlier
     * notification keeps its own extras.
     */
    private void showNotification(Map<String, String> data, PushMessageBean message) {
        Intent intent = new Intent(this, wwtech_MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        intent.putExtra(IntentKeys.TYPE, message.getType());
        // The cast keeps only the low 32 bits of the millisecond clock, so the id can be negative.
        // It is both the request code and the notification id, so two messages in the same
        // millisecond share one notification and one intent.
        int id = (int) System.currentTimeMillis();
        // FLAG_IMMUTABLE stops holders of the PendingIntent from changing its extras, and an
        // explicit mutability flag is required when targeting Android 12 and later.
        PendingIntent pIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The same string serves as the channel id and as the visible channel name.
        String channel = AppContextHolder.getString(R.string.normalusecontext);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does nothing, so calling this for every
            // message is harmless; below API 26 the builder's channel id is ignored.
            notificationManager.createNotificationChannel(new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channel)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText(data.get(IntentKeys.TEXT))
                .setAutoCancel(true)
                .setContentIntent(pIntent)
                .setSmallIcon(R.drawable.l18stared_offset);
        notificationManager.notify(id, builder.build());
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
        Log.d("MyFirebase", "Refreshed token: " + s);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.d("MyFirebase", "Refreshed token: " + s);
    }

    private PushMessageBean parseMessage(Map<String, String> data) {
        PushMessageBean messageBean = null;
        try {
            // The map's keys and values become JSON string members, so has and getString work
            // directly on the push fields.
            JSONObject object = new JSONObject(data);
            messageBean = new PushMessageBean();
            if (object.has(IntentKeys.FLAG)) {
                messageBean.setFlag(object.getString(IntentKeys.FLAG));
            }
            if (object.has(IntentKeys.PID)) {
                messageBean.setPid(object.getString(IntentKeys.PID));
            }
            if (object.has(IntentKeys.SID)) {
                messageBean.setSid(object.getString(IntentKeys.SID));
            }
            if (object.has(IntentKeys.SONG_NAME)) {
                messageBean.setSongName(object.getString(IntentKeys.SONG_NAME));
            }
            if (object.has(IntentKeys.TYPE)) {
                // getInt converts a numeric string, so "3" gives 3, while "abc" throws and jumps
                // to the catch. Type is parsed last, so the fields before it are already set.
                messageBean.setType(object.getInt(IntentKeys.TYPE));
            }
        } catch (JSONException e) {
            // a field that fails to parse leaves the bean partly filled
        }
        return messageBean;
    }
}
