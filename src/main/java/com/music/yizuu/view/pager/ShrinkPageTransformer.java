/*
 * Page transformer that keeps side pages at 0.7 scale and half opacity and blends them toward full
 * size and opacity as they near the center.
 */
package com.music.yizuu.view.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

class ShrinkPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE_FACTOR = 0.7f;//最小缩放比例
    private static final float baseAlpha = 0.5f;//两侧页面的透明度

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(baseAlpha);
            page.setScaleX(MIN_SCALE_FACTOR);
            page.setScaleY(MIN_SCALE_FACTOR);
        } else if (position > 1) {
            page.setAlpha(baseAlpha);
            page.setScaleX(MIN_SCALE_FACTOR);
            page.setScaleY(MIN_SCALE_FACTOR);
        } else if (position <= 1) {
            float scaleFactor = Math.max(MIN_SCALE_FACTOR, 1 - Math.abs(position));
            if (position < 0) {
                // Both branches give a scale of 1 - 0.3 * |position|, for example 0.85 at position
                // 0.5 or -0.5.
                float scale = position * (1 - MIN_SCALE_FACTOR) + 1;
                page.setScaleX(scale);
                page.setScaleY(scale);

            } else {
                float scale = 1 - position * (1 - MIN_SCALE_FACTOR);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
            // Alpha follows max(0.7, 1 - |position|) mapped onto the range 0.5 to 1, so it changes
            // faster than scale. Position 0.2 gives (0.8 - 0.7) / 0.3 * 0.5 + 0.5 ≈ 0.67, and from
            // |position| 0.3 outward alpha stays at 0.5.
            float v = (scaleFactor - MIN_SCALE_FACTOR) / (1 - MIN_SCALE_FACTOR)
                    * (1 - baseAlpha) + baseAlpha;

            page.setAlpha(v);
        }

    }
}
