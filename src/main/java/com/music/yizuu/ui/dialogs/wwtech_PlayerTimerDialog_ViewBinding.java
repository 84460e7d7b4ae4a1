/*
 * Looks up the nine views of wwtech_PlayerTimerDialog (a radio group, six radio buttons, a
 * checkbox and a title) and stores them in the dialog's fields. No click listeners are attached
 * here, because the dialog wires its own in setupRadioButtons. unbind therefore only nulls the
 * fields and marks the binding released.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_PlayerTimerDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the fields were already cleared.
   */
  private wwtech_PlayerTimerDialog target;

  @UiThread
  public wwtech_PlayerTimerDialog_ViewBinding(wwtech_PlayerTimerDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_PlayerTimerDialog_ViewBinding(wwtech_PlayerTimerDialog target, View source) {
    this.target = target;

    // Each lookup fails with the quoted description if the id is absent or the view has another
    // type, so a layout missing any of these views cannot be bound.
    target.radio_gpl = Utils.findRequiredViewAsType(source, R.id.dgAS, "field 'radio_gpl'", RadioGroup.class);
    target.radio_timer_off = Utils.findRequiredViewAsType(source, R.id.dgEE, "field 'radio_timer_off'", RadioButton.class);
    target.radio_timer_ten = Utils.findRequiredViewAsType(source, R.id.dgGl, "field 'radio_timer_ten'", RadioButton.class);
    target.radio_timer_twenty = Utils.findRequiredViewAsType(source, R.id.dgJK, "field 'radio_timer_twenty'", RadioButton.class);
    target.radio_timer_thirty = Utils.findRequiredViewAsType(source, R.id.dgIO, "field 'radio_timer_thirty'", RadioButton.class);
    target.radio_timer_sixty = Utils.findRequiredViewAsType(source, R.id.dgFz, "field 'radio_timer_sixty'", RadioButton.class);
    target.radio_timer_custom = Utils.findRequiredViewAsType(source, R.id.dgDv, "field 'radio_timer_custom'", RadioButton.class);
    target.radio_stop_end = Utils.findRequiredViewAsType(source, R.id.dgBn, "field 'radio_stop_end'", CheckBox.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_PlayerTimerDialog target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio_gpl = null;
    target.radio_timer_off = null;
    target.radio_timer_ten = null;
    target.radio_timer_twenty = null;
    target.radio_timer_thirty = null;
    target.radio_timer_sixty = null;
    target.radio_timer_custom = null;
    target.radio_stop_end = null;
    target.tv_title = null;
  }
}
