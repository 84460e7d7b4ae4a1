/*
 * Page transformer that shrinks and fades side pages. The two branches reduce to scale 1 - 0.2 *
 * |position| and alpha 1 - 0.5 * |position|, so a page one width away shows at 0.8 scale and half
 * opacity.
 */
package com.music.yizuu.view.pager;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

class PivotScalePageTransformer implements ViewPager.PageTransformer {
    final float scaleRatio;
    final float alphaRatio;

    PivotScalePageTransformer() {
        //设置当前页面缩小的尺寸
        scaleRatio = 0.8f;
        alphaRatio = 0.5f;
    }

    @Override
    public void transformPage(View page, float position) {
        float scaleFactor = 1 + (position < 0 ? (1 - scaleRatio) : (scaleRatio - 1)) * position;
        float alphaFactor = 1 + (position < 0 ? (1 - alphaRatio) : (alphaRatio - 1)) * position;
        // The pivot sits on the edge facing the current page: the right edge for pages on the
        // left, the left edge for pages on the right. That edge stays fixed while the page
        // shrinks.
        if (position < 0) {
            ViewCompat.setPivotX(page, page.getWidth());
            ViewCompat.setPivotY(page, page.getHeight() / 2);
        } else {
            ViewCompat.setPivotX(page, 0);
            ViewCompat.setPivotY(page, page.getHeight() / 2);
        }
        ViewCompat.setScaleX(page, scaleFactor);
        ViewCompat.setScaleY(page, scaleFactor);
        ViewCompat.setAlpha(page, Math.abs(alphaFactor));
    }
}
