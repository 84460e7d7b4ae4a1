/*
 * Binds an image-choice dialog to its layout. The constructor stores its two labels into the
 * dialog and attaches debounced click handlers to two further views; these call the dialog's
 * onClose and onYes. unbind drops the labels and handlers and may run only once.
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

public class wwtech_ProfileImageDialog_ViewBinding implements Unbinder {
  private wwtech_ProfileImageDialog target;

  private View closeView;

  private View yesView;

  @UiThread
  public wwtech_ProfileImageDialog_ViewBinding(wwtech_ProfileImageDialog target) {
    // With no explicit root, lookups start at the dialog window's decor view, so the dialog's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_ProfileImageDialog_ViewBinding(final wwtech_ProfileImageDialog target, View source) {
    this.target = target;

    target.tv_cfg = Utils.findRequiredViewAsType(source, R.id.outstream_video_ad_layout, "field 'tv_cfg'", TextView.class);
    target.tv_tap = Utils.findRequiredViewAsType(source, R.id.tt_reward_root, "field 'tv_tap'", TextView.class);
    View view;
    // findRequiredView throws, naming the method, when the click target is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.transitionToEnd, "method 'onClose'");
    closeView = view;
    // Debouncing drops a repeat tap that arrives before the previous click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.withText, "method 'onYes'");
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYes();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_ProfileImageDialog target = this.target;
    // A second unbind throws here instead of touching listeners that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cfg = null;
    target.tv_tap = null;

    closeView.setOnClickListener(null);
    closeView = null;
    yesView.setOnClickListener(null);
    yesView = null;
  }
}
