/*
 * Binds wwtech_DateSelectDialog's DatePicker field to the view with its id inside the given root,
 * failing if that view is absent. unbind clears the field and may be called only once.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_DateSelectDialog_ViewBinding implements Unbinder {
  private wwtech_DateSelectDialog target;

  @UiThread
  public wwtech_DateSelectDialog_ViewBinding(wwtech_DateSelectDialog target) {
    // Searches the dialog window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_DateSelectDialog_ViewBinding(wwtech_DateSelectDialog target, View source) {
    this.target = target;

    target.dp_datepicker = Utils.findRequiredViewAsType(source, R.id.dCIa, "field 'dp_datepicker'", DatePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_DateSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dp_datepicker = null;
  }
}
