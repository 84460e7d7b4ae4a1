/*
 * Callback for a tapped list item, giving its position, its value and its view.
 */
package com.music.yizuu.ui.adapter;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(int position, T value, View view);
}
