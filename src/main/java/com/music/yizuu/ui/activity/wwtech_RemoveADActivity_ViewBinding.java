/*
 * Binds the back arrow and the title text of wwtech_RemoveADActivity, using either the decor view
 * or a given root as the search root. Both lookups are required and typed, so a missing view
 * throws at construction. No listeners are attached, so unbind only nulls the two fields and
 * throws if it is called a second time.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_RemoveADActivity_ViewBinding implements Unbinder {
  private wwtech_RemoveADActivity target;

  @UiThread
  public wwtech_RemoveADActivity_ViewBinding(wwtech_RemoveADActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_RemoveADActivity_ViewBinding(wwtech_RemoveADActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.dFxK, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_RemoveADActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
  }
}
