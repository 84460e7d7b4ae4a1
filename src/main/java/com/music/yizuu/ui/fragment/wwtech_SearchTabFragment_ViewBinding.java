/*
 * Binds the tab fragment's tab layout, pager, button row and header text to their views and clears
 * them again. The constructor looks up each id in the given view and fails if a view is absent or
 * of another type. unbind sets the four fields to null and throws if called a second time.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jaltelor.jaltelor.R;

public class wwtech_SearchTabFragment_ViewBinding implements Unbinder {
  private wwtech_SearchTabFragment target;

  @UiThread
  public wwtech_SearchTabFragment_ViewBinding(wwtech_SearchTabFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dkoE, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.dcxp, "field 'mViewPager'", ViewPager.class);
    target.ly_go_youtube = Utils.findRequiredViewAsType(source, R.id.dbUM, "field 'ly_go_youtube'", LinearLayout.class);
    // The header text field uses the id tt_image, which must name a TextView or the lookup throws.
    target.tv_search_context = Utils.findRequiredViewAsType(source, R.id.tt_image, "field 'tv_search_context'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_SearchTabFragment target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.ly_go_youtube = null;
    target.tv_search_context = null;
  }
}
