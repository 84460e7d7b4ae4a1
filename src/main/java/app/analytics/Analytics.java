package app.analytics;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.music.yizuu.util.AppContextHolder;

/**
 * In-app events as local broadcasts: send, logEvent and trackEvent broadcast an intent with the
 * event name as its action to the receivers registered for it here.
 */
public class Analytics {

    private Analytics() {
    }

    private static LocalBroadcastManager manager() {
        return LocalBroadcastManager.getInstance(AppContextHolder.getContext());
    }

    public static void send(String action) {
        manager().sendBroadcast(new Intent(action));
    }

    public static void logEvent(String action) {
        send(action);
    }

    public static void trackEvent(String action) {
        send(action);
    }

    public static void register(String[] actions, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        manager().registerReceiver(receiver, filter);
    }

    public static void unregister(BroadcastReceiver receiver) {
        manager().unregisterReceiver(receiver);
    }
}
