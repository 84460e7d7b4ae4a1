/*
 * Page transformer that stacks the pages to the right of the current one behind it like a deck.
 * Each of these pages is pulled back over the current page, shifted right by overlapPx per
 * position and scaled down by offsetPx per position. Pages at or beyond visibleCount are hidden.
 * Only the current page and the pages to its left stay clickable, and they fade as they slide out.
 */
package com.music.yizuu.view.pager;

import android.view.View;

import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.ui.widget.MyViewPager;
import com.music.yizuu.util.AppContextHolder;

public class OverlapPageTransformer implements MyViewPager.PageTransformer {
    /**
     * Both defaults are 50 dp converted with the application context, so that context must be
     * ready when a transformer is built.
     */
    private float offsetPx = AppContextHolder.dpToPx(App.getContext(),50);

    private float overlapPx = AppContextHolder.dpToPx(App.getContext(),50);
    private int visibleCount;

    public OverlapPageTransformer(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    /**
     * @param visibleCount 透明页面idx（或者说，可见页面数量）
     * @param offsetPx 缩放偏移距离，-1 使用默认值
     * @param layMinOffset 重叠距离，-1 使用默认值
     */
    public OverlapPageTransformer(int visibleCount, float offsetPx, float layMinOffset) {
        this.visibleCount = visibleCount;
        //-1 表示使用默认值
        if (Float.compare(offsetPx, -1) != 0) {
            this.offsetPx = offsetPx;
        }
        if (Float.compare(layMinOffset, -1) != 0) {
            this.overlapPx = layMinOffset;
        }
    }

    private void applyOverlapTransform(View page, float position) {
        // Example: page width 600 and offsetPx 150 give a scale of (600 - 150) / 600 = 0.75 at
        // position 1 and 0.5 at position 2.
        final float scale = (page.getWidth() - offsetPx * position) / page.getWidth();
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1);
        //透明页面前
        if (position > visibleCount - 1 && position < visibleCount) {
            //点击切换页面时候某个页面的部分可见
            final float lastK = overlapPx * (float) Math.floor(position);
            final float nextK = overlapPx * (float) Math.floor(position - 1);
            final float rate = 1 - Math.abs(position - (float) Math.floor(position));
            page.setTranslationX(-page.getWidth() * position + (nextK + rate * (lastK - nextK)));
        }
        else if (position <= visibleCount - 1) {
            // Multiplying -width by position cancels the pager's own offset so the page sits over
            // the current one, and it then moves right by overlapPx per step. Position 2 with
            // overlapPx 50 lands 100 px right of the current page.
            page.setTranslationX(-page.getWidth() * position + position * overlapPx);
        } else {
            //从第一个透明页面开始，这里的页面都是不可见的
            page.setAlpha(0);
        }
    }

    public int getVisibleCount() {
        return visibleCount;
    }

    @Override
    public void transformPage(View page, float position) {
        // The current page and pages to its left keep the pager's normal slide and fade to half
        // opacity at position -1. Pages to the right get the stacking transform and are made
        // unclickable.
        if (position <= 0) {
            page.setTranslationX(0);
            page.setAlpha(1 - Math.abs(position) * 0.5f);
            page.setClickable(true);
        } else {
            applyOverlapTransform(page, position);
            page.setClickable(false);
        }
    }
}
