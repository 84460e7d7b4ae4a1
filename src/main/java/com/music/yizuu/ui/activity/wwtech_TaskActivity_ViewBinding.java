/*
 * Butter Knife binding that fills wwtech_TaskActivity's holder frame from a root view and clears
 * it again on unbind.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_TaskActivity_ViewBinding implements Unbinder {
  private wwtech_TaskActivity target;

  @UiThread
  public wwtech_TaskActivity_ViewBinding(wwtech_TaskActivity target) {
    // Uses the window's decor view as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_TaskActivity_ViewBinding(wwtech_TaskActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a FrameLayout.
    target.holder = Utils.findRequiredViewAsType(source, R.id.dEBH, "field 'holder'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_TaskActivity target = this.target;
    // A second unbind call throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holder = null;
  }
}
