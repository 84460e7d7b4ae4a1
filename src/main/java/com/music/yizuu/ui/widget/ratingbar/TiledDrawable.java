/*
 * Draws one drawable repeatedly in a row, scaled so its intrinsic height fills the available
 * height. A count of -1, the default, tiles from the left until the width is covered. A count set
 * by the caller spaces that many copies evenly, each centered in its own slice.
 */
package com.music.yizuu.ui.widget.ratingbar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

class TiledDrawable extends TintableDrawable {
    private Drawable drawable;
    private int count = -1;

    public TiledDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    /**
     * After canvas.scale, bounds are set in unscaled drawable units. For example, with height 48,
     * width 240 and a 24x24 drawable, scale is 2 and actualWidth is 120. A count of 5 then gives
     * slices of 24, with centers at 12, 36, 60, 84 and 108.
     */
    @Override
    protected void drawTiles(Canvas canvas, int spaceWidth, int spaceHeight) {
        drawable.setAlpha(alpha);

        ColorFilter currentFilter = getTintFilter();
        if (currentFilter != null) {
            drawable.setColorFilter(currentFilter);
        }

        int drawableHeight = drawable.getIntrinsicHeight();
        float scale = spaceHeight / (float) drawableHeight;
        canvas.scale(scale, scale);
        float actualWidth = spaceWidth / scale;

        // A negative count repeats the drawable across the whole width
        if (this.count < 0) {
            int totalWidth = 0;
            int drawableWidth = this.drawable.getIntrinsicWidth();
            // The last tile starts inside the width but may extend past it.
            while (totalWidth < actualWidth) {
                this.drawable.setBounds(totalWidth, 0, totalWidth + drawableWidth, drawableHeight);
                this.drawable.draw(canvas);
                totalWidth += drawableWidth;
            }
        } else {
            float segment = actualWidth / this.count;
            // A count of 0 draws nothing.
            for (int i = 0; i < this.count; i++) {
                int drawableWidth = this.drawable.getIntrinsicWidth();
                float center = (i + 0.5F) * segment;
                float halfDrawableWidth = drawableWidth / 2F;
                this.drawable.setBounds(Math.round(center - halfDrawableWidth), 0, Math.round(center + halfDrawableWidth), drawableHeight);
                this.drawable.draw(canvas);
            }
        }
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        invalidateSelf();
    }

    /**
     * Mutates the wrapped drawable and returns this wrapper, so later tinting touches only this
     * instance's copy.
     */
    @NonNull
    @Override
    public Drawable mutate() {
        drawable = drawable.mutate();
        return this;
    }
}
