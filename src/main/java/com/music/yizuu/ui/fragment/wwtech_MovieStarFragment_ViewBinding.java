/*
 * ButterKnife binder for wwtech_MovieStarFragment. The constructor finds each required view by id,
 * casts it and assigns it to the fragment's field, and wires the retry view's click to retryClick
 * through a DebouncingOnClickListener. unbind sets those fields to null and removes the listener.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltelor.jaltelor.R;

public class wwtech_MovieStarFragment_ViewBinding implements Unbinder {
    private wwtech_MovieStarFragment target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View retryView;

    @UiThread
    public wwtech_MovieStarFragment_ViewBinding(final wwtech_MovieStarFragment target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.djqA, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rcyv = Utils.findRequiredViewAsType(source, R.id.dgXX, "field 'rcyv'", RecyclerView.class);
        target.ly_progress = Utils.findRequiredView(source, R.id.dbuG, "field 'ly_progress'");
        View view;
        // findRequiredView throws if the id is missing from the inflated layout, so the layout
        // must contain all four ids.
        view = Utils.findRequiredView(source, R.id.chip_group, "field 'btnRetry' and method 'retryClick'");
        target.btnRetry = Utils.castView(view, R.id.chip_group, "field 'btnRetry'", Button.class);
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retryClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        wwtech_MovieStarFragment target = this.target;
        // A second unbind call fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.rcyv = null;
        target.ly_progress = null;
        target.btnRetry = null;
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
