/*
 * String, colour, integer and package lookups all resolve through getContext, so they need App to
 * be set up first; the sizing, keyboard and activity helpers instead use the Context or Activity
 * the caller passes. Keyboard calls return quietly when given a null activity or view.
 */
package com.music.yizuu.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.jaltelor.jaltelor.base.App;

/**
 * Static access to the application context and its resources, so helpers need no Context passed
 * in. The context is the one App stores in onCreate.
 */
public class AppContextHolder {

    private AppContextHolder() {
    }

    public static Context getContext() {
        Context context = App.getAppContext();
        // Falls back to the App instance itself, which is a Context, when no application context
        // is stored yet.
        return context != null ? context : App.getInstance();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Context get() {
        return getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    public static String getStringRes(int id) {
        return getString(id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public static int getInteger(int id) {
        return getResources().getInteger(id);
    }

    public static String format(String format, Object... args) {
        return StringFormatter.format(format, args);
    }

    /**
     * Rounds to the nearest pixel, for example 100 dp at density 3 gives 300.
     */
    public static int dpToPx(Context context, float dp) {
        // The cast truncates, so adding 0.5 rounds positive values to nearest: 1 dp at density
        // 2.75 gives 3.25, then 3.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void showKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        // Focus comes first because the keyboard attaches to the focused view; SHOW_IMPLICIT asks
        // for it without forcing it.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the view's window token, so any view of that window works; flag 0 hides however
            // the keyboard was shown.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * False for null, finishing or destroyed activities.
     */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static class ViewFinder {
        @SuppressWarnings("unchecked")
        public static <T extends View> T findView(View parent, int id) {
            // The cast is unchecked, so a view of another type fails at the caller's assignment,
            // not here.
            return (T) parent.findViewById(id);
        }
    }
}
