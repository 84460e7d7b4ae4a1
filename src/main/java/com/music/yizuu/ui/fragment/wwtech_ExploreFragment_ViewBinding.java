/*
 * Connects wwtech_ExploreFragment to its inflated layout: the constructor looks up four required
 * views by id, stores them in the fragment's fields and sends clicks on the retry button to
 * retryClick through a debounced listener, and unbind reverses this.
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

public class wwtech_ExploreFragment_ViewBinding implements Unbinder {
  private wwtech_ExploreFragment target;

  private View retryView;

  @UiThread
  public wwtech_ExploreFragment_ViewBinding(final wwtech_ExploreFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.djqA, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dgXX, "field 'rcyv'", RecyclerView.class);
    target.ly_progress = Utils.findRequiredView(source, R.id.dbuG, "field 'ly_progress'");
    // One lookup serves both the btnRetry field and the click handler; the view is kept in
    // retryView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.chip_group, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.chip_group, "field 'btnRetry'", Button.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_ExploreFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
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
