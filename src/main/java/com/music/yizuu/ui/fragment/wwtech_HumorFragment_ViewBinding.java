/*
 * Binds the single WebView of the humor layout onto wwtech_HumorFragment.webView and nulls it on
 * unbind. A second unbind throws because the target reference is cleared first.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_HumorFragment_ViewBinding implements Unbinder {
  private wwtech_HumorFragment target;

  @UiThread
  public wwtech_HumorFragment_ViewBinding(wwtech_HumorFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this ID or the view found is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_HumorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
