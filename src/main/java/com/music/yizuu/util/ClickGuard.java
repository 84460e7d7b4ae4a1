/*
 * Throttles taps against one shared static time of the last accepted tap, and can also switch a
 * view's clickability off for a set delay.
 */
package com.music.yizuu.util;

import android.util.Log;
import android.view.View;

public class ClickGuard {
    /**
     * Starts at 0, so the first check passes.
     */
    private static long lastClickTime;
    private static final long DOUBLE_CLICK_INTERVAL = 1000; // 双击间隔时间（毫秒）

    public static boolean isDoubleClick() {
        long currentTimeMillis = System.currentTimeMillis();
        // A rejected tap leaves lastClickTime alone, so the window counts from the last accepted
        // tap: accepted at 0 ms, a tap at 600 ms is rejected, and a tap at 1200 ms passes.
        if (currentTimeMillis - lastClickTime <= DOUBLE_CLICK_INTERVAL) {
            Log.d("wtfs", "isDoubleClick: ");
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        return false;
    }

    /**
     * Same as isDoubleClick.
     */
    public static boolean isFastClick() {
        return isDoubleClick();
    }

    public static boolean isDoubleClickWithin(long value) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime <= value) {
            Log.d("wtfs", "isDoubleClick: ");
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        return false;
    }

    public static void disableViewTemporarily(final View view, long delayMillis) {
        view.setClickable(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, delayMillis);
    }
}
