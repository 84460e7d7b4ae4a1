/*
 * Binds a search-detail fragment's views from a root view into the fragment's fields, and sends
 * clicks on the retry button to the fragment's retryClick. unbind undoes this. The constructor
 * must run on the UI thread, and unbind may be called only once.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.ui.widget.BetterRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltelor.jaltelor.R;

public class wwtech_SearchAllDetailFragment_ViewBinding implements Unbinder {
    private wwtech_SearchAllDetailFragment target;

    /**
     * The same view as btnRetry, kept here so unbind can still remove its click listener after the
     * fragment's field has been cleared.
     */
    private View retryView;

    @UiThread
    public wwtech_SearchAllDetailFragment_ViewBinding(final wwtech_SearchAllDetailFragment target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.djqA, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rcyv = Utils.findRequiredViewAsType(source, R.id.dgXX, "field 'rcyv'", BetterRecyclerView.class);
        target.ly_progress = Utils.findRequiredView(source, R.id.dbuG, "field 'ly_progress'");
        // The view is found once and used three ways: it is cast into btnRetry, kept in retryView,
        // and given the click listener.
        View view = Utils.findRequiredView(source, R.id.chip_group, "field 'btnRetry' and method 'retryClick'");
        target.btnRetry = Utils.castView(view, R.id.chip_group, "field 'btnRetry'", Button.class);
        retryView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled, so a quick double tap runs retryClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retryClick();
            }
        });
        target.ly_no_data = Utils.findRequiredView(source, R.id.dbkk, "field 'ly_no_data'");
        target.ll_adcontainer = Utils.findRequiredViewAsType(source, R.id.dKfR, "field 'll_adcontainer'", LinearLayout.class);
        target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tt_bu_img, "field 'tv_progress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        wwtech_SearchAllDetailFragment target = this.target;
        // A second call finds target already null and throws, so bindings cannot be cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.rcyv = null;
        target.ly_progress = null;
        target.btnRetry = null;
        target.ly_no_data = null;
        target.ll_adcontainer = null;
        target.tv_progress = null;

        // Removing the listener stops a late click from calling retryClick on a fragment whose
        // views are already gone.
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
