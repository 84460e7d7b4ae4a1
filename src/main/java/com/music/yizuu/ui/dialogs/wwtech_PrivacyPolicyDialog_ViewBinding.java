/*
 * Wires a privacy-policy dialog to its layout. The constructor looks up two text views and two
 * clickable views under a root view, stores the text views directly into the dialog's fields, and
 * attaches click handlers that forward to the dialog's onClose and onSubmitClick. unbind reverses
 * all of this and may run only once.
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

public class wwtech_PrivacyPolicyDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private wwtech_PrivacyPolicyDialog target;

  private View closeView;

  private View submitView;

  @UiThread
  public wwtech_PrivacyPolicyDialog_ViewBinding(wwtech_PrivacyPolicyDialog target) {
    // With no explicit root, views are searched under the dialog window's decor view, so the
    // dialog's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_PrivacyPolicyDialog_ViewBinding(final wwtech_PrivacyPolicyDialog target, View source) {
    this.target = target;

    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tvDesc'", TextView.class);
    target.tv_continues_next = Utils.findRequiredViewAsType(source, R.id.pathRelative, "field 'tv_continues_next'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.checkbox, "method 'onClose'");
    closeView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous click has
    // been handled, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.diQw, "method 'onSubmitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_PrivacyPolicyDialog target = this.target;
    // A second call fails here instead of clearing listeners on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tv_continues_next = null;

    closeView.setOnClickListener(null);
    closeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
