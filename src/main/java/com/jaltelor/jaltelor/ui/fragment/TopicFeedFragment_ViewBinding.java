/*
 * Builds the ButterKnife binding for TopicFeedFragment. The constructor writes the looked-up views
 * into the fragment's fields and connects the retry button to retryClick. unbind undoes both.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltelor.jaltelor.R;

/**
 * ButterKnife binding for TopicFeedFragment. Each required lookup throws if the layout lacks the
 * id, so all five views are non-null after construction.
 */
public class TopicFeedFragment_ViewBinding implements Unbinder {
  private TopicFeedFragment target;

  /**
   * Keeps the retry button itself so unbind can remove its click listener after the fragment's
   * fields are cleared.
   */
  private View view2131297332;

  @UiThread
  public TopicFeedFragment_ViewBinding(final TopicFeedFragment target, View source) {
    this.target = target;

    View view;
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dbLg, "field 'rcyv'", RecyclerView.class);
    // One lookup serves both the btnRetry field and the retryClick handler. castView then checks
    // that the view is a Button.
    view = Utils.findRequiredView(source, R.id.dexB, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dexB, "field 'btnRetry'", Button.class);
    view2131297332 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so fast taps lead
    // to a single retryClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryClick();
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dBVk, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.dhBa, "field 'tvProgress'", TextView.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dBry, "field 'ly_progress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFeedFragment target = this.target;
    // A second unbind throws instead of running on bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyv = null;
    target.btnRetry = null;
    target.smartRefreshLayout = null;
    target.tvProgress = null;
    target.ly_progress = null;

    // Removing the listener drops the button's reference to the fragment through the click
    // handler.
    view2131297332.setOnClickListener(null);
    view2131297332 = null;
  }
}
