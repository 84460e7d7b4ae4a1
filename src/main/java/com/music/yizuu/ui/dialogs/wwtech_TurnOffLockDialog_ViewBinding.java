/*
 * Looks up the TurnOffLockDialog's two buttons and three title views by resource id and assigns
 * them to its fields, and unbind clears them again. No click listeners are set here, because the
 * dialog subscribes to its buttons itself through RxView.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_TurnOffLockDialog_ViewBinding implements Unbinder {
  private wwtech_TurnOffLockDialog target;

  @UiThread
  public wwtech_TurnOffLockDialog_ViewBinding(wwtech_TurnOffLockDialog target) {
    // Uses the dialog window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_TurnOffLockDialog_ViewBinding(wwtech_TurnOffLockDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.chains, "field 'btnCancel'", Button.class);
    target.btnTurnOff = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.chronometer, "field 'btnTurnOff'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tt_video_ad_cover, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tt_video_ad_cover_center_layout, "field 'tvTitle3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_TurnOffLockDialog target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnTurnOff = null;
    target.tvTitle = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
  }
}
