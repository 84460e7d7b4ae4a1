/*
 * Binds SearchResultFragment's view fields and its retry click handler. The constructor assigns
 * each field through Utils.f, Utils.e or Utils.c with the view's ID and a description. It also
 * keeps the retry view and gives it a ButterKnife DebouncingOnClickListener that calls the
 * fragment's retryClick. unbind clears the fields and removes that listener.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltelor.jaltelor.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
    private SearchResultFragment target;

    /**
     * Kept so that unbind can detach the click listener from the same view after the fragment's
     * btnRetry field has been cleared.
     */
    private View retryView;

    @UiThread
    public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.f(source, R.id.dBVk, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rcyv = Utils.f(source, R.id.ddXd, "field 'rcyv'", RecyclerView.class);
        target.ly_progress = Utils.e(source, R.id.dBry, "field 'ly_progress'");
        View view;
        view = Utils.e(source, R.id.dexB, "field 'btnRetry' and method 'retryClick'");
        target.btnRetry = Utils.c(view, R.id.dexB, "field 'btnRetry'", Button.class);
        retryView = view;
        // The listener's doClick forwards each accepted click to target.retryClick, so the
        // anonymous class holds the fragment until the listener is removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retryClick();
            }
        });
        target.tv_send_report = Utils.f(source, R.id.dAkn, "field 'tv_send_report'", TextView.class);
        target.tv_progress = Utils.f(source, R.id.dhBa, "field 'tv_progress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultFragment target = this.target;
        // A second call finds the target already null and throws, so one binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.rcyv = null;
        target.ly_progress = null;
        target.btnRetry = null;
        target.tv_send_report = null;
        target.tv_progress = null;

        // Removing the listener drops the view's reference to the fragment through the anonymous
        // class, and nulling retryView releases the view itself.
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
