package com.music.yizuu.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Object-typed preference access: the type of the value (or of the default on reading) picks
 * the stored type, so put(ctx, key, 1) stores an int and get(ctx, key, 0) reads it back as an
 * Integer. Same file as PrefUtil.
 */
public class PrefsUtil {

    private PrefsUtil() {
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = PrefUtil.prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            editor.putFloat(key, ((Double) value).floatValue());
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * Returns the stored value in the type of defValue, or defValue when the key is unset. A null
     * default reads a String.
     */
    public static Object get(Context context, String key, Object defValue) {
        SharedPreferences sp = PrefUtil.prefs(context);
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Double) {
            return (double) sp.getFloat(key, ((Double) defValue).floatValue());
        } else if (defValue == null) {
            return sp.getString(key, null);
        }
        return sp.getString(key, defValue.toString());
    }

    public static void putValue(Context context, String key, Object value) {
        put(context, key, value);
    }

    public static Object getValue(Context context, String key, Object defValue) {
        return get(context, key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        put(context, key, value);
    }
}
