/*
 * Looks up each view that wwtech_MoviesMyActivity binds with @BindView by its resource id and
 * assigns it to the matching field, failing through findRequiredViewAsType if a view is missing or
 * has the wrong type. unbind sets the same fields back to null and may run only once for each
 * binding.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_MoviesMyActivity_ViewBinding implements Unbinder {
    private wwtech_MoviesMyActivity target;

    @UiThread
    public wwtech_MoviesMyActivity_ViewBinding(wwtech_MoviesMyActivity target) {
        // With no root view given, lookups start from the activity window's decor view, so the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The string passed with each lookup names the field, so a missing or mistyped view can be
     * traced to it.
     */
    @UiThread
    public wwtech_MoviesMyActivity_ViewBinding(wwtech_MoviesMyActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.dGBe, "field 'iv_back'", ImageView.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.exo_track_selection_view, "field 'toolbar_title'", TextView.class);
        target.iv_icon_play = Utils.findRequiredViewAsType(source, R.id.dHky, "field 'iv_icon_play'", ImageView.class);
        target.rcyv = Utils.findRequiredViewAsType(source, R.id.dgXX, "field 'rcyv'", RecyclerView.class);
        target.btnRetry = Utils.findRequiredViewAsType(source, R.id.chip_group, "field 'btnRetry'", Button.class);
        target.tv_used = Utils.findRequiredViewAsType(source, R.id.useLogo, "field 'tv_used'", TextView.class);
        target.tv_available = Utils.findRequiredViewAsType(source, R.id.native_media_content_view, "field 'tv_available'", TextView.class);
        target.tv_nodata = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.title_template, "field 'tv_nodata'", TextView.class);
        target.tv_used_title = Utils.findRequiredViewAsType(source, R.id.view_offset_helper, "field 'tv_used_title'", TextView.class);
        target.tv_available_title = Utils.findRequiredViewAsType(source, R.id.native_title_text_view, "field 'tv_available_title'", TextView.class);
        target.down_progress = Utils.findRequiredViewAsType(source, R.id.dCGY, "field 'down_progress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        wwtech_MoviesMyActivity target = this.target;
        // A second call finds target already null and throws, so each binding is released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, which makes any later call fail
        // at the check above.
        this.target = null;

        target.iv_back = null;
        target.toolbar_title = null;
        target.iv_icon_play = null;
        target.rcyv = null;
        target.btnRetry = null;
        target.tv_used = null;
        target.tv_available = null;
        target.tv_nodata = null;
        target.tv_used_title = null;
        target.tv_available_title = null;
        target.down_progress = null;
    }
}
