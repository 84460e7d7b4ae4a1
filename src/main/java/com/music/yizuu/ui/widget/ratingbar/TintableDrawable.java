/*
 * Does the common work of a tintable drawable: draw checks the bounds and moves the canvas to them
 * before calling drawTiles, and the tint setters rebuild a PorterDuff colour filter from the tint
 * list and mode for the current state. An explicit colour filter, when set, takes the place of
 * that tint filter.
 */
package com.music.yizuu.ui.widget.ratingbar;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A drawable that keeps its own alpha, colour filter and tint, and draws its content through
 * drawTiles in its own bounds. Subclasses read the alpha and getTintFilter() when they draw.
 */
abstract class TintableDrawable extends Drawable implements Tintable {

    /**
     * Starts fully opaque; setAlpha only stores it and requests a redraw.
     */
    protected int alpha = 0xFF;
    private ColorFilter colorFilter;
    private ColorStateList tintList;
    private PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    private PorterDuffColorFilter tintFilter;

    protected abstract void drawTiles(Canvas canvas, int spaceWidth, int spaceHeight);

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // A zero-sized bounds box has nothing to draw, so drawTiles is never called with zero
        // width or height.
        if (bounds.width() == 0 || bounds.height() == 0) {
            return;
        }
        int saveCount = canvas.save();
        // After the translate drawTiles draws from the origin; restoreToCount undoes the shift so
        // the caller's canvas is left as it was.
        canvas.translate(bounds.left, bounds.top);
        drawTiles(canvas, bounds.width(), bounds.height());
        canvas.restoreToCount(saveCount);
    }

    /**
     * The colour filter set on this drawable wins over its tint.
     */
    @Nullable
    protected ColorFilter getTintFilter() {
        return colorFilter != null ? colorFilter : tintFilter;
    }

    @Override
    public void setTint(@ColorInt int tint) {
        setTintList(ColorStateList.valueOf(tint));
    }

    @Override
    public void setTintList(@Nullable ColorStateList tint) {
        this.tintList = tint;
        updateTintFilter();
    }

    @Override
    public void setTintMode(@NonNull PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        updateTintFilter();
    }

    private boolean updateTintFilter() {
        PorterDuffColorFilter old = tintFilter;
        tintFilter = tintList == null ? null
                : new PorterDuffColorFilter(tintList.getColorForState(getState(), tintList.getDefaultColor()), tintMode);
        invalidateSelf();
        // A new filter object is built whenever a tint list is set, so this reports a change in
        // that case, and false only when there was no filter before and none now.
        return old != tintFilter;
    }

    @Override
    public boolean isStateful() {
        return tintList != null && tintList.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return tintList != null && updateTintFilter();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
