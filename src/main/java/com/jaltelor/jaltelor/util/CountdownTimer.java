package com.jaltelor.jaltelor.util;

import com.music.yizuu.util.UiTimer;

/**
 * The one countdown of the player screens, run by UiTimer: start fires the callback count times
 * on the main thread, every intervalMillis, and starting again or cancel stops the one before.
 */
public class CountdownTimer {

    public interface TimerCallback {
        /**
         * @param restTicks ticks still to come after this one
         */
        void onTick(long restTicks);
    }

    private CountdownTimer() {
    }

    public static void start(long intervalMillis, int count, final TimerCallback callback) {
        UiTimer.start(intervalMillis, count, new UiTimer.AutoHideListener() {
            @Override
            public void onTick(long restTime) {
                callback.onTick(restTime);
            }
        });
    }

    public static void cancel() {
        UiTimer.cancel();
    }
}
