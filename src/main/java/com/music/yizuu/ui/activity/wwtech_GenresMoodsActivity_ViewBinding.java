/*
 * Looks up a title text view, a back image, a recycler list and loading and error views under a
 * root view and stores them in the activity's fields, routing debounced taps on the back image to
 * its onClicksListener. Binding happens in the constructor; unbind may run only once and undoes
 * both the fields and the listener.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_GenresMoodsActivity_ViewBinding implements Unbinder {
    private wwtech_GenresMoodsActivity target;
    /**
     * Kept apart from target.ivBack so unbind can still detach the click listener after the
     * activity's fields are nulled.
     */
    private View viewIvBack;

    @UiThread
    public wwtech_GenresMoodsActivity_ViewBinding(wwtech_GenresMoodsActivity target) {
        // Binding against the decor view only works once the activity's content has been set;
        // otherwise findRequiredView throws for the first missing id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public wwtech_GenresMoodsActivity_ViewBinding(final wwtech_GenresMoodsActivity target, View view) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.exo_overlay, "field 'tvTitle'", TextView.class);
        View ivBackView = Utils.findRequiredView(view, R.id.dGCc, "field 'ivBack' and method 'onClicksListener'");
        target.ivBack = Utils.castView(ivBackView, R.id.dGCc, "field 'ivBack'", ImageView.class);
        this.viewIvBack = ivBackView;
        // ButterKnife's debouncing listener drops repeat taps until its posted re-enable runs, so
        // a quick double tap calls onClicksListener once.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicksListener(v);
            }
        });
        target.listView = Utils.findRequiredViewAsType(view, R.id.dgcI, "field 'listView'", RecyclerView.class);
        target.loading = Utils.findRequiredView(view, R.id.dJyS, "field 'loading'");
        target.error = Utils.findRequiredView(view, R.id.dJwe, "field 'error'");
    }

    @Override
    @CallSuper
    public void unbind() {
        wwtech_GenresMoodsActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.ivBack = null;
        target.listView = null;
        target.loading = null;
        target.error = null;
        // Removing the listener drops the anonymous class's hold on the activity, which would
        // otherwise outlive unbinding through the view.
        this.viewIvBack.setOnClickListener(null);
        this.viewIvBack = null;
    }
}
