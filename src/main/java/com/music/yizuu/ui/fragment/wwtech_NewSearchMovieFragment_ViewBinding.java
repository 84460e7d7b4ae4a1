/*
 * Connects the fragment's annotated view fields and its click handler to the inflated layout, in
 * the Butter Knife binding style. The constructor looks up each view by id and stores it on the
 * target, throwing when a required view is missing or has the wrong type, then routes clicks on
 * the packed view to onClickListener. unbind reverses this exactly once, clearing the fields and
 * the listener.
 */
package com.music.yizuu.ui.fragment;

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
import com.music.yizuu.view.LabelsView;
import com.music.yizuu.view.ViewPagerForScrollView;
import com.jaltelor.jaltelor.R;

public class wwtech_NewSearchMovieFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected and rejected.
   */
  private wwtech_NewSearchMovieFragment target;

  /**
   * Kept only so unbind can detach the click listener it installed.
   */
  private View packedView;

  @UiThread
  public wwtech_NewSearchMovieFragment_ViewBinding(final wwtech_NewSearchMovieFragment target,
      View source) {
    this.target = target;

    View view;
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.dDyG, "field 'flowLayout'", LabelsView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.dKxA, "field 'llHistory'", LinearLayout.class);
    target.ly_tab_bg = Utils.findRequiredViewAsType(source, R.id.dcTK, "field 'ly_tab_bg'", LinearLayout.class);
    target.tv_h_title = Utils.findRequiredViewAsType(source, R.id.smaato_sdk_video_video_progress, "field 'tv_h_title'", TextView.class);
    target.tv_history = Utils.findRequiredViewAsType(source, R.id.spacer, "field 'tv_history'", TextView.class);
    target.tv_jiantou = Utils.findRequiredViewAsType(source, R.id.srl_classics_progress, "field 'tv_jiantou'", ImageView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.disM, "field 'scroll_view'", ScrollView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dkoE, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.app_global_repository, "field 'mViewPager'", ViewPagerForScrollView.class);
    // The description string names the bound method in the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.packed, "method 'onClickListener'");
    packedView = view;
    // The debouncing listener drops a click that arrives within the same short window as the
    // previous one, so a quick double tap does not clear history twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_NewSearchMovieFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Detaching the listener stops the view from holding a reference to the fragment after unbind.
    packedView.setOnClickListener(null);
    packedView = null;
  }
}
