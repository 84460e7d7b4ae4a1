package com.music.yizuu.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activities registered by name, so a screen can close its earlier instance before opening a new
 * one; and whether the app has a task open.
 */
public class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final Map<String, WeakReference<Activity>> activities = new HashMap<>();

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(String name, Activity activity) {
        activities.put(name, new WeakReference<>(activity));
    }

    /**
     * Finishes the activity registered under name, if it still runs, and forgets it.
     */
    public synchronized void finishActivity(String name) {
        WeakReference<Activity> ref = activities.remove(name);
        Activity activity = ref != null ? ref.get() : null;
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * True while the app has a task, that is some screen of it is open.
     */
    public boolean isAppRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        return tasks != null && !tasks.isEmpty();
    }
}
