/*
 * Binds the fragment's four views by id into its fields and routes clicks on the retry button to
 * retryClick through a debouncing listener. unbind reverses this by nulling the fields and
 * detaching the listener. A missing view makes the constructor throw.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.ui.widget.BetterRecyclerView;

public class ChoicesFragment_ViewBinding implements Unbinder {
    private ChoicesFragment target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View retryView;

    @UiThread
    public ChoicesFragment_ViewBinding(final ChoicesFragment target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dBVk, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ddXd, "field 'rcyv'", BetterRecyclerView.class);
        target.ly_progress = Utils.findRequiredView(source, R.id.dBry, "field 'ly_progress'");
        View view;
        view = Utils.findRequiredView(source, R.id.dexB, "field 'btnRetry' and method 'retryClick'");
        target.btnRetry = Utils.castView(view, R.id.dexB, "field 'btnRetry'", Button.class);
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.retryClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoicesFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.ly_progress = null;
        target.btnRetry = null;

        // The listener holds the fragment through its captured target, so it is removed here as
        // well.
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
