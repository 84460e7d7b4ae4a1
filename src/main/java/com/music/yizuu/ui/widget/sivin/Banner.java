/*
 * Builds its own ViewPager and a row of dot views laid over the pager's bottom edge;
 * setBannerAdapter wraps a BaseBannerAdapter in a PagerAdapter and makes one dot per page, and a
 * page listener recolours the dots and passes the page on. Auto-play is a Runnable that advances
 * the pager and posts itself again every three seconds; the looping flag lets it resume when the
 * banner is attached again.
 */
package com.music.yizuu.ui.widget.sivin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of pages that the user can swipe, with a dot per page at the bottom. Once started it moves
 * to the next page every few seconds and wraps back to the first; the listener hears each page
 * change with the page index.
 */
public class Banner extends FrameLayout {

    private static final long LOOP_DELAY_MS = 3000;

    public interface OnBannerItemChangeListener {
        void onItemChanged(int position);
    }

    private final ViewPager pager;
    private final LinearLayout points;
    private BaseBannerAdapter<?> adapter;
    private OnBannerItemChangeListener itemChangeListener;
    private boolean looping;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With zero or one page nothing moves, but the runnable still reposts itself below.
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps with modulo: on 4 pages, page 3 moves to page 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            postDelayed(this, LOOP_DELAY_MS);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // Created in code, the pager has no id until one is generated here.
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        points.setGravity(Gravity.CENTER);
        int pad = dp(6);
        points.setPadding(pad, pad, pad, pad);
        // Added after the pager, so the dots draw on top of it, pinned to the bottom.
        addView(points, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markPoint(position);
                if (itemChangeListener != null) {
                    itemChangeListener.onItemChanged(position);
                }
            }
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Shows or hides the page dots (View.VISIBLE, View.GONE, ...).
     */
    public void setPointStatus(int visibility) {
        points.setVisibility(visibility);
    }

    public void setOnBannerItemChangeListener(OnBannerItemChangeListener listener) {
        this.itemChangeListener = listener;
    }

    public void setBannerAdapter(final BaseBannerAdapter<?> bannerAdapter) {
        this.adapter = bannerAdapter;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return bannerAdapter.getCount();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's view is its own key object, as instantiateItem returns it.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = bannerAdapter.createPage(container, position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Old dots are cleared first, so a new adapter gets exactly one dot per page.
        points.removeAllViews();
        for (int i = 0; i < bannerAdapter.getCount(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            points.addView(point, lp);
        }
        // Lights the first dot; later dots follow onPageSelected.
        markPoint(0);
    }

    private void markPoint(int selected) {
        for (int i = 0; i < points.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The selected dot is solid white and the rest half-transparent white; a new drawable
            // is made for each dot on each call.
            dot.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            points.getChildAt(i).setBackground(dot);
        }
    }

    public void startAutoPlay() {
        // Removing any pending run first keeps repeated calls from stacking several loops.
        removeCallbacks(next);
        looping = true;
        postDelayed(next, LOOP_DELAY_MS);
    }

    public void startLoop() {
        startAutoPlay();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loop that onDetachedFromWindow stopped, only if auto-play was started.
        if (looping) {
            removeCallbacks(next);
            postDelayed(next, LOOP_DELAY_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-posting runnable while detached; looping stays set so attaching again
        // resumes it.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
