package com.music.yizuu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the screen tests share: running the main looper while the app's answers arrive from its
 * background threads and the stand-in, and finding the views a user would see.
 */
public final class MainLooperWaits {

    private MainLooperWaits() {
    }

    /** Handles what is queued on the main looper, then lets the other threads run for 10 ms. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until done holds; fails after 15 s. */
    public static void waitFor(BooleanSupplier done) {
        waitFor(15000, done);
    }

    /** Runs the main looper until done holds; fails after timeoutMillis. */
    public static void waitFor(long timeoutMillis, BooleanSupplier done) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("the app did not get there in " + timeoutMillis + " ms");
            }
            idle();
        }
    }

    /** Runs the main looper for 500 ms, so that the answers on their way are handled. */
    public static void settle() {
        settle(500);
    }

    /** Runs the main looper for millis. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
        }
    }

    /** Runs the main looper until nothing has come to it for quietMillis, for 5 s at the most. */
    public static void settleQuietly(long quietMillis) {
        long quiet = System.currentTimeMillis();
        long end = quiet + 5000;
        while (System.currentTimeMillis() - quiet < quietMillis && System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet = System.currentTimeMillis();
            }
            idle();
        }
    }

    /** The first text view at or under view that shows text, or null. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Adds view and every view under it that has this id to into, and returns into. */
    public static List<View> find(View view, int id, List<View> into) {
        if (view.getId() == id) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, into);
            }
        }
        return into;
    }

    /** Whether a text view at or under view shows text. */
    public static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** The screen the app opened last, once what is on its way has been handled. */
    public static Intent nextStarted() {
        settle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        return intent;
    }

    /** Starts the screen that intent names, as Android would, and lets it load. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
