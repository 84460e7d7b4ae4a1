/*
 * Binds BaseListFragment's view fields from a layout and later clears them. The constructor fills
 * each field from the source view by id. unbind sets them all back to null, which the fragment's
 * show methods guard against, and it may run only once per binding.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    // Utils.f is given the id, a label for the field and the class that the typed view is cast to.
    target.mSwipeLayout = Utils.f(source, R.id.dGBe, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.f(source, R.id.dHqM, "field 'recyclerView'", RecyclerView.class);
    // loading and error are kept as plain View, so findRequiredView needs no class argument.
    target.loading = Utils.findRequiredView(source, R.id.dkfx, "field 'loading'");
    target.error = Utils.findRequiredView(source, R.id.dBvf, "field 'error'");
    target.tv_create_n = Utils.f(source, R.id.dcfd, "field 'tv_create_n'", TextView.class);
    target.tv_delete = Utils.f(source, R.id.dcXC, "field 'tv_delete'", TextView.class);
    target.tv_addto = Utils.f(source, R.id.dCSY, "field 'tv_addto'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes a second unbind fail with IllegalStateException instead of
    // clearing the fields twice.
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
