/*
 * Builds one child view per adapter item and rebuilds every child whenever the adapter reports a
 * data change. setAdapter registers this layout as the adapter's listener and then does the first
 * build.
 */
package com.music.yizuu.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout filled from a TagAdapter, one child view per item.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    /**
     * Stays null until setAdapter runs; changeAdapter reads it without a check, and onChanged is
     * reached only after setAdapter has registered this layout with the adapter.
     */
    private TagAdapter tagAdapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.tagAdapter = adapter;
        adapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Clearing first means a rebuild replaces the children instead of adding to them. Items
        // whose getView returns null are skipped, so the child count can be lower than getCount.
        removeAllViews();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            if (tagView != null) {
                addView(tagView);
            }
        }
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }
}
