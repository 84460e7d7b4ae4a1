package com.music.yizuu.util;

import android.os.Handler;
import android.os.Looper;

/**
 * One countdown on the main thread at a time: start fires the listener count times, every
 * interval milliseconds; starting again or cancel stops the one before.
 */
public class UiTimer {

    public interface AutoHideListener {
        /**
         * @param restTime ticks still to come after this one
         */
        void onTick(long restTime);
    }

    public interface Callback {
        /**
         * @param time ticks still to come after this one
         */
        void onTimer(long time);
    }

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Runnable current;

    private UiTimer() {
    }

    public static void start(long interval, int count, final AutoHideListener listener) {
        schedule(interval, count, new Callback() {
            @Override
            public void onTimer(long time) {
                listener.onTick(time);
            }
        });
    }

    public static void start(final long interval, final int count, final Callback callback) {
        schedule(interval, count, callback);
    }

    private static synchronized void schedule(final long interval, final int count, final Callback callback) {
        cancel();
        if (count <= 0 || callback == null) {
            return;
        }
        current = new Runnable() {
            private int fired;

            @Override
            public void run() {
                fired++;
                long rest = count - fired;
                if (rest > 0) {
                    HANDLER.postDelayed(this, interval);
                } else if (current == this) {
                    current = null;
                }
                callback.onTimer(rest);
            }
        };
        HANDLER.postDelayed(current, interval);
    }

    public static synchronized void cancel() {
        if (current != null) {
            HANDLER.removeCallbacks(current);
            current = null;
        }
    }
}
