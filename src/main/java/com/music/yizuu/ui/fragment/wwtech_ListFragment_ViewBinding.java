/*
 * Binds the list fragment's swipe layout, RecyclerView, loading and error views, and three label
 * TextViews from the given root, and nulls all seven fields on unbind. unbind may run only once
 * per binding; a second call throws because target is cleared first.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_ListFragment_ViewBinding implements Unbinder {
  private wwtech_ListFragment target;

  @UiThread
  public wwtech_ListFragment_ViewBinding(wwtech_ListFragment target, View source) {
    this.target = target;

    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // loading and error are looked up as plain View with findRequiredView, so any view type is
    // accepted. The other five views must match their declared types, or an exception naming the
    // field is thrown.
    target.loading = Utils.findRequiredView(source, R.id.loading_view, "field 'loading'");
    target.error = Utils.findRequiredView(source, R.id.error_view, "field 'error'");
    target.tv_create_n = Utils.findRequiredViewAsType(source, R.id.progress, "field 'tv_create_n'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.rewarded_interstitial_control_button, "field 'tv_delete'", TextView.class);
    target.tv_addto = Utils.findRequiredViewAsType(source, R.id.mtrl_picker_header_toggle, "field 'tv_addto'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_ListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.recyclerView = null;
    target.loading = null;
    target.error = null;
    target.tv_create_n = null;
    target.tv_delete = null;
    target.tv_addto = null;
  }
}
