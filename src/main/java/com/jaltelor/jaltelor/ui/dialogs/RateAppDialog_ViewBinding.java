/*
 * Finds RateAppDialog's rating bar, two text views and two buttons under one root view and assigns
 * them to the dialog's fields. No click listeners are set here, because the dialog attaches its
 * own button handlers in onCreate. unbind clears the fields and may run only once.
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
import com.music.yizuu.ui.widget.ratingbar.MaterialRatingBar;

public class RateAppDialog_ViewBinding implements Unbinder {
  private RateAppDialog target;

  @UiThread
  public RateAppDialog_ViewBinding(RateAppDialog target) {
    // The window's decor view is the root for each lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RateAppDialog_ViewBinding(RateAppDialog target, View source) {
    this.target = target;

    target.ratingBar = Utils.f(source, R.id.dacU, "field 'ratingBar'", MaterialRatingBar.class);
    target.tvTitle = Utils.f(source, R.id.dAiL, "field 'tvTitle'", TextView.class);
    target.tvMsg = Utils.f(source, R.id.dJBC, "field 'tvMsg'", TextView.class);
    target.btnRate = Utils.f(source, R.id.dKTe, "field 'btnRate'", Button.class);
    target.btnNotNow = Utils.f(source, R.id.diJY, "field 'btnNotNow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateAppDialog target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.tvTitle = null;
    target.tvMsg = null;
    target.btnRate = null;
    target.btnNotNow = null;
  }
}
