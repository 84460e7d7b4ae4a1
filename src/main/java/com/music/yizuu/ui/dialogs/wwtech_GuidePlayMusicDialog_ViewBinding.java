/*
 * Connects the cover ImageView, the close ImageView and the root RelativeLayout of
 * wwtech_GuidePlayMusicDialog to their fields, and sends clicks on all three to onViewClicked.
 * Each bound view is kept so that unbind can remove its listener after clearing the dialog's
 * fields. The one-argument constructor looks the ids up in the dialog window's decor view.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_GuidePlayMusicDialog_ViewBinding implements Unbinder {
    private wwtech_GuidePlayMusicDialog target;

    private View coverView;
    private View closeView;
    private View layoutView;

    @UiThread
    public wwtech_GuidePlayMusicDialog_ViewBinding(wwtech_GuidePlayMusicDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public wwtech_GuidePlayMusicDialog_ViewBinding(final wwtech_GuidePlayMusicDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is missing, and castView
        // throws it when the view is not the field's type. The string names the field in that
        // message.
        view = Utils.findRequiredView(source, R.id.dGnk, "field 'ivCover' and method 'onViewClicked'");
        target.ivCover = Utils.castView(view, R.id.dGnk, "field 'ivCover'", ImageView.class);
        this.coverView = view;
        // Debounced, so clicks that arrive before the listener re-enables itself are ignored. This
        // keeps a quick double tap from calling onViewClicked, and with it dismiss and the cover
        // callback, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.dGgT, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.dGgT, "field 'ivClose'", ImageView.class);
        this.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.dJur, "field 'lay_root' and method 'onViewClicked'");
        target.lay_root = Utils.castView(view, R.id.dJur, "field 'lay_root'", RelativeLayout.class);
        this.layoutView = view;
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
        wwtech_GuidePlayMusicDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before anything else makes a second call fail at the check above.
        this.target = null;

        target.ivCover = null;
        target.ivClose = null;
        target.lay_root = null;

        coverView.setOnClickListener(null);
        coverView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        layoutView.setOnClickListener(null);
        layoutView = null;
    }
}
