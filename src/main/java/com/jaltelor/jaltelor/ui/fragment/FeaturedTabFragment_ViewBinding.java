/*
 * Binds the six view fields of FeaturedTabFragment to views found by id in the inflated layout,
 * and clears them again on unbind. The constructor looks up each view by id, requires it to exist
 * and casts it to the field's type. unbind works once, since it drops the target reference and a
 * second call throws IllegalStateException.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jaltelor.jaltelor.R;

public class FeaturedTabFragment_ViewBinding implements Unbinder {
  private FeaturedTabFragment target;

  @UiThread
  public FeaturedTabFragment_ViewBinding(FeaturedTabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
    // layout or the view has a different type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dEPJ, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.dFwo, "field 'mViewPager'", ViewPager.class);
    target.fl_loading = Utils.findRequiredViewAsType(source, R.id.dBCI, "field 'fl_loading'", FrameLayout.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dBry, "field 'ly_progress'", LinearLayout.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dexB, "field 'btn_retry'", Button.class);
    target.iv_show_all_tab = Utils.findRequiredViewAsType(source, R.id.dGRg, "field 'iv_show_all_tab'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind throw instead of quietly
    // nulling the fields again.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.fl_loading = null;
    target.ly_progress = null;
    target.btn_retry = null;
    target.iv_show_all_tab = null;
  }
}
