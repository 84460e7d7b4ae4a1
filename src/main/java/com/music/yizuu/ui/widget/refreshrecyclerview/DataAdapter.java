package com.music.yizuu.ui.widget.refreshrecyclerview;

/**
 * An adapter whose data lives in an AdapterDelegate that can be swapped.
 */
public interface DataAdapter<T> {

    /** Rebinds every row. */
    void refresh();

    void setDelegate(AdapterDelegate<T> delegate);
}
