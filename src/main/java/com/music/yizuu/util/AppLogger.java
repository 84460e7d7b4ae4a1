/*
 * Static wrappers over android.util.Log that share two class-wide settings: an on/off flag and a
 * default tag used by the one-argument variants. The debug, info, verbose and warn methods log
 * only while the flag is on. Both error methods log regardless of it. setEnabled and setTag change
 * these settings for every later call from any caller.
 */
package com.music.yizuu.util;

import android.text.TextUtils;
import android.util.Log;

public class AppLogger {
    /**
     * Starts true, so the gated methods log until setEnabled(false) is called.
     */
    private static boolean isLogEnable = true;
    private static String mTag = "com.music.yizuu";

    public static void debug(String message) {
        if (isLogEnable) {
            Log.d(mTag, message);
        }

    }

    /**
     * TextUtils.isEmpty covers both null and "", so such messages are skipped; isLogEnable is not
     * consulted.
     */
    public static void logError(String message) {
        if (!TextUtils.isEmpty(message))
            Log.e(mTag, message);



    }

    public static void logError(String tag, String message) {
        // Passes tag and message straight through with no flag or emptiness check, unlike the
        // one-argument overload.
        Log.e(tag, message);
    }

    public static void logInfo(String message) {
        if (isLogEnable) {
            Log.i(mTag, message);
        }

    }

    public static void logInfo(String TAG, String message) {
        if (isLogEnable) {
            Log.i(TAG, message);
        }

    }



    public static void setEnabled(boolean enabled) {
        isLogEnable = enabled;
    }

    public static void setTag(String TAG) {
        mTag = TAG;
    }


    /**
     * Verbose日志  冗余的日志信息
     */
    public static void logVerbose(String message) {
        if (isLogEnable) {
            Log.v(mTag, message);
        }

    }

    /**
     * Verbose日志  冗余的日志信息
     */
    public static void logVerbose(String tag, String message) {
        if (isLogEnable) {
            Log.v(tag, message);
        }

    }

    public static void debug(String tag, String message) {
        if (isLogEnable) {
            Log.d(tag, message);
        }

    }


    /**
     * Warn log
     */
    public static void logWarn(String message) {
        if (isLogEnable) {
            Log.w(mTag, message);
        }

    }

    /**
     * Warn log
     */
    public static void logWarn(String tag, String message) {
        if (isLogEnable) {
            Log.w(tag, message);
        }

    }

}
