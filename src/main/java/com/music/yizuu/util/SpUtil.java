/*
 * Static pass-throughs with no logic of their own: put and get go to PrefsUtil, while getString
 * and putInt go to PrefUtil, so stored types and defaults follow those classes.
 */
package com.music.yizuu.util;

import android.content.Context;

/**
 * Same store and typing rules as PrefsUtil.
 */
public class SpUtil {

    private SpUtil() {
    }

    public static void put(Context context, String key, Object value) {
        PrefsUtil.put(context, key, value);
    }

    public static Object get(Context context, String key, Object defValue) {
        return PrefsUtil.get(context, key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return PrefUtil.getString(context, key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        PrefUtil.putInt(context, key, value);
    }
}
