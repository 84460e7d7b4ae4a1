package com.jaltelor.jaltelor.util;

import android.util.Log;

import com.jaltelor.jaltelor.BuildConfig;

/**
 * Log lines under one tag. log writes at info level; debug writes only in debug builds.
 */
public class LogUtils {

    private static final String TAG = "jaltelor";

    private LogUtils() {
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, String.valueOf(message));
        }
    }
}
