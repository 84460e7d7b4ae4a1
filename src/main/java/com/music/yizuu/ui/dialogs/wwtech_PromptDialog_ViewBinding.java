/*
 * Binds a prompt dialog to its layout. The constructor stores the description and OK labels into
 * the dialog, then attaches debounced handlers to two other views that call onClose and
 * onSubmitClick. unbind clears those labels and handlers and throws if it is called twice.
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

public class wwtech_PromptDialog_ViewBinding implements Unbinder {
  private wwtech_PromptDialog target;

  private View closeView;

  private View submitView;

  @UiThread
  public wwtech_PromptDialog_ViewBinding(wwtech_PromptDialog target) {
    // Without an explicit root, views are looked up under the dialog window's decor view, which
    // needs the content already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_PromptDialog_ViewBinding(final wwtech_PromptDialog target, View source) {
    this.target = target;

    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tvDesc'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.top, "field 'tv_ok'", TextView.class);
    View view;
    // Throws, naming onClose, if the click target is missing from the layout.
    view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.checkbox, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.diQw, "method 'onSubmitClick'");
    submitView = view;
    // Debouncing runs onSubmitClick once for a rapid double tap.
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
    wwtech_PromptDialog target = this.target;
    // The nulled target marks the bindings as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tv_ok = null;

    closeView.setOnClickListener(null);
    closeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
