/*
 * Binds the top-list fragment's view fields. The constructor looks up each view by id in the
 * inflated root and casts it to the field's type, and unbind clears the fields again.
 * ButterKnife's findRequiredViewAsType throws IllegalStateException when a view is missing or of
 * another type, so the layout must contain every id listed here.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jaltelor.jaltelor.R;

public class wwtech_MovieTVTopListFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private wwtech_MovieTVTopListFragment target;

    @UiThread
    public wwtech_MovieTVTopListFragment_ViewBinding(wwtech_MovieTVTopListFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dkoE, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'mViewPager'", ViewPager.class);
        target.fl_loading = Utils.findRequiredViewAsType(source, R.id.dDuS, "field 'fl_loading'", FrameLayout.class);
        target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dbuG, "field 'ly_progress'", LinearLayout.class);
        target.btn_retry = Utils.findRequiredViewAsType(source, R.id.chip_group, "field 'btn_retry'", Button.class);
        target.tv_see_all_top = Utils.findRequiredViewAsType(source, R.id.tt_install_btn_no, "field 'tv_see_all_top'", TextView.class);
        target.iv_tr = Utils.findRequiredViewAsType(source, R.id.dJZL, "field 'iv_tr'", ImageView.class);
        target.iv_close_tab = Utils.findRequiredViewAsType(source, R.id.dGhk, "field 'iv_close_tab'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        wwtech_MovieTVTopListFragment target = this.target;
        // A second unbind call fails here rather than silently nulling fields of a fragment that
        // is no longer tracked.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping the view references lets the views be collected once the fragment's view is
        // destroyed while the fragment object lives on.
        target.mTabLayout = null;
        target.mViewPager = null;
        target.fl_loading = null;
        target.ly_progress = null;
        target.btn_retry = null;
        target.tv_see_all_top = null;
        target.iv_tr = null;
        target.iv_close_tab = null;
    }
}
