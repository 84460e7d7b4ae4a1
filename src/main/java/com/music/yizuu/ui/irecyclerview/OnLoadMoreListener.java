package com.music.yizuu.ui.irecyclerview;

/**
 * Told when an IRecyclerView is scrolled to its last row.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
