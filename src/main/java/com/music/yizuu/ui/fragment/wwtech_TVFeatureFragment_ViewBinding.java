/*
 * Binds a TV feature fragment's refresh layout, list, progress view and retry button to its
 * fields, and sends debounced clicks on the retry button to the fragment's retryClick. unbind
 * reverses this by clearing each field and detaching the listener.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltelor.jaltelor.R;

public class wwtech_TVFeatureFragment_ViewBinding implements Unbinder {
  private wwtech_TVFeatureFragment target;

  private View sourceView;

  @UiThread
  public wwtech_TVFeatureFragment_ViewBinding(wwtech_TVFeatureFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.djqA, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dgXX, "field 'rcyv'", RecyclerView.class);
    target.ly_progress = Utils.findRequiredView(source, R.id.dbuG, "field 'ly_progress'");
    // The same view is kept in sourceView so unbind can later remove the click listener set on it.
    sourceView = Utils.findRequiredView(source, R.id.chip_group, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(sourceView, R.id.chip_group, "field 'btnRetry'", Button.class);
    sourceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_TVFeatureFragment target = this.target;
    // A binding can be cleared only once; a second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rcyv = null;
    target.ly_progress = null;
    target.btnRetry = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
