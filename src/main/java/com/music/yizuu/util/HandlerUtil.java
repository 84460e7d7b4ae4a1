/*
 * Static-only forwarder: each call returns the Handler that MainThreadHandler.get builds for the
 * context, a new one each time.
 */
package com.music.yizuu.util;

import android.content.Context;
import android.os.Handler;

/**
 * Same as MainThreadHandler.get.
 */
public class HandlerUtil {

    private HandlerUtil() {
    }

    public static Handler get(Context context) {
        return MainThreadHandler.get(context);
    }
}
