/*
 * Copies four views of the search playlist fragment into its fields and clears them again. The
 * constructor looks up each id in the given view and stores the match in the fragment. unbind sets
 * the same fields to null and may run only once; after it runs, the fragment's null checks skip
 * view updates.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_SearchPlayListFragment_ViewBinding implements Unbinder {
  private wwtech_SearchPlayListFragment target;

  @UiThread
  public wwtech_SearchPlayListFragment_ViewBinding(wwtech_SearchPlayListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.dgcI, "field 'mRecyclerview'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.dkjZ, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.dhjn, "field 'mLayoutLoading'", RelativeLayout.class);
    target.error = Utils.findRequiredView(source, R.id.dJwe, "field 'error'");
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_SearchPlayListFragment target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSwipeLayout = null;
    target.mLayoutLoading = null;
    target.error = null;
  }
}
