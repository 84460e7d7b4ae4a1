/*
 * Page transformer that leaves the current page and pages to its left at full size and opacity. A
 * page on the right is held in place under the current page, fading and shrinking toward 0.75 as
 * it moves further right, and pages beyond one width on either side are hidden.
 */
package com.music.yizuu.view.pager;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

class FadeScalePageTransformer implements ViewPager.PageTransformer {

    private static float minScale = 0.75f; //设定的缩小到的最小初始比例

    @SuppressLint("NewApi")
    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();

        if (position < -1) { // [-Infinity,-1)
            page.setAlpha(0);
        } else if (position <= 0) { //左滑动
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);

        } else if (position <= 1) { //右滑动
            page.setAlpha(1 - position);
            // Cancelling the pager's own offset keeps the page at the current page's spot.
            // Example: position 0.5 gives alpha 0.5 and scale 0.75 + 0.25 * 0.5 = 0.875.
            page.setTranslationX(pageWidth * -position);
            float scale_factor = minScale + (1 - minScale) * (1 - Math.abs(position));
            page.setScaleX(scale_factor);
            page.setScaleY(scale_factor);

        } else { //右滑出屏幕
            page.setAlpha(0);
        }
    }

}
