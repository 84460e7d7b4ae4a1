/*
 * Binds TwoChoiceDialog's description and two button labels as fields. It attaches debounced
 * listeners to three other views, which call onClose, onSubmitClick and onSubmitClick2 without
 * arguments. The saved Views let unbind() detach those listeners, and unbind() also nulls the
 * fields and throws on a second call.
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

public class TwoChoiceDialog_ViewBinding implements Unbinder {
  private TwoChoiceDialog target;

  /**
   * Holds the close target only for unbind(), since the dialog has no field for it.
   */
  private View viewClose;

  private View viewSubmit;

  private View viewSubmit2;

  @UiThread
  public TwoChoiceDialog_ViewBinding(TwoChoiceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoChoiceDialog_ViewBinding(final TwoChoiceDialog target, View source) {
    this.target = target;

    View view;
    // The label views come from typed lookups, so a missing id or a wrong view type fails binding.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dihK, "field 'tvDesc'", TextView.class);
    target.tv_button_text = Utils.findRequiredViewAsType(source, R.id.djlD, "field 'tv_button_text'", TextView.class);
    target.tv_button_text_r = Utils.findRequiredViewAsType(source, R.id.ddgh, "field 'tv_button_text_r'", TextView.class);
    // Each handler takes no view, so each target maps to its own method and the dialog needs no id
    // switch.
    view = Utils.findRequiredView(source, R.id.dFnb, "method 'onClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.dCeO, "method 'onSubmitClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.deyz, "method 'onSubmitClick2'");
    viewSubmit2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoChoiceDialog target = this.target;
    // target is cleared on the first call, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tv_button_text = null;
    target.tv_button_text_r = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSubmit2.setOnClickListener(null);
    viewSubmit2 = null;
  }
}
