/*
 * Hands the bar's stars to a RatingBarDrawable set as its progress drawable, keeps that drawable's
 * star count in step with the bar, and after the usual measuring widens the bar to the stars'
 * combined width.
 */
package com.music.yizuu.ui.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Star rating bar of the rate-the-app dialogs. Its stars are drawn by RatingBarDrawable, one tile
 * per star, so the bar keeps the stars' width to height ratio.
 */
public class MaterialRatingBar extends AppCompatRatingBar {

    private RatingBarDrawable drawable;

    public MaterialRatingBar(Context context) {
        this(context, null);
    }

    public MaterialRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, com.jaltelor.jaltelor.R.attr.ratingBarStyle);
    }

    public MaterialRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        drawable = new RatingBarDrawable(context, false);
        drawable.setStarCount(getNumStars());
        setProgressDrawable(drawable);
    }

    @Override
    public void setNumStars(int numStars) {
        super.setNumStars(numStars);
        // drawable is still null while the superclass constructor runs, so any call from there
        // skips the update.
        if (drawable != null) {
            drawable.setStarCount(numStars);
        }
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (drawable == null) {
            return;
        }
        int height = getMeasuredHeight();
        float ratio = drawable.getAspectRatio();
        if (height > 0 && ratio > 0) {
            // Width is height times the star ratio times the star count, e.g. 40px, ratio 1 and 5
            // stars give 200px, then limited by the width spec.
            int width = resolveSizeAndState(Math.round(height * ratio * getNumStars()), widthMeasureSpec, 0);
            setMeasuredDimension(width, height);
        }
    }
}
