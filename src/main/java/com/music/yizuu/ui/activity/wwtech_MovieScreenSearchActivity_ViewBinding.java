/*
 * Finds the search screen's title TextView and Toolbar by id under a root view and assigns them to
 * the activity's fields, then nulls both in unbind. Both lookups are required, so a missing id or
 * a view of another class throws during construction.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_MovieScreenSearchActivity_ViewBinding implements Unbinder {
    private wwtech_MovieScreenSearchActivity target;

    @UiThread
    public wwtech_MovieScreenSearchActivity_ViewBinding(wwtech_MovieScreenSearchActivity target) {
        // The decor view root spans the whole window, so both ids are found wherever the layout
        // places them.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public wwtech_MovieScreenSearchActivity_ViewBinding(wwtech_MovieScreenSearchActivity target, View view) {
        this.target = target;
        target.tv_title = Utils.findRequiredViewAsType(view, R.id.exo_track_selection_view, "field 'tv_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.exo_shutter, "field 'toolbar'", Toolbar.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Nulling the field before clearing the views makes a second call throw instead of running
        // again.
        wwtech_MovieScreenSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_title = null;
        target.toolbar = null;
    }
}
