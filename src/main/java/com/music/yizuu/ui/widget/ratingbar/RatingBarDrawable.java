/*
 * Builds the three-layer drawable a rating bar draws its stars from: a full row of stars as the
 * background, then secondary and primary progress layers that each show only part of their own
 * star row. Each layer wraps a star resource in a TiledDrawable tinted from a theme attribute or a
 * fixed color. setStarCount pushes one count to all three layers so their stars line up.
 */
package com.music.yizuu.ui.widget.ratingbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.appcompat.content.res.AppCompatResources;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.ui.widget.ratingbar.attr.AttrUtils;

public class RatingBarDrawable extends LayerDrawable {

    /**
     * The flag picks the resources and tints for the first two layers, while the top progress
     * layer is the same either way. With the flag set, the middle layer is tinted with the color
     * value 0 instead of a theme color.
     */
    public RatingBarDrawable(Context context, boolean isCustomeStarDrawable) {
        super(new Drawable[]{
                resolveTintedDrawable(isCustomeStarDrawable ? R.drawable.tooltip_frame_dark : com.jaltelor.jaltelor.R.drawable.test_custom_background,
                        isCustomeStarDrawable ? com.jaltelor.jaltelor.R.attr.colorOnError : com.jaltelor.jaltelor.R.attr.colorOnPrimary, context),
                isCustomeStarDrawable ? createTiles(R.drawable.tooltip_frame_dark, 0, context) :
                        createTintedTiles(com.jaltelor.jaltelor.R.drawable.test_custom_background, com.jaltelor.jaltelor.R.attr.colorOnBackground, context),
                createTintedTiles(R.drawable.tooltip_frame_dark, com.jaltelor.jaltelor.R.attr.colorOnBackground, context)
        });
        // These framework ids let a ProgressBar or RatingBar find the background and the two
        // progress layers. getTileLayer looks layers up by the same ids, so they must match the
        // array order above.
        setId(0, android.R.id.background);
        setId(1, android.R.id.secondaryProgress);
        setId(2, android.R.id.progress);
    }

    @SuppressLint("RtlHardcoded")
    private static Drawable createTintedTiles(@DrawableRes int star, @AttrRes int attrColor, Context context) {
        return new TileClipDrawable(resolveTintedDrawable(star, attrColor, context), Gravity.LEFT, ClipDrawable.HORIZONTAL);
    }

    @SuppressLint("RtlHardcoded")
    private static Drawable createTiles(@DrawableRes int star, @ColorInt int color, Context context) {
        return new TileClipDrawable(createTintedDrawable(star, color, context), Gravity.LEFT, ClipDrawable.HORIZONTAL);
    }

    @SuppressLint("RtlHardcoded")
    private static Drawable createEmptyTiles() {
        return new TileClipDrawable(new TiledDrawable(new ColorDrawable(Color.TRANSPARENT)),
                Gravity.LEFT, ClipDrawable.HORIZONTAL);
    }

    /**
     * Resolves the theme attribute to a color first; if the theme lacks the attribute, the tint is
     * transparent.
     */
    private static Drawable resolveTintedDrawable(@DrawableRes int drawable, @AttrRes int attrColor, Context context) {
        return createTintedDrawable(drawable, AttrUtils.getColorAttr(attrColor, context), context);
    }

    /**
     * mutate runs before setTint so the tint lands on this instance's own copy of the inner
     * drawable's state, not on state shared with other uses of the same resource.
     */
    private static Drawable createTintedDrawable(@DrawableRes int drawableId, @ColorInt int color, Context context) {
        TiledDrawable tiledDrawable = new TiledDrawable(AppCompatResources.getDrawable(context, drawableId));
        tiledDrawable.mutate();
        tiledDrawable.setTint(color);
        return tiledDrawable;
    }

    /**
     * The background layer is the TiledDrawable itself, while both progress layers hold it inside
     * a TileClipDrawable and must be unwrapped. Any other id throws.
     */
    @SuppressLint("NewApi")
    private TiledDrawable getTileLayer(@IdRes int layerId) {
        Drawable drawable = findDrawableByLayerId(layerId);
        if (layerId == android.R.id.background) {
            return (TiledDrawable) drawable;
        } else if (layerId == android.R.id.progress || layerId == android.R.id.secondaryProgress) {
            return (TiledDrawable) ((TileClipDrawable) drawable).getDrawable();
        }
        throw new RuntimeException();
    }

    /**
     * Width over height of one star: a 24x16 star gives 1.5.
     */
    public float getAspectRatio() {
        Drawable drawable = getTileLayer(android.R.id.progress).getDrawable();
        return (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
    }

    public void setStarCount(int count) {
        getTileLayer(android.R.id.background).setCount(count);
        getTileLayer(android.R.id.secondaryProgress).setCount(count);
        getTileLayer(android.R.id.progress).setCount(count);
    }

}
