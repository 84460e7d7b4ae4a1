/*
 * Fills PlaylistResultFragment's four bound view fields from a root view and clears them on
 * unbind. The fragment's initViews uses mRecyclerview and mSwipeLayout, so this binding must exist
 * before then.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

/**
 * Connects PlaylistResultFragment fields to views in its layout.
 */
public class PlaylistResultFragment_ViewBinding implements Unbinder {
  private PlaylistResultFragment target;

  @UiThread
  public PlaylistResultFragment_ViewBinding(PlaylistResultFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so every field is set once the constructor returns.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.dHqM, "field 'mRecyclerview'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.dGBe, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.dGCe, "field 'mLayoutLoading'", RelativeLayout.class);
    target.error = Utils.findRequiredView(source, R.id.dBvf, "field 'error'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaylistResultFragment target = this.target;
    // A second unbind throws instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSwipeLayout = null;
    target.mLayoutLoading = null;
    target.error = null;
  }
}
