/*
 * Static typed getters and setters for single boolean, int, long and string settings, each going
 * through prefs to the default SharedPreferences of the given context. A read gives the stored
 * value, or the caller's default when the key is missing. A write opens an editor, puts one value
 * and calls apply, so the in-memory value changes at once and the disk write finishes in the
 * background.
 */
package com.jaltelor.jaltelor.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Typed reads and writes of single settings. Uses the default preferences file, the same one as
 * StorageUtil and PreferenceUtils.
 */
public class PrefsHelper {

    /**
     * Never instantiated; every member is static.
     */
    private PrefsHelper() {
    }

    /**
     * Looked up on each call rather than held, so any context the caller has at hand works.
     */
    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Like the other getters, a key stored under a different type makes SharedPreferences throw
     * ClassCastException instead of returning the default.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    /**
     * Passing null as value removes the key, as SharedPreferences.Editor.putString does.
     */
    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
