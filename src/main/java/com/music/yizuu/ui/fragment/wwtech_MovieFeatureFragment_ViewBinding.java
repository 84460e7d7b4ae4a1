/*
 * Binds the feature fragment's views by id. Each required view is looked up and cast into its
 * field, and the chip_group view is stored as btnRetry and given a click listener that calls
 * retryClick. unbind reverses this by clearing the fields and the listener.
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

public class wwtech_MovieFeatureFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already released.
   */
  private wwtech_MovieFeatureFragment target;

  private View retryView;

  @UiThread
  public wwtech_MovieFeatureFragment_ViewBinding(final wwtech_MovieFeatureFragment target,
      View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.djqA, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dgXX, "field 'rcyv'", RecyclerView.class);
    target.ly_progress = Utils.findRequiredView(source, R.id.dbuG, "field 'ly_progress'");
    view = Utils.findRequiredView(source, R.id.chip_group, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.chip_group, "field 'btnRetry'", Button.class);
    retryView = view;
    // The debouncing listener drops a click that follows too soon after another, so rapid taps
    // start one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_MovieFeatureFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rcyv = null;
    target.ly_progress = null;
    target.btnRetry = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
