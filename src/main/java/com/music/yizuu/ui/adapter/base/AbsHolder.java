/*
 * Base RecyclerView holder that binds the ButterKnife-annotated fields of subclasses as it is
 * built, and offers a lazy, cached lookup by id within the item's root view.
 */
package com.music.yizuu.ui.adapter.base;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class AbsHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views = new SparseArray<>();
    View rootView;
    public AbsHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        ButterKnife.bind(this, itemView);
    }
    // looks a view up once and caches it by id
    public <T extends View> T getView(@IdRes int ViewId) {
        View view = views.get(ViewId);
        // An id that is absent from the layout caches null, so each later call for it repeats the
        // search.
        if (view == null) {
            view = rootView.findViewById(ViewId);
            views.put(ViewId, view);
        }
        return (T) view;
    }
}
