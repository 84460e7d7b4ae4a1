/*
 * Binds ivBack and tvTitle of wwtech_CollectionActivity from a root view and sets them back to
 * null on unbind. The one-argument constructor searches the window's decor view. A missing or
 * wrongly typed view makes construction throw, and a second unbind throws as well.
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

public class wwtech_CollectionActivity_ViewBinding implements Unbinder {
  private wwtech_CollectionActivity target;

  @UiThread
  public wwtech_CollectionActivity_ViewBinding(wwtech_CollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_CollectionActivity_ViewBinding(wwtech_CollectionActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.dFxK, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_CollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later call is stopped by the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
  }
}
