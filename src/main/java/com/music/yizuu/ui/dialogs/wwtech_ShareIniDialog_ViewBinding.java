/*
 * Wires the share dialog's three TextView fields to their layout ids and clears them again on
 * unbind. No click handlers are attached here, because the dialog listens to its button through
 * RxBinding instead.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_ShareIniDialog_ViewBinding implements Unbinder {
  private wwtech_ShareIniDialog target;

  @UiThread
  public wwtech_ShareIniDialog_ViewBinding(wwtech_ShareIniDialog target) {
    // Using the window's decor view as the root makes the lookups search the whole dialog window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_ShareIniDialog_ViewBinding(wwtech_ShareIniDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tvTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.text_input_start_icon, "field 'tvMsg'", TextView.class);
    target.tvGoIni = Utils.findRequiredViewAsType(source, R.id.smaato_sdk_video_player_surface_layout, "field 'tvGoIni'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_ShareIniDialog target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMsg = null;
    target.tvGoIni = null;
  }
}
