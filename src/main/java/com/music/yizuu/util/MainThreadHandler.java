/*
 * Builds a new main-looper Handler on every call; create, get and getHandler behave the same.
 */
package com.music.yizuu.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Handlers that run their messages on the main thread.
 */
public class MainThreadHandler {

    private MainThreadHandler() {
    }

    public static Handler create(Context context) {
        // context.getMainLooper and Looper.getMainLooper return the same looper, so a null context
        // gets the same result.
        return new Handler(context != null ? context.getMainLooper() : Looper.getMainLooper());
    }

    public static Handler get(Context context) {
        return create(context);
    }

    public static Handler getHandler(Context context) {
        return create(context);
    }
}
