/*
 * Binds wwtech_ExamineMainTabFragment's tab layout, pager, search box and settings icon to views
 * in its layout. Clicks on the icon are debounced against rapid repeats and sent to onClick.
 * Construction fails if a view is missing or has the wrong type, and unbind clears the fields and
 * the icon's listener, then throws if called again.
 */
package com.music.yizuu.ui.x;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jaltelor.jaltelor.R;

public class wwtech_ExamineMainTabFragment_ViewBinding implements Unbinder {
  private wwtech_ExamineMainTabFragment target;

  private View settingView;

  @UiThread
  public wwtech_ExamineMainTabFragment_ViewBinding(wwtech_ExamineMainTabFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    // The settings icon is looked up once and used as both the imgSetting field and the click
    // target, which settingView keeps so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onClick'");
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_ExamineMainTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.edit_search = null;
    target.imgSetting = null;

    settingView.setOnClickListener(null);
    settingView = null;
  }
}
