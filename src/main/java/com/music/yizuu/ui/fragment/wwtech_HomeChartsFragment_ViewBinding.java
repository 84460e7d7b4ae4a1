/*
 * ButterKnife binding that assigns the charts fragment's retry button, list, loading view and
 * error view from the inflated layout. unbind nulls those four fields and releases the fragment; a
 * second call throws IllegalStateException.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_HomeChartsFragment_ViewBinding implements Unbinder {
  private wwtech_HomeChartsFragment target;

  @UiThread
  public wwtech_HomeChartsFragment_ViewBinding(wwtech_HomeChartsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type.
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.chip_group, "field 'btn_retry'", Button.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.dKKd, "field 'mListView'", RecyclerView.class);
    target.loading = Utils.findRequiredView(source, R.id.dJyS, "field 'loading'");
    target.error = Utils.findRequiredView(source, R.id.dJwe, "field 'error'");
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_HomeChartsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_retry = null;
    target.mListView = null;
    target.loading = null;
    target.error = null;
  }
}
