/*
 * Fills SearchResultFragment2's annotated view fields from the inflated layout and wires the retry
 * button's clicks to retryClick. Each lookup fails with the quoted field description when the id
 * is missing or the view has another type. unbind reverses all of this. Only the first call
 * succeeds, because a second finds target already null and throws IllegalStateException.
 */
package com.jaltelor.jaltelor.ui.fragment;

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

public class SearchResultFragment2_ViewBinding implements Unbinder {
  private SearchResultFragment2 target;

  /**
   * Kept so that unbind can remove the click listener it set on this view.
   */
  private View retryView;

  @UiThread
  public SearchResultFragment2_ViewBinding(final SearchResultFragment2 target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dBVk, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.ddXd, "field 'rcyv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dBry, "field 'ly_progress'");
    target.ly_progress = view;
    // A single view lookup serves both the btnRetry field and the retryClick handler.
    view = Utils.findRequiredView(source, R.id.dexB, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dexB, "field 'btnRetry'", Button.class);
    retryView = view;
    // ButterKnife's debouncing listener drops a repeat click that lands before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryClick();
      }
    });
    target.tv_send_report = Utils.findRequiredViewAsType(source, R.id.dAkn, "field 'tv_send_report'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.dhBa, "field 'tv_progress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so any later unbind call throws.
    this.target = null;

    target.smartRefreshLayout = null;
    target.rcyv = null;
    target.ly_progress = null;
    target.btnRetry = null;
    target.tv_send_report = null;
    target.tv_progress = null;

    // Removing the listener stops the view from keeping a reference to the fragment through the
    // anonymous callback.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
