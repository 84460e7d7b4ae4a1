/*
 * Butter Knife view binding for wwtech_SettingCleanDialog. It binds the title, confirm and message
 * views and routes debounced clicks: the confirm view calls onYes, and the view with id parent
 * calls onClose. The cancel view has no field in the dialog, so this binding is the only place
 * that keeps it, for unbind. unbind nulls the three dialog fields, detaches both listeners, and
 * refuses a second call.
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

public class wwtech_SettingCleanDialog_ViewBinding implements Unbinder {
  private wwtech_SettingCleanDialog target;

  private View yesView;

  private View cancelView;

  @UiThread
  public wwtech_SettingCleanDialog_ViewBinding(wwtech_SettingCleanDialog target) {
    // The lookup root is the dialog window's decor view, so the dialog's layout must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_SettingCleanDialog_ViewBinding(final wwtech_SettingCleanDialog target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.wrap_content, "field 'tv_yes' and method 'onYes'");
    target.tv_yes = Utils.castView(view, com.jaltelor.jaltelor.R.id.wrap_content, "field 'tv_yes'", TextView.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYes();
      }
    });
    // Bound as a plain TextView. It is the view that receives the dialog's message text.
    target.cb_downloadding_select = Utils.findRequiredViewAsType(source, R.id.dABD, "field 'cb_downloadding_select'", TextView.class);
    // The description names only the method because this view fills no dialog field. It is kept
    // only in cancelView.
    view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.parent, "method 'onClose'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_SettingCleanDialog target = this.target;
    // target is cleared on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_yes = null;
    target.cb_downloadding_select = null;

    yesView.setOnClickListener(null);
    yesView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
