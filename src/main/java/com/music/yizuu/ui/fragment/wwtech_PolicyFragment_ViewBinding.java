/*
 * Binds the fragment's WebView field to its layout view by id, throwing if the view is missing or
 * is not a WebView, and clears that field on unbind; a second unbind throws because the stored
 * target is already null.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_PolicyFragment_ViewBinding implements Unbinder {
  private wwtech_PolicyFragment target;

  @UiThread
  public wwtech_PolicyFragment_ViewBinding(wwtech_PolicyFragment target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.dfgb, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_PolicyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
  }
}
