/*
 * ButterKnife binding that assigns the playlist fragment's IRecyclerView from the inflated layout.
 * unbind clears it again, and calling unbind twice throws IllegalStateException.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.yizuu.ui.irecyclerview.IRecyclerView;
import com.jaltelor.jaltelor.R;

public class wwtech_HomePlayListFragment_ViewBinding implements Unbinder {
  private wwtech_HomePlayListFragment target;

  @UiThread
  public wwtech_HomePlayListFragment_ViewBinding(wwtech_HomePlayListFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.dKRL, "field 'listView'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_HomePlayListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
