/*
 * Binds the fragment's views by id and releases them again. The constructor finds each required
 * view in the given root, casts it to the field's type and assigns it to the fragment, and wires
 * the retry button's click to retryClick through a debouncing listener. unbind clears those fields
 * and removes the click listener, and it may run only once per binding.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.ui.widget.BetterRecyclerView;

public class SearchResultFragment3_ViewBinding implements Unbinder {
    private SearchResultFragment3 target;

    /**
     * Kept so unbind can detach the click listener from the same view it was attached to.
     */
    private View retryView;

    @UiThread
    public SearchResultFragment3_ViewBinding(final SearchResultFragment3 target, View source) {
        this.target = target;

        View view;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dBVk, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rcyv = Utils.findRequiredViewAsType(source, R.id.ddXd, "field 'rcyv'", BetterRecyclerView.class);
        target.ly_progress = Utils.findRequiredView(source, R.id.dBry, "field 'ly_progress'");
        // findRequiredView throws when the id is missing from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.dexB, "field 'btnRetry' and method 'retryClick'");
        target.btnRetry = Utils.castView(view, R.id.dexB, "field 'btnRetry'", Button.class);
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.retryClick();
            }
        });
        target.ly_no_data = Utils.findRequiredView(source, R.id.dBZB, "field 'ly_no_data'");
        target.ll_adcontainer = Utils.findRequiredViewAsType(source, R.id.dioA, "field 'll_adcontainer'", LinearLayout.class);
        target.tv_progress = Utils.findRequiredViewAsType(source, R.id.dhBa, "field 'tv_progress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultFragment3 target = this.target;
        // A second unbind throws, because the target is cleared just below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.rcyv = null;
        target.ly_progress = null;
        target.btnRetry = null;
        target.ly_no_data = null;
        target.ll_adcontainer = null;
        target.tv_progress = null;

        retryView.setOnClickListener(null);
        retryView = null;
    }
}
