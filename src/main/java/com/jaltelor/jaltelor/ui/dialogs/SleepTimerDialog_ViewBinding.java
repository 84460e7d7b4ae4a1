/*
 * Fills the nine view fields of a SleepTimerDialog from its layout: the radio group, six timer
 * radio buttons, the stop-at-end checkbox and the title. Each field gets the result of Utils.f for
 * its id, with a description naming the field and the expected view class. No click listeners are
 * set here, because the dialog wires its own in setupRadios, so unbind only clears the fields.
 */
package com.jaltelor.jaltelor.ui.dialogs;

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

public class SleepTimerDialog_ViewBinding implements Unbinder {
  private SleepTimerDialog target;

  @UiThread
  public SleepTimerDialog_ViewBinding(SleepTimerDialog target) {
    // Looks the views up under the dialog's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SleepTimerDialog_ViewBinding(SleepTimerDialog target, View source) {
    this.target = target;

    target.radio_gpl = Utils.f(source, R.id.dAEu, "field 'radio_gpl'", RadioGroup.class);
    target.radio_timer_off = Utils.f(source, R.id.dIsE, "field 'radio_timer_off'", RadioButton.class);
    target.radio_timer_ten = Utils.f(source, R.id.dhMr, "field 'radio_timer_ten'", RadioButton.class);
    target.radio_timer_twenty = Utils.f(source, R.id.dBnD, "field 'radio_timer_twenty'", RadioButton.class);
    target.radio_timer_thirty = Utils.f(source, R.id.dIqn, "field 'radio_timer_thirty'", RadioButton.class);
    target.radio_timer_sixty = Utils.f(source, R.id.dGNC, "field 'radio_timer_sixty'", RadioButton.class);
    target.radio_timer_custom = Utils.f(source, R.id.dAjv, "field 'radio_timer_custom'", RadioButton.class);
    target.radio_stop_end = Utils.f(source, R.id.dJSd, "field 'radio_stop_end'", CheckBox.class);
    target.tv_title = Utils.f(source, R.id.dihK, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepTimerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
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
