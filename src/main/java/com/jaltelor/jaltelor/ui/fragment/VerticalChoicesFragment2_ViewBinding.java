/*
 * Acts as the ButterKnife Unbinder for VerticalChoicesFragment2: it fills the fragment's four view
 * fields and wires the retry button's click to retryClick. The constructor fails if any id is
 * missing or has the wrong type. unbind nulls the fields, removes the click listener and throws if
 * it is called a second time.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.ui.widget.BetterRecyclerView;

public class VerticalChoicesFragment2_ViewBinding implements Unbinder {
  private VerticalChoicesFragment2 target;

  /**
   * Holds the retry button separately from the fragment's field so that unbind can still remove
   * its listener after clearing btnRetry.
   */
  private View retryView;

  @UiThread
  public VerticalChoicesFragment2_ViewBinding(final VerticalChoicesFragment2 target,
      View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dBVk,
        "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.ddXd, "field 'rcyv'", BetterRecyclerView.class);
    target.ly_progress = Utils.findRequiredView(source, R.id.dBry,
        "field 'ly_progress'");
    // The button is looked up once as a plain View, used both for the btnRetry field through
    // castView and for the click listener.
    view = Utils.findRequiredView(source, R.id.dexB, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dexB, "field 'btnRetry'", Button.class);
    retryView = view;
    // DebouncingOnClickListener passes only one of several rapid taps on to doClick, so one burst
    // of taps starts one retry.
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
    VerticalChoicesFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rcyv = null;
    target.ly_progress = null;
    target.btnRetry = null;

    // Removing the listener stops taps on a released view from calling retryClick on a fragment
    // whose bindings are gone.
    retryView.setOnClickListener(null);
    retryView = null;
      }
}
