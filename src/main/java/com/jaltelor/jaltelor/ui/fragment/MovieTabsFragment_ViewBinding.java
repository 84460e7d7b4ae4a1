/*
 * Looks up each view of the fragment's layout by id and stores it in the matching field of
 * MovieTabsFragment; unbind sets those fields back to null. The constructor must run before the
 * fragment uses its views, and unbind can succeed only once per binding.
 */
package com.jaltelor.jaltelor.ui.fragment;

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

public class MovieTabsFragment_ViewBinding implements Unbinder {
  private MovieTabsFragment target;

  @UiThread
  public MovieTabsFragment_ViewBinding(MovieTabsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when a view is missing or of
    // another type, so a layout mismatch shows up when the views are bound.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dEPJ, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.dFwo, "field 'mViewPager'", ViewPager.class);
    target.fl_loading = Utils.findRequiredViewAsType(source, R.id.dBCI, "field 'fl_loading'", FrameLayout.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dBry, "field 'ly_progress'", LinearLayout.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dexB, "field 'btn_retry'", Button.class);
    target.tv_see_all_top = Utils.findRequiredViewAsType(source, R.id.dkap, "field 'tv_see_all_top'", TextView.class);
    target.iv_tr = Utils.findRequiredViewAsType(source, R.id.daxU, "field 'iv_tr'", ImageView.class);
    target.iv_close_tab = Utils.findRequiredViewAsType(source, R.id.dCsy, "field 'iv_close_tab'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieTabsFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
