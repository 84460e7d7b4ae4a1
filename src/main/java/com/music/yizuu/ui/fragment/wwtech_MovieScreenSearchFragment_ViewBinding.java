/*
 * Connects the refresh layout, grid, progress view, retry button and two text views of
 * wwtech_MovieScreenSearchFragment to its fields, and undoes this in unbind. Each lookup in the
 * constructor requires the view under its id, and its class for typed fields, and throws
 * otherwise. Retry clicks go through a debouncing listener to retryClick. unbind throws on a
 * second call; otherwise it nulls every field it set and removes the listener.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltelor.jaltelor.R;

public class wwtech_MovieScreenSearchFragment_ViewBinding implements Unbinder {
  private wwtech_MovieScreenSearchFragment target;

  private View retryView;

  @UiThread
  public wwtech_MovieScreenSearchFragment_ViewBinding(
      final wwtech_MovieScreenSearchFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.djqA, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dgXX, "field 'rcyv'", RecyclerView.class);
    // ly_progress is kept as a plain View, so no class check is made for it.
    target.ly_progress = Utils.findRequiredView(source, R.id.dbuG, "field 'ly_progress'");
    view = Utils.findRequiredView(source, R.id.chip_group, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.chip_group, "field 'btnRetry'", Button.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryClick();
      }
    });
    target.tv_send_report = Utils.findRequiredViewAsType(source, R.id.tt_install_title, "field 'tv_send_report'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tt_bu_img, "field 'tv_progress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_MovieScreenSearchFragment target = this.target;
    // A second unbind throws here, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rcyv = null;
    target.ly_progress = null;
    target.btnRetry = null;
    target.tv_send_report = null;
    target.tv_progress = null;

    // Clearing the listener removes the view's reference back to the fragment.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
