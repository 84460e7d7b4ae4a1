/*
 * ButterKnife binder for wwtech_MovieTVDetailTopListFragment. The constructor looks up eight views
 * by id, checks each one against the expected type and assigns it to the fragment's field. unbind
 * sets all eight back to null. No click listeners are wired here, so the fragment's own click
 * handlers set in setupTabs are unaffected by binding.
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

public class wwtech_MovieTVDetailTopListFragment_ViewBinding implements Unbinder {
  private wwtech_MovieTVDetailTopListFragment target;

  @UiThread
  public wwtech_MovieTVDetailTopListFragment_ViewBinding(wwtech_MovieTVDetailTopListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must provide all eight ids with matching widget classes.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dkoE, "field 'mTabLayout'", TabLayout.class);
    // This view is looked up by a literal integer id rather than an R field, matching the
    // @BindView value on mViewPager; the lookup works the same way.
    target.mViewPager = Utils.findRequiredViewAsType(source, 2131298355, "field 'mViewPager'", ViewPager.class);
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
    wwtech_MovieTVDetailTopListFragment target = this.target;
    // A second unbind call fails here because target was already cleared.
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
