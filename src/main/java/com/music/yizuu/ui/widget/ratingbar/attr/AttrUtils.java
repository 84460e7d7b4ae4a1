/*
 * Reads one attribute from the context's theme as a color or a float, falling back to transparent
 * or 0 when the attribute is absent.
 */
package com.music.yizuu.ui.widget.ratingbar.attr;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

public class AttrUtils {
    private AttrUtils() {
    }

    public static int getColorAttr(int attr, Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{attr});
        // Recycling in finally returns the array even if reading throws.
        try {
            return typedArray.getColor(0, Color.TRANSPARENT);
        } finally {
            typedArray.recycle();
        }
    }

    public static float getFloatAttr(int attr, Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{attr});
        try {
            return typedArray.getFloat(0, 0F);
        } finally {
            typedArray.recycle();
        }
    }
}
