package com.music.yizuu.ui.widget.ratingbar;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;

/**
 * Clips a row of star tiles to the drawable's level, so the progress layers of a rating bar show
 * only the stars (and parts of a star) that are filled.
 */
class TileClipDrawable extends ClipDrawable {

    public TileClipDrawable(Drawable drawable, int gravity, int orientation) {
        super(drawable, gravity, orientation);
    }
}
