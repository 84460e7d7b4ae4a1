/*
 * Static helpers that read strings, colours, integers, the package name and the display locale
 * through App.getAppContext without a context argument. Alongside them are a dp-to-pixel
 * conversion, an activity liveness check, a short toast and soft-keyboard show and hide.
 * getAppContext, dp2px, showSoftInput and hideSoftInput are second names that forward to
 * getContext, dpToPx, showKeyboard and hideKeyboard.
 */
package com.jaltelor.jaltelor.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.jaltelor.jaltelor.base.App;

import java.util.Locale;

/**
 * Resource, unit and keyboard helpers over the application context that App sets in onCreate.
 */
public class ResourceUtil {

    /**
     * Not instantiable; all members are static.
     */
    private ResourceUtil() {
    }

    public static Context getContext() {
        return App.getAppContext();
    }

    public static Context getAppContext() {
        return App.getAppContext();
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    /**
     * Returns the packed ARGB colour value, not the resource id; ContextCompat picks the right
     * Resources call for the platform level.
     */
    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static int getInteger(int resId) {
        return getContext().getResources().getInteger(resId);
    }

    /**
     * The locale the app's resources are shown in.
     */
    public static Locale getLocale() {
        // From API 24 the configuration holds a locale list whose first entry is the primary
        // locale; earlier levels only have the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getContext().getResources().getConfiguration().getLocales().get(0);
        }
        return getContext().getResources().getConfiguration().locale;
    }

    /**
     * String.format in the default locale; a null format gives "".
     */
    public static String formatString(String format, Object... args) {
        if (format == null) {
            return "";
        }
        // Because the default locale is used, numbers follow the device setting: "%.1f" with 1.5
        // gives "1,5" under a German default locale.
        return String.format(format, args);
    }

    /**
     * dp to whole pixels, rounded to nearest.
     */
    public static int dpToPx(Context context, float dp) {
        // applyDimension multiplies by the display density; at density 2.625, 10dp gives 26.25,
        // which rounds to 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * False for null, finishing or destroyed activities.
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void showToast(Context context, String text) {
        // A null context falls back to the application context so the toast still shows.
        if (context == null) {
            context = getContext();
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Focuses view and opens the soft keyboard for it.
     */
    public static void showKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        // The view gets focus first so the input method has a focused view to serve; SHOW_IMPLICIT
        // is a request the system may decline.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftInput(Activity activity, View view) {
        showKeyboard(activity, view);
    }

    /**
     * Closes the soft keyboard opened for view's window.
     */
    public static void hideKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Any view in the same window works, since only its window token is used; a view not
            // yet attached has no token, and then nothing is closed.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity, View view) {
        hideKeyboard(activity, view);
    }
}
