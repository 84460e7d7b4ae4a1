/*
 * Helpers that make state-dependent drawables, either by tinting a copy through a ColorStateList
 * or by registering one drawable under several state sets.
 */
package com.music.yizuu.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableTintUtils {
    /**
     * 给Drawable设置多状态选择器效果
     */
    public static Drawable tintDrawable(Drawable drawable, int[] colors, int[][] states) {
        // colors and states pair by index, so states[i] maps to colors[i]; ColorStateList uses the
        // first state set that matches the current state.
        ColorStateList colorStateList = new ColorStateList(states, colors);
        Drawable.ConstantState state = drawable.getConstantState();
        // A fresh drawable from the constant state plus mutate keeps the tint off other drawables
        // sharing that resource state; without a constant state the given drawable itself is
        // wrapped.
        Drawable wrappedDrawable = DrawableCompat.wrap(state == null ? drawable : state.newDrawable()).mutate();
        DrawableCompat.setTintList(wrappedDrawable, colorStateList);
        return wrappedDrawable;
    }

    /**
     * 把drawable创建成多种状态
     */
    public static StateListDrawable createStateListDrawable(Drawable drawable, int[][] states) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        for (int[] state : states) {
            // Every state set gets the same drawable, so the result looks alike in all listed
            // states unless that drawable reacts to state itself.
            stateListDrawable.addState(state, drawable);
        }
        return stateListDrawable;
    }
}
