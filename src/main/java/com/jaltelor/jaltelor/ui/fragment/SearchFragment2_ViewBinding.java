/*
 * Binds SearchFragment2's tab bar, pager, clickable row and header text from a layout by id, and
 * clears them in unbind. The search box is not among them, because the fragment finds it in the
 * host activity instead.
 */
package com.jaltelor.jaltelor.ui.fragment;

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

public class SearchFragment2_ViewBinding implements Unbinder {
  private SearchFragment2 target;

  @UiThread
  public SearchFragment2_ViewBinding(SearchFragment2 target, View source) {
    this.target = target;

    // Utils.f receives the id, a field label and the class to cast the view to.
    target.mTabLayout = Utils.f(source, R.id.dEPJ, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.f(source, R.id.dFwo, "field 'mViewPager'", ViewPager.class);
    target.ly_go_youtube = Utils.f(source, R.id.diOh, "field 'ly_go_youtube'", LinearLayout.class);
    target.tv_search_context = Utils.f(source, R.id.dJPZ, "field 'tv_search_context'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.ly_go_youtube = null;
    target.tv_search_context = null;
  }
}
