package com.music.yizuu.service;

import static com.music.yizuu.MainLooperWaits.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.jaltelor.jaltelor.standin.BackendStandIn;
import com.music.yizuu.ui.activity.wwtech_MainActivity;
import com.music.yizuu.ui.activity.wwtech_MoviePlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A push message, against the back-end stand-in: the messaging service shows it as a notification,
 * and its tap opens the main screen, which opens the message's target.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Before
    public void startStandIn() throws IOException {
        BackendStandIn.start(0);
    }

    /** No notification of this test's own is left for the next test. */
    @After
    public void undoWhatTheTestLeft() {
        notifications().cancelAll();
        settle();
    }

    /** A pushed movie shows a notification; tapping it opens that movie in the player. */
    @Test
    public void aPushedMovieOpensFromItsNotification() {
        Map<String, String> data = new HashMap<>();
        data.put("flag", "playmtype");
        data.put("mid", "101");
        data.put("mname", "The Quiet Harbor");
        data.put("text", "Tonight: The Quiet Harbor");
        data.put("jobid", "77");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data));

        List<Notification> shown = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Tonight: The Quiet Harbor", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(wwtech_MainActivity.class.getName(), tap.getComponent().getClassName());

        Robolectric.buildActivity(wwtech_MainActivity.class, tap).setup();
        settle();
        Intent opened = startedOf(wwtech_MoviePlayerActivity.class.getName());
        assertEquals("101", opened.getExtras().getString("movie_id"));
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The first screen of that class that was opened, passing over the others. */
    private static Intent startedOf(String className) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && className.equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        fail(className + " was not opened");
        return null;
    }
}
