package com.music.yizuu.ui.irecyclerview;

/**
 * Told when the user pulls an IRecyclerView down at its top.
 */
public interface OnRefreshListener {
    void onRefresh();
}
