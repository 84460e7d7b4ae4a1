/*
 * Connects wwtech_SearchTendFragment to its layout: the constructor looks up the required
 * RecyclerView in the source view and stores it in mListView, and unbind clears that field again.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_SearchTendFragment_ViewBinding implements Unbinder {
  private wwtech_SearchTendFragment target;

  @UiThread
  public wwtech_SearchTendFragment_ViewBinding(wwtech_SearchTendFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.dKPe, "field 'mListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_SearchTendFragment target = this.target;
    // Clearing target first makes any second unbind call fail with this exception instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
