/*
 * Wires NotificationPromptDialog to its layout. Seven views are looked up by id and cast into the
 * dialog's fields, and two clickable views, found by id only, forward clicks to onSubmitClick and
 * onClose. unbind() clears the fields and the two listeners in one pass and can run just once.
 */
package com.jaltelor.jaltelor.ui.dialogs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class NotificationPromptDialog_ViewBinding implements Unbinder {
  private NotificationPromptDialog target;

  private View submitView;

  private View closeView;

  @UiThread
  public NotificationPromptDialog_ViewBinding(NotificationPromptDialog target) {
    // Searching from the window's decor view covers the whole dialog, so the layout must be in
    // place before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationPromptDialog_ViewBinding(final NotificationPromptDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up and casts, and throws if the view is missing or is not
    // of the requested class, such as a non-CheckBox at dJGf.
    target.cb_select = Utils.findRequiredViewAsType(source, R.id.dJGf, "field 'cb_select'", CheckBox.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dihK, "field 'tvTitle'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.diyF, "field 'tv1'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.dGGI, "field 'tv11'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.dgiN, "field 'tv2'", TextView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.dDSF, "field 'tv_close'", TextView.class);
    target.tv_gts = Utils.findRequiredViewAsType(source, R.id.dBPM, "field 'tv_gts'", TextView.class);
    // The submit and close targets are kept only as plain Views so that their listeners can be
    // removed in unbind().
    view = Utils.findRequiredView(source, R.id.dCeO, "method 'onSubmitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.djDY, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationPromptDialog target = this.target;
    // Guards against a second unbind(), which would otherwise find the listener views already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_select = null;
    target.tvTitle = null;
    target.tv1 = null;
    target.tv11 = null;
    target.tv2 = null;
    target.tv_close = null;
    target.tv_gts = null;

    submitView.setOnClickListener(null);
    submitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
