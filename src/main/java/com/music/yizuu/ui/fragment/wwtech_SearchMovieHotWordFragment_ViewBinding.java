/*
 * Binds wwtech_SearchMovieHotWordFragment to its views: the constructor finds each required view
 * in source, stores it in the matching fragment field, and routes retry button clicks to
 * retryClick. unbind reverses this and may be called only once.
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

public class wwtech_SearchMovieHotWordFragment_ViewBinding implements Unbinder {
    private wwtech_SearchMovieHotWordFragment target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View retryView;

    @UiThread
    public wwtech_SearchMovieHotWordFragment_ViewBinding(final wwtech_SearchMovieHotWordFragment target, View source) {
        this.target = target;

        View view;
        // A missing view or one of the wrong type makes the lookup throw, naming the field in the
        // message.
        target.rcyv = Utils.findRequiredViewAsType(source, R.id.dich, "field 'rcyv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.chip_group, "field 'btnRetry' and method 'retryClick'");
        target.btnRetry = Utils.castView(view, R.id.chip_group, "field 'btnRetry'", Button.class);
        retryView = view;
        // The debouncing listener drops rapid repeat clicks, so retryClick is not run twice for
        // one tap.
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
        wwtech_SearchMovieHotWordFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcyv = null;
        target.btnRetry = null;
        target.smartRefreshLayout = null;
        target.tvProgress = null;
        target.ly_progress = null;

        // Removing the listener drops its reference to the fragment.
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
