/*
 * Binds the two text views of wwtech_PermissionPromptDialog and routes clicks on its close and
 * submit views to onClose and onSubmitClick. Both click views are stored so that unbind can detach
 * their listeners. unbind also nulls the dialog's fields and may run only once.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_PermissionPromptDialog_ViewBinding implements Unbinder {
  private wwtech_PermissionPromptDialog target;

  /**
   * Kept only so unbind can clear this view's listener; clickTarget2 serves the submit view the
   * same way.
   */
  private View clickTarget1;

  private View clickTarget2;

  @UiThread
  public wwtech_PermissionPromptDialog_ViewBinding(wwtech_PermissionPromptDialog target) {
    // Looks views up under the dialog window's decor view, so the content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_PermissionPromptDialog_ViewBinding(final wwtech_PermissionPromptDialog target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup fail with the quoted description.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tvDesc'", TextView.class);
    target.tv_sure_txt = Utils.findRequiredViewAsType(source, R.id.tt_reward_browser_webview, "field 'tv_sure_txt'", TextView.class);
    view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.checkbox, "method 'onClose'");
    clickTarget1 = view;
    // Debounced, so a quick double tap cancels or confirms only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.diQw, "method 'onSubmitClick'");
    clickTarget2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_PermissionPromptDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tv_sure_txt = null;

    clickTarget1.setOnClickListener(null);
    clickTarget1 = null;
    clickTarget2.setOnClickListener(null);
    clickTarget2 = null;
  }
}
