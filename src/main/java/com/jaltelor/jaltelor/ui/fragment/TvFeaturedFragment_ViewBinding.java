/*
 * Fills TvFeaturedFragment's six view fields from its layout. Each lookup fails with the quoted
 * field name if the id is missing or the view has another type, and unbind sets the fields back to
 * null. No click listeners are wired here, because the retry and show-all clicks are set in the
 * fragment's bindListeners.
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

public class TvFeaturedFragment_ViewBinding implements Unbinder {
  private TvFeaturedFragment target;

  @UiThread
  public TvFeaturedFragment_ViewBinding(TvFeaturedFragment target, View source) {
    this.target = target;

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
    TvFeaturedFragment target = this.target;
    // Only the first unbind succeeds, because target is cleared next and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.fl_loading = null;
    target.ly_progress = null;
    target.btn_retry = null;
    target.iv_show_all_tab = null;
  }
}
