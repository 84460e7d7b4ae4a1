package com.jaltelor.jaltelor.util;

import android.app.Activity;

import com.music.yizuu.util.ActivityTracker;

/**
 * Registers each screen with ActivityTracker under its class name, so an earlier instance of the
 * same screen can be closed before a new one opens.
 */
public class ActivityUtil {

    private ActivityUtil() {
    }

    public static void addActivity(Activity activity) {
        ActivityTracker.getInstance().addActivity(activity.getClass().getSimpleName(), activity);
    }
}
