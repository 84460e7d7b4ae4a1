/*
 * Butter Knife view binding for the retry dialog. The retry and close text views get debounced
 * click handlers that call onRetry and onClose. tvDesc is looked up without a handler. The two
 * clickable views are kept in retryView and closeView so unbind can detach their listeners. After
 * unbind, the dialog's three fields are null, and a second unbind throws.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_SearchYoutubeErrorRetryDialog_ViewBinding implements Unbinder {
  private wwtech_SearchYoutubeErrorRetryDialog target;

  private View retryView;

  private View closeView;

  @UiThread
  public wwtech_SearchYoutubeErrorRetryDialog_ViewBinding(
      wwtech_SearchYoutubeErrorRetryDialog target) {
    // Lookups run under the dialog window's decor view, so the dialog's layout must be in place
    // before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_SearchYoutubeErrorRetryDialog_ViewBinding(
      final wwtech_SearchYoutubeErrorRetryDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_dislike_header_back, "field 'tv_retry' and method 'onRetry'");
    target.tv_retry = Utils.castView(view, R.id.tt_dislike_header_back, "field 'tv_retry'", TextView.class);
    retryView = view;
    // Debounced, so a quick double tap calls onRetry once. That in turn means onRetry2 and dismiss
    // each run once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
    view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.parentPanel, "field 'tvClose' and method 'onClose'");
    target.tvClose = Utils.castView(view, com.jaltelor.jaltelor.R.id.parentPanel, "field 'tvClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    // This view has no click handler. The dialog writes its error message into it.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_SearchYoutubeErrorRetryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_retry = null;
    target.tvClose = null;
    target.tvDesc = null;

    // Both listeners capture the dialog. Removing them keeps the views from holding the dialog
    // after unbind.
    retryView.setOnClickListener(null);
    retryView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
