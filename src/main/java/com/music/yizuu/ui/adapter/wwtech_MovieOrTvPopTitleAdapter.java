/*
 * Reuses the parent's single-selection binding and changes only the row layout and where a choice
 * goes. Because onSelected is overridden, a listener set through the parent's setters is never
 * called by this adapter.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.data.bean.wwbtech_MovieOrTVScreenBean3;

/**
 * The options of the sort (or type) filter as a vertical list; otherwise the same as
 * wwtech_MovieOrTvTitleAdapter.
 */
public class wwtech_MovieOrTvPopTitleAdapter extends wwtech_MovieOrTvTitleAdapter {

    public interface OnPopTitleSelectListener {
        void onSelect(wwbtech_MovieOrTVScreenBean3 item);
    }

    private OnPopTitleSelectListener popListener;

    public wwtech_MovieOrTvPopTitleAdapter(Context context) {
        super(context);
    }

    /**
     * Both setters write the same field, so the one called last wins. This one overloads the
     * parent's setOnSelectListener by parameter type.
     */
    public void setOnSelectListener(OnPopTitleSelectListener listener) {
        this.popListener = listener;
    }

    public void setOnPopTitleSelectListener(OnPopTitleSelectListener listener) {
        this.popListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_filter_title_list;
    }

    @Override
    protected void onSelected(wwbtech_MovieOrTVScreenBean3 item) {
        if (popListener != null) {
            popListener.onSelect(item);
        }
    }
}
