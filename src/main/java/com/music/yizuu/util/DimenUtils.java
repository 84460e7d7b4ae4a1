/*
 * Pixel conversion for callers using the dp2px name; rounding happens in AppContextHolder.
 */
package com.music.yizuu.util;

import android.content.Context;

/**
 * Same as AppContextHolder.dpToPx.
 */
public class DimenUtils {

    private DimenUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return AppContextHolder.dpToPx(context, dp);
    }
}
