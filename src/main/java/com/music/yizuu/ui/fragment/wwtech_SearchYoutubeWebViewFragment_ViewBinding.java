/*
 * Connects wwtech_SearchYoutubeWebViewFragment to its layout. The constructor looks up ten
 * required views from the source view and writes them into the fragment's fields. For the five
 * browser control images it also attaches click listeners that call the fragment's matching
 * setClick_ method. Those five views are kept in this object's own fields, so unbind can detach
 * their listeners after it clears the fragment's fields. unbind may run only once.
 */
package com.music.yizuu.ui.fragment;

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

import com.music.yizuu.ui.widget.MyRemoveButton;
import com.jaltelor.jaltelor.R;

public class wwtech_SearchYoutubeWebViewFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private wwtech_SearchYoutubeWebViewFragment target;

  /**
   * Each of these five fields holds a clickable view whose listener unbind must remove.
   */
  private View browserBackView;

  private View browserForwardView;

  private View browserHomeView;

  private View browserHelpView;

  private View browserRefreshView;

  @UiThread
  public wwtech_SearchYoutubeWebViewFragment_ViewBinding(final wwtech_SearchYoutubeWebViewFragment target,
      View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: the view is looked up first, cast into the
    // fragment field, remembered, and then given its listener.
    View view;
    // findRequiredViewAsType throws if the view is missing or of another type; the description
    // string names the field in that error.
    target.webview = Utils.findRequiredViewAsType(source, 2131298364, "field 'webview'", WebView.class);
    target.iv_download = Utils.findRequiredViewAsType(source, R.id.dHOa, "field 'iv_download'", MyRemoveButton.class);
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.djEs, "field 'seek_bar'", ProgressBar.class);
    // The description names both the field and the click method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.cast_button_type_skip_previous, "field 'browserBack' and method 'setClick_browser_back'");
    target.browserBack = Utils.castView(view, R.id.cast_button_type_skip_previous, "field 'browserBack'", ImageView.class);
    browserBackView = view;
    // The debouncing listener lets one tap through and ignores further taps until the main thread
    // runs its reset, so a quick double tap triggers only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick_browser_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.cast_featurehighlight_help_text_body_view, "field 'browserForward' and method 'setClick_browser_forward'");
    target.browserForward = Utils.castView(view, R.id.cast_featurehighlight_help_text_body_view, "field 'browserForward'", ImageView.class);
    browserForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick_browser_forward();
      }
    });
    view = Utils.findRequiredView(source, R.id.cast_featurehighlight_view, "field 'browserHome' and method 'setClick_browser_home'");
    target.browserHome = Utils.castView(view, R.id.cast_featurehighlight_view, "field 'browserHome'", ImageView.class);
    browserHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick_browser_home();
      }
    });
    view = Utils.findRequiredView(source, R.id.cast_featurehighlight_help_text_header_view, "field 'browserHelp' and method 'setClick_browser_help'");
    target.browserHelp = Utils.castView(view, R.id.cast_featurehighlight_help_text_header_view, "field 'browserHelp'", ImageView.class);
    browserHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick_browser_help();
      }
    });
    view = Utils.findRequiredView(source, R.id.cast_notification_id, "field 'browserRefresh' and method 'setClick_browser_refresh'");
    target.browserRefresh = Utils.castView(view, R.id.cast_notification_id, "field 'browserRefresh'", ImageView.class);
    browserRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick_browser_refresh();
      }
    });
    // These last two views get no click handling, so they are not kept for unbind.
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.chip_group, "field 'btn_retry'", Button.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dbuG, "field 'ly_progress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_SearchYoutubeWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before touching the views makes a second call throw here, rather than fail
    // later on the view fields that are already null.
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

    // Removing the listeners stops the anonymous classes, which hold the fragment, from being
    // reached through the views after unbind.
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
