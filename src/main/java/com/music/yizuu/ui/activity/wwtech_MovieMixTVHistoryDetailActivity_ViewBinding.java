/*
 * Binds the three views of wwtech_MovieMixTVHistoryDetailActivity by id and nulls them on unbind,
 * as a ButterKnife Unbinder.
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

public class wwtech_MovieMixTVHistoryDetailActivity_ViewBinding implements Unbinder {
    private wwtech_MovieMixTVHistoryDetailActivity target;

    @UiThread
    public wwtech_MovieMixTVHistoryDetailActivity_ViewBinding(wwtech_MovieMixTVHistoryDetailActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public wwtech_MovieMixTVHistoryDetailActivity_ViewBinding(wwtech_MovieMixTVHistoryDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view has another type, so a
        // layout without these views fails at bind time.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.exo_track_selection_view, "field 'tv_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.exo_shutter, "field 'toolbar'", Toolbar.class);
        target.tv_select = Utils.findRequiredViewAsType(source, R.id.tt_install_btn_yes, "field 'tv_select'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        wwtech_MovieMixTVHistoryDetailActivity target = this.target;
        // The first unbind clears target, so a second one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.toolbar = null;
        target.tv_select = null;
    }
}
