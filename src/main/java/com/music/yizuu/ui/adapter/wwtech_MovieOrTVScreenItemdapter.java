/*
 * Adapts the parent's item list and click callback to a setData call and a one-method OnClickItem,
 * wrapping the callback in the parent's listener type.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;

import com.music.yizuu.data.bean.MovieDetailItem;

import java.util.List;

/**
 * wwtech_MovieOrTVFilterScreenItemdapter under the names the movie-tab rows use.
 */
public class wwtech_MovieOrTVScreenItemdapter extends wwtech_MovieOrTVFilterScreenItemdapter {

    public interface OnClickItem {
        void onClickItem(MovieDetailItem item);
    }

    public wwtech_MovieOrTVScreenItemdapter(Activity activity) {
        super(activity);
    }

    public void setData(List<MovieDetailItem> data) {
        setItems(data);
    }

    public void setOnClickItem(final OnClickItem onClickItem) {
        // A null callback clears the parent's listener instead of being wrapped, so the wrapper is
        // never built around null.
        setOnItemClickListener(onClickItem == null ? null : new OnItemClickListener() {
            @Override
            public void onItemClick(MovieDetailItem item) {
                onClickItem.onClickItem(item);
            }
        });
    }
}
