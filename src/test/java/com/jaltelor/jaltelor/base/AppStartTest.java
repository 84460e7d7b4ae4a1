/*
 * Starts the application under Robolectric and checks what its startup leaves behind: the App
 * singleton and context, a notification channel, an RxJava error handler, and preference stores
 * that several helpers share. The second test calls RxJavaPlugins.onError directly and watches the
 * thread's uncaught-exception handler to see which errors the installed handler swallows.
 */
package com.jaltelor.jaltelor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.util.PreferenceUtils;
import com.jaltelor.jaltelor.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** App.onCreate ran to its end; the store it set up is the one the preference helpers use. */
    @Test
    public void appStartsAndItsStorageWorks() {
        Context context = RuntimeEnvironment.getApplication();
        App app = App.getInstance();
        // Robolectric creates the application class itself, so the singleton and the runtime
        // application must be the same object.
        assertSame(context, app);
        assertSame(app, App.getContext());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is looked up by the app's name string as its id.
        assertNotNull(nm.getNotificationChannel(app.getString(R.string.app_name)));
        assertNotNull(RxJavaPlugins.getErrorHandler());

        // initAnalytics wrote ONLINETIME through App.dataStore.
        assertTrue(PrefsHelper.getLong(app, "ONLINETIME", -1L) >= 0L);

        // A value put through dataStore is read back through sharedStore and PrefsHelper, so all
        // three reach the same preferences.
        App.dataStore.putBoolean("IS_LOGIN", Boolean.TRUE);
        assertTrue(App.sharedStore.getBoolean("IS_LOGIN", false));
        assertTrue(PrefsHelper.getBoolean(app, "IS_LOGIN", false));

        PreferenceUtils.put(app, "DOWN_IS_PERMISSION", 3);
        assertEquals(3, (int) PreferenceUtils.get(app, "DOWN_IS_PERMISSION", 0));
        PrefsHelper.putString(app, "LAST_NOTICE_TIME_NEW", "1600000000");
        // PrefsHelper.putString and App.prefs.getString share storage as well.
        assertEquals("1600000000", App.prefs.getString("LAST_NOTICE_TIME_NEW"));
    }

    /** The Rx error handler App installs drops network errors, and crashes on anything else. */
    @Test
    public void rxErrorHandlerDropsOnlyIoErrors() {
        AtomicReference<Throwable> crashed = new AtomicReference<>();
        Thread.UncaughtExceptionHandler old = Thread.currentThread().getUncaughtExceptionHandler();
        // RxJava passes an exception thrown by the installed handler to the current thread's
        // uncaught-exception handler, so recording there shows what crashed; the finally puts the
        // old handler back for later tests.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashed.set(e));
        try {
            // The timeout sits two levels down, inside an UndeliverableException and a
            // RuntimeException, so the handler must look through the cause chain.
            RxJavaPlugins.onError(new UndeliverableException(new RuntimeException(new SocketTimeoutException())));
            RxJavaPlugins.onError(new IOException("gone"));
            assertEquals(null, crashed.get());

            IllegalStateException bug = new IllegalStateException("bug");
            RxJavaPlugins.onError(bug);
            // The very same exception object reaches the thread's handler, not a wrapper.
            assertSame(bug, crashed.get());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(old);
        }
    }
}
