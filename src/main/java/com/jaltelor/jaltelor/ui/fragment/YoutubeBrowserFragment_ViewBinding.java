/*
 * Fills ten view fields of YoutubeBrowserFragment from its layout and sends clicks on the back,
 * forward, home, help and refresh images to the matching setClick_ methods. Each clickable view is
 * also kept in a field of its own so that unbind can detach its listener. unbind first nulls the
 * fragment's fields and then clears the five listeners. Only the first call works; a repeat throws
 * IllegalStateException.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.ui.widget.MyRemoveButton;

public class YoutubeBrowserFragment_ViewBinding implements Unbinder {
  private YoutubeBrowserFragment target;

  /**
   * One field is kept per clickable view so its listener can be removed in unbind.
   */
  private View browserBackView;

  private View browserForwardView;

  private View browserHomeView;

  private View browserHelpView;

  private View browserRefreshView;

  @UiThread
  public YoutubeBrowserFragment_ViewBinding(final YoutubeBrowserFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description when the id is missing from the
    // layout or the view is of another type.
    target.webview = Utils.findRequiredViewAsType(source, R.id.dJFZ, "field 'webview'", WebView.class);
    target.iv_download = Utils.findRequiredViewAsType(source, R.id.dKCk, "field 'iv_download'", MyRemoveButton.class);
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.daUC, "field 'seek_bar'", ProgressBar.class);
    // A single lookup serves both the browserBack field and its click handler. The other four
    // buttons follow the same pattern.
    view = Utils.findRequiredView(source, R.id.dFkz, "field 'browserBack' and method 'setClick_browser_back'");
    target.browserBack = Utils.castView(view, R.id.dFkz, "field 'browserBack'", ImageView.class);
    browserBackView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClick_browser_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.dDxz, "field 'browserForward' and method 'setClick_browser_forward'");
    target.browserForward = Utils.castView(view, R.id.dDxz, "field 'browserForward'", ImageView.class);
    browserForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClick_browser_forward();
      }
    });
    view = Utils.findRequiredView(source, R.id.dldL, "field 'browserHome' and method 'setClick_browser_home'");
    target.browserHome = Utils.castView(view, R.id.dldL, "field 'browserHome'", ImageView.class);
    browserHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClick_browser_home();
      }
    });
    view = Utils.findRequiredView(source, R.id.dIHs, "field 'browserHelp' and method 'setClick_browser_help'");
    target.browserHelp = Utils.castView(view, R.id.dIHs, "field 'browserHelp'", ImageView.class);
    browserHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClick_browser_help();
      }
    });
    view = Utils.findRequiredView(source, R.id.dfOr, "field 'browserRefresh' and method 'setClick_browser_refresh'");
    target.browserRefresh = Utils.castView(view, R.id.dfOr, "field 'browserRefresh'", ImageView.class);
    browserRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClick_browser_refresh();
      }
    });
    // R.id.dexB and R.id.dBry are the same ids the other fragments' bindings use for their retry
    // button and progress view.
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dexB, "field 'btn_retry'", Button.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dBry, "field 'ly_progress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoutubeBrowserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before any field is reset.
    this.target = null;

    target.webview = null;
    target.iv_download = null;
    target.seek_bar = null;
    target.browserBack = null;
    target.browserForward = null;
    target.browserHome = null;
    target.browserHelp = null;
    target.browserRefresh = null;
    target.btn_retry = null;
    target.ly_progress = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // callbacks.
    browserBackView.setOnClickListener(null);
    browserBackView = null;
    browserForwardView.setOnClickListener(null);
    browserForwardView = null;
    browserHomeView.setOnClickListener(null);
    browserHomeView = null;
    browserHelpView.setOnClickListener(null);
    browserHelpView = null;
    browserRefreshView.setOnClickListener(null);
    browserRefreshView = null;
  }
}
