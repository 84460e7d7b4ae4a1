/*
 * Butter Knife binding that fills wwtech_WebViewActivity's webView field from a root view and
 * clears it on unbind.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_WebViewActivity_ViewBinding implements Unbinder {
  private wwtech_WebViewActivity target;

  @UiThread
  public wwtech_WebViewActivity_ViewBinding(wwtech_WebViewActivity target) {
    // Uses the window's decor view as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_WebViewActivity_ViewBinding(wwtech_WebViewActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a WebView, so onCreate can rely on webView
    // being set.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_WebViewActivity target = this.target;
    // A second unbind call throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
