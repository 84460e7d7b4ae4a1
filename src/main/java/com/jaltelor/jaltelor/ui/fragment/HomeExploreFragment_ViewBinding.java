/*
 * Looks up the fragment's four views by id in the inflated layout and assigns them to its fields.
 * It also wires the retry button to retryClick through a debouncing listener. unbind reverses
 * these steps and may run only once.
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

public class HomeExploreFragment_ViewBinding implements Unbinder {
    private HomeExploreFragment target;
    private View retryView;

    @UiThread
    public HomeExploreFragment_ViewBinding(final HomeExploreFragment homeExploreFragment, View view) {
        this.target = homeExploreFragment;
        homeExploreFragment.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.dBVk, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        homeExploreFragment.rcyv = Utils.findRequiredViewAsType(view, R.id.ddXd, "field 'rcyv'", BetterRecyclerView.class);
        homeExploreFragment.ly_progress = Utils.findRequiredView(view, R.id.dBry, "field 'ly_progress'");
        // One lookup serves both the button field and its click method; the view is kept in
        // retryView so unbind can detach the listener.
        View retry = Utils.findRequiredView(view, R.id.dexB, "field 'btnRetry' and method 'retryClick'");
        homeExploreFragment.btnRetry = Utils.castView(retry, R.id.dexB, "field 'btnRetry'", Button.class);
        this.retryView = retry;
        retry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                homeExploreFragment.retryClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw IllegalStateException, and removing
        // the listener drops the captured fragment reference from the button.
        HomeExploreFragment homeExploreFragment = this.target;
        if (homeExploreFragment != null) {
            this.target = null;
            homeExploreFragment.smartRefreshLayout = null;
            homeExploreFragment.rcyv = null;
            homeExploreFragment.ly_progress = null;
            homeExploreFragment.btnRetry = null;
            this.retryView.setOnClickListener(null);
            this.retryView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
