/*
 * Connects CategoryTabFragment's view fields to the views in its root and disconnects them on
 * unbind. The constructor looks up each id with Utils.f and stores the result in the matching
 * field. unbind nulls the same fields and can run only once per binding.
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

public class CategoryTabFragment_ViewBinding implements Unbinder {
  private CategoryTabFragment target;

  @UiThread
  public CategoryTabFragment_ViewBinding(CategoryTabFragment target, View source) {
    this.target = target;

    // Each lookup uses the same id as the @BindView annotation on that field, so an id change has
    // to be made in both places.
    target.mTabLayout = Utils.f(source, R.id.dEPJ, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.f(source, R.id.dFwo, "field 'mViewPager'", ViewPager.class);
    target.fl_loading = Utils.f(source, R.id.dBCI, "field 'fl_loading'", FrameLayout.class);
    target.ly_progress = Utils.f(source, R.id.dBry, "field 'ly_progress'", LinearLayout.class);
    target.btn_retry = Utils.f(source, R.id.dexB, "field 'btn_retry'", Button.class);
    target.tv_see_all_top = Utils.f(source, R.id.dkap, "field 'tv_see_all_top'", TextView.class);
    target.iv_tr = Utils.f(source, R.id.daxU, "field 'iv_tr'", ImageView.class);
    target.iv_close_tab = Utils.f(source, R.id.dCsy, "field 'iv_close_tab'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryTabFragment target = this.target;
    // A second unbind fails here instead of clearing fields of a fragment whose bindings are
    // already gone.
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
