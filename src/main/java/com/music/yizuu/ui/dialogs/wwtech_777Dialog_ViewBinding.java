/*
 * Wires a wwtech_777Dialog to its views. The constructor looks up the four TextViews within the
 * given root, failing if any required id is absent, and attaches debounced click listeners that
 * forward to oncalcel, onClose and onSubmitClick. unbind reverses this by nulling the dialog's
 * fields and detaching the listeners, and it may run only once.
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

public class wwtech_777Dialog_ViewBinding implements Unbinder {
  private wwtech_777Dialog target;

  private View submitView;

  private View closeView;

  private View cancelView;

  @UiThread
  public wwtech_777Dialog_ViewBinding(wwtech_777Dialog target) {
    // With no explicit root, views are searched in the dialog window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_777Dialog_ViewBinding(final wwtech_777Dialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.right_side, "field 'tv_desc'", TextView.class);
    target.tv_button_text = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.notification_main_column, "field 'tv_button_text'", TextView.class);
    // The off view serves both as the tv_calcel field and as the click target for oncalcel, so it
    // is found once and then cast.
    view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.off, "field 'tv_calcel' and method 'oncalcel'");
    target.tv_calcel = Utils.castView(view, com.jaltelor.jaltelor.R.id.off, "field 'tv_calcel'", TextView.class);
    cancelView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not fire
    // oncalcel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oncalcel();
      }
    });
    view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.checkbox, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.diQw, "method 'onSubmitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_777Dialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_desc = null;
    target.tv_button_text = null;
    target.tv_calcel = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
