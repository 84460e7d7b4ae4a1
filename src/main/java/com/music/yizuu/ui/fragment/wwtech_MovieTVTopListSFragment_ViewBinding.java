/*
 * Binds the sub-chart list fragment's views and its retry click. Each view is looked up by id and
 * cast to the field type, throwing if it is absent or of another type. Clicks on the retry button
 * are routed to retryClick. unbind clears the fields and detaches the click listener.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltelor.jaltelor.R;

public class wwtech_MovieTVTopListSFragment_ViewBinding implements Unbinder {
    private wwtech_MovieTVTopListSFragment target;

    /**
     * Kept so that unbind can remove the click listener, which would otherwise hold the fragment
     * through the view.
     */
    private View retryView;

    @UiThread
    public wwtech_MovieTVTopListSFragment_ViewBinding(final wwtech_MovieTVTopListSFragment target, View source) {
        this.target = target;

        View view;
        target.rcyv = Utils.findRequiredViewAsType(source, R.id.dich, "field 'rcyv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.chip_group, "field 'btnRetry' and method 'retryClick'");
        target.btnRetry = Utils.castView(view, R.id.chip_group, "field 'btnRetry'", Button.class);
        retryView = view;
        // ButterKnife's debouncing listener ignores repeated clicks in quick succession, so a
        // double tap starts a single retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retryClick();
            }
        });
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.djqA, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tt_bu_img, "field 'tvProgress'", TextView.class);
        target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dbuG, "field 'ly_progress'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        wwtech_MovieTVTopListSFragment target = this.target;
        // Calling unbind twice fails here instead of touching fields that are already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rcyv = null;
        target.btnRetry = null;
        target.smartRefreshLayout = null;
        target.tvProgress = null;
        target.ly_progress = null;

        retryView.setOnClickListener(null);
        retryView = null;
    }
}
