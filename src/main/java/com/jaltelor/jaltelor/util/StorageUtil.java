package com.jaltelor.jaltelor.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings store, held by App as dataStore (also reached as sharedStore, prefs and
 * preferences). It reads and writes the same default preferences file as PrefsHelper and
 * PreferenceUtils, so a value written through one is seen by the others.
 */
public class StorageUtil {

    private static StorageUtil instance;
    private final Context appContext;
    private final SharedPreferences preferences;

    private StorageUtil(Context appContext) {
        this.appContext = appContext;
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    /**
     * One instance per application object, built on the caller's application context.
     */
    public static synchronized StorageUtil getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != app) {
            instance = new StorageUtil(app);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, Boolean value) {
        preferences.edit().putBoolean(key, value != null && value).apply();
    }

    /**
     * Null when the key was never written.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
