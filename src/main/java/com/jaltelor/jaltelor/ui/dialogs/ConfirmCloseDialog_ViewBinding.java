/*
 * Connects a ConfirmCloseDialog to its layout: the constructor assigns the dialog's two text
 * fields and attaches debounced click listeners that call onClose and onYes, and unbind releases
 * all of it. Bind once, after the dialog's views exist, and unbind only once, because a second
 * call throws.
 */
package com.jaltelor.jaltelor.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

/**
 * Binds ConfirmCloseDialog's text fields and routes the close and yes clicks to onClose and onYes.
 */
public class ConfirmCloseDialog_ViewBinding implements Unbinder {
  private ConfirmCloseDialog target;

  private View viewClose;

  private View viewYes;

  @UiThread
  public ConfirmCloseDialog_ViewBinding(ConfirmCloseDialog target) {
    // With no explicit root, the dialog window's decor view is the source searched for every id
    // below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmCloseDialog_ViewBinding(final ConfirmCloseDialog target, View source) {
    this.target = target;

    View view;
    target.tv_cfg = Utils.f(source, R.id.dAIg, "field 'tv_cfg'", TextView.class);
    target.tv_tap = Utils.f(source, R.id.dgsw, "field 'tv_tap'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dips, "method 'onClose'");
    viewClose = view;
    // DebouncingOnClickListener drops clicks that follow another in quick succession, so a double
    // tap reaches onClose only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.diUR, "method 'onYes'");
    viewYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYes();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmCloseDialog target = this.target;
    // Clearing target first is what makes a second unbind fail fast instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cfg = null;
    target.tv_tap = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // the dialog.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewYes.setOnClickListener(null);
    viewYes = null;
  }
}
