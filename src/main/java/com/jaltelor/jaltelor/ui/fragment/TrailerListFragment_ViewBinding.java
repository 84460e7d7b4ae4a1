/*
 * Copies the layout's views into the fields of TrailerListFragment and sends clicks on the retry
 * button to retryClick. The constructor does the lookups, and unbind undoes them. Each lookup uses
 * a "required" Butter Knife helper, so a missing view or a wrong type throws an exception and
 * names the field in its message. The click handler is a DebouncingOnClickListener, so quick
 * repeated taps are ignored. unbind sets the fragment's view fields back to null, which is why the
 * fragment checks them for null in its callbacks.
 */
package com.jaltelor.jaltelor.ui.fragment;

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

public class TrailerListFragment_ViewBinding implements Unbinder {
    private TrailerListFragment target;
    /**
     * The button's view is kept here so unbind can remove its click listener.
     */
    private View viewRetry;

    @UiThread
    public TrailerListFragment_ViewBinding(final TrailerListFragment target, View source) {
        this.target = target;
        target.rcyv = Utils.findRequiredViewAsType(source, R.id.dbLg, "field 'rcyv'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.dexB, "field 'btnRetry' and method 'retryClick'");
        target.btnRetry = Utils.castView(view, R.id.dexB, "field 'btnRetry'", Button.class);
        this.viewRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retryClick();
            }
        });
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dBVk, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.dhBa, "field 'tvProgress'", TextView.class);
        target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dBry, "field 'ly_progress'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrailerListFragment target = this.target;
        // Calling unbind a second time throws, because the target has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rcyv = null;
        target.btnRetry = null;
        target.smartRefreshLayout = null;
        target.tvProgress = null;
        target.ly_progress = null;
        this.viewRetry.setOnClickListener(null);
        this.viewRetry = null;
    }
}
