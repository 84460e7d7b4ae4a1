/*
 * Recycles ViewPager page holders. Pages removed by destroyItem go into a pool, and
 * instantiateItem takes from that pool before asking the subclass to create a new holder.
 * Subclasses supply createItem and bindItem. Every holder handed out is bound for its new position
 * and tracked in the active list until it is destroyed.
 */
package com.music.yizuu.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.LinkedList;
import java.util.List;

public abstract class BasePagerAdapter extends PagerAdapter {
    private final List<PageHolder> recycled;
    private final List<PageHolder> active;

    public BasePagerAdapter() {
        recycled = new LinkedList<>();
        active = new LinkedList<>();
    }

    /**
     * Returns the live list of pages currently attached to the container, not a snapshot.
     */
    public List<PageHolder> getActiveItems() {
        return active;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        PageHolder holder = (PageHolder) object;
        container.removeView(holder.view);
        active.remove(holder);
        recycled.add(holder);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PageHolder holder;
        // A pooled holder still carries its old view content, so bindItem must set everything for
        // the new position; createItem is only called when the pool is empty.
        if (! recycled.isEmpty()) {
            holder = recycled.remove(0);
        } else {
            holder = createItem(position);
        }
        holder.position = position;
        bindItem(holder);

        container.addView(holder.view);
        active.add(holder);
        return holder;
    }

    public abstract boolean matchesItem(PageHolder holder);

    public abstract void bindItem(PageHolder holder);

    public abstract PageHolder createItem(int position);

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The holder itself is the key object given to the pager, so a page matches only its own
        // holder's view.
        return view == ((PageHolder) object).view;
    }

    public static class PageHolder {
        public View view;

        private int position;

        public PageHolder(View view) {
            this.view = view;
        }

        public int getPosition() {
            return position;
        }
    }
}
