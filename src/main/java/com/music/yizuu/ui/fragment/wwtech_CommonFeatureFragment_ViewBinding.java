/*
 * Connects the fragment's annotated fields to views in its layout by id, failing if a required
 * view is missing or has the wrong type. It routes taps on the retry button to retryClick through
 * a debouncing listener. unbind clears those fields and the click listener, and calling it a
 * second time throws.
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

public class wwtech_CommonFeatureFragment_ViewBinding implements Unbinder {
  private wwtech_CommonFeatureFragment target;

  private View retryView;

  @UiThread
  public wwtech_CommonFeatureFragment_ViewBinding(final wwtech_CommonFeatureFragment target,
      View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.djqA, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dgXX, "field 'rcyv'", RecyclerView.class);
    target.ly_progress = Utils.findRequiredView(source, R.id.dbuG, "field 'ly_progress'");
    View view;
    // One lookup serves both the button field and the click method, and the view is kept so unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.chip_group, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.chip_group, "field 'btnRetry'", Button.class);
    retryView = view;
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
    wwtech_CommonFeatureFragment target = this.target;
    // A null target means unbind already ran, so a second call fails instead of clearing the
    // fields again.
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
