/*
 * Wraps an item list, with an empty list in place of null, and offers the count, the items and an
 * abstract view factory; a single package-level listener, set by the flow layout, is told when
 * notifyDataChanged runs.
 */
package com.music.yizuu.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one view per item for a TagFlowLayout. notifyDataChanged() has the layout rebuild its
 * views from the items.
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private List<T> datas;
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        // The list is kept by reference, not copied, so outside changes to it show up on the next
        // rebuild.
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        // Before any listener is set, the call does nothing.
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }
}
