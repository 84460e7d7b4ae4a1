package com.music.yizuu.service;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.music.yizuu.data.bean.PushMessageBean;
import com.music.yizuu.receiver.IntentKeys;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs callback events and turns push data maps into PushMessageBean.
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
    }

    /**
     * Logs the received string in full under the tag MyFirebase.
     */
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

    /**
     * Copies only keys present in data; absent keys leave the bean's fields at their defaults.
     */
    private PushMessageBean parseMessage(Map<String, String> data) {
        PushMessageBean messageBean = null;
        try {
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
                // Push data values are strings; getInt coerces a numeric string such as "3" and
                // throws on anything else. Fields set before that are kept.
                messageBean.setType(object.getInt(IntentKeys.TYPE));
            }
        } catch (JSONException e) {
            // a field that fails to parse leaves the bean partly filled
        }
        return messageBean;
    }
}
