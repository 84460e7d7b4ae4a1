/*
 * Assigns the four TextView fields of wwtech_GuideNewAppDialog from a view tree and routes clicks
 * on its update and cancel views to onViewClicked. unbind later clears both the fields and those
 * listeners. The one-argument constructor searches the dialog window's decor view, so the dialog's
 * layout must already be in its window.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_GuideNewAppDialog_ViewBinding implements Unbinder {
    private wwtech_GuideNewAppDialog target;

    private View updateView;
    private View cancelView;

    @UiThread
    public wwtech_GuideNewAppDialog_ViewBinding(wwtech_GuideNewAppDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public wwtech_GuideNewAppDialog_ViewBinding(final wwtech_GuideNewAppDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent or not a
        // TextView, and the message names the field.
        target.tv_txt = Utils.findRequiredViewAsType(source, R.id.tt_video_traffic_continue_play_tv, "field 'tv_txt'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tv_title'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.unlabeled, "field 'tv_update' and method 'onViewClicked'");
        target.tv_update = Utils.castView(view, R.id.unlabeled, "field 'tv_update'", TextView.class);
        this.updateView = view;
        // DebouncingOnClickListener drops clicks until it re-enables itself, so clicks landing
        // before then do not call onViewClicked again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.one, "field 'tv_cancel' and method 'onViewClicked'");
        target.tv_cancel = Utils.castView(view, R.id.one, "field 'tv_cancel'", TextView.class);
        this.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        wwtech_GuideNewAppDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of repeating the teardown.
        this.target = null;

        target.tv_txt = null;
        target.tv_title = null;
        target.tv_update = null;
        target.tv_cancel = null;

        // Detaching the listeners stops the views from holding the dialog through the anonymous
        // listener classes.
        updateView.setOnClickListener(null);
        updateView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
