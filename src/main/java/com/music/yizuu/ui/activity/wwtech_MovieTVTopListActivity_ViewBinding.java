/*
 * Binds the top-list activity's ten view fields to views found by id in its window and clears them
 * on unbind(). The one-argument constructor searches the activity's decor view, so the content
 * view must already be set. Each lookup throws if its id is missing or the view has another class.
 * unbind() may run once; after it, every one of these fields on the activity is null.
 */
package com.music.yizuu.ui.activity;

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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jaltelor.jaltelor.R;

public class wwtech_MovieTVTopListActivity_ViewBinding implements Unbinder {
  private wwtech_MovieTVTopListActivity target;

  @UiThread
  public wwtech_MovieTVTopListActivity_ViewBinding(wwtech_MovieTVTopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_MovieTVTopListActivity_ViewBinding(wwtech_MovieTVTopListActivity target,
      View source) {
    this.target = target;

    // The description string only appears in the exception message when this view is missing or
    // has the wrong type.
    target.iv_big_cover = Utils.findRequiredViewAsType(source, R.id.dGPK, "field 'iv_big_cover'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.dGBe, "field 'iv_back'", ImageView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.dJFZ, "field 'iv_search'", ImageView.class);
    target.tv_bar_title = Utils.findRequiredViewAsType(source, R.id.next, "field 'tv_bar_title'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dkoF, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", ViewPager.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.banner_ad_view_container, "field 'mAppbarLayout'", AppBarLayout.class);
    target.fl_loading = Utils.findRequiredViewAsType(source, R.id.dDuS, "field 'fl_loading'", FrameLayout.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dbuG, "field 'ly_progress'", LinearLayout.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.chip_group, "field 'btn_retry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_MovieTVTopListActivity target = this.target;
    // A second call throws here, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's hold on its views. Activity code that touches
    // these fields after unbind() sees null.
    target.iv_big_cover = null;
    target.iv_back = null;
    target.iv_search = null;
    target.tv_bar_title = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mAppbarLayout = null;
    target.fl_loading = null;
    target.ly_progress = null;
    target.btn_retry = null;
  }
}
