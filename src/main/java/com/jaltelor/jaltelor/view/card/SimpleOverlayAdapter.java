package com.jaltelor.jaltelor.view.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.jaltelor.jaltelor.data.bean.MovieListBean;
import com.music.yizuu.ui.widget.MyViewPager;
import com.music.yizuu.view.pager.OverlapPageTransformer;

import java.util.List;

/**
 * Stacked topic cards of the home feed: one card per topic, showing the cover of its first entry,
 * with the cards after the current one stacked behind it. With more than one topic the cards wrap
 * around endlessly.
 */
public class SimpleOverlayAdapter extends PagerAdapter {

    private final Context context;
    private final String sourcePage;
    private List<MovieListBean.DataBeanX> items;

    public SimpleOverlayAdapter(Context context, String sourcePage) {
        this.context = context;
        this.sourcePage = sourcePage;
    }

    /**
     * Keeps visibleCount cards on each side attached, so the stack behind the current card shows.
     */
    public void setImgUrlsAndBindViewPager(MyViewPager pager, List<MovieListBean.DataBeanX> items, int visibleCount) {
        this.items = items;
        if (items == null || items.isEmpty()) {
            return;
        }
        pager.setOffscreenPageLimit(visibleCount);
        pager.setPageTransformer(true, new OverlapPageTransformer(visibleCount, -1, -1));
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size() > 1 ? Integer.MAX_VALUE : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        MovieListBean.DataBeanX item = items.get(position % items.size());
        ImageView card = new ImageView(context);
        card.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (item.getData() != null && !item.getData().isEmpty()) {
            Glide.with(context).load(item.getData().get(0).getCover()).into(card);
        }
        container.addView(card, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return card;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
