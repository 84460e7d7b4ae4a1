/*
 * Connects a SearchFragment to its inflated layout. The constructor finds nine required views by
 * id and stores each one in the matching fragment field. It also sends clicks on the clear-history
 * view to onClickListener, passing the clicked view so the fragment can switch on its id. unbind
 * sets every bound field back to null and removes the click listener; it may run only once, and a
 * second call throws IllegalStateException.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jaltelor.jaltelor.R;
import com.music.yizuu.view.LabelsView;
import com.music.yizuu.view.ViewPagerForScrollView;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    /**
     * The clear-history view is not a fragment field, so its only reference is kept here for
     * unbind to detach the listener.
     */
    private View clearHistoryView;

    @UiThread
    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or the view has a different type, so a changed
        // layout fails when binding instead of at first use.
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.ddPo, "field 'flowLayout'", LabelsView.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.dCNU, "field 'llHistory'", LinearLayout.class);
        target.ly_tab_bg = Utils.findRequiredViewAsType(source, R.id.dKxA, "field 'ly_tab_bg'", LinearLayout.class);
        target.tv_h_title = Utils.findRequiredViewAsType(source, R.id.ddcX, "field 'tv_h_title'", TextView.class);
        target.tv_history = Utils.findRequiredViewAsType(source, R.id.djWe, "field 'tv_history'", TextView.class);
        target.tv_jiantou = Utils.findRequiredViewAsType(source, R.id.daVj, "field 'tv_jiantou'", ImageView.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.dGqt, "field 'scroll_view'", ScrollView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dEPJ, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.dFwo, "field 'mViewPager'", ViewPagerForScrollView.class);
        // The description names only the method, because the fragment has no field for this view.
        view = Utils.findRequiredView(source, R.id.dKkh, "method 'onClickListener'");
        this.clearHistoryView = view;
        // Debounced, so a fast double tap clears the history and shows its toast only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any repeated unbind hit the exception above.
        this.target = null;

        target.flowLayout = null;
        target.llHistory = null;
        target.ly_tab_bg = null;
        target.tv_h_title = null;
        target.tv_history = null;
        target.tv_jiantou = null;
        target.scroll_view = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // Removing the listener drops its reference to the fragment, so the view no longer keeps
        // the fragment reachable.
        clearHistoryView.setOnClickListener(null);
        clearHistoryView = null;
    }
}
