/*
 * Fills five fields of a TurnOffDialog from the dialog's decor view: a cancel button, a turn-off
 * button and three title TextViews. Each uses Utils.f with its id, a description and the view
 * class. No listeners are registered, so unbind only nulls the fields after checking that it has
 * not already run.
 */
package com.jaltelor.jaltelor.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class TurnOffDialog_ViewBinding implements Unbinder {
  private TurnOffDialog target;

  @UiThread
  public TurnOffDialog_ViewBinding(TurnOffDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurnOffDialog_ViewBinding(TurnOffDialog target, View source) {
    this.target = target;

    target.btnCancel = Utils.f(source, R.id.dbqQ, "field 'btnCancel'", Button.class);
    target.btnTurnOff = Utils.f(source, R.id.dIda, "field 'btnTurnOff'", Button.class);
    target.tvTitle = Utils.f(source, R.id.dihK, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.f(source, R.id.deiG, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.f(source, R.id.deIP, "field 'tvTitle3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurnOffDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws.
    this.target = null;

    target.btnCancel = null;
    target.btnTurnOff = null;
    target.tvTitle = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
  }
}
