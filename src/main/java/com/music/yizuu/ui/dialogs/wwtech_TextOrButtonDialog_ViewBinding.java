/*
 * Wires the TextOrButtonDialog's three text views and three click targets by resource id, and
 * undoes that wiring on unbind. The constructor looks up each view in the dialog's window and
 * assigns the fields the dialog reads. It then routes clicks to onClose, onSubmitClick and
 * onSubmitClick2. unbind nulls those fields and removes the listeners.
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

public class wwtech_TextOrButtonDialog_ViewBinding implements Unbinder {
  private wwtech_TextOrButtonDialog target;

  /**
   * The click views are kept so that unbind can remove their listeners.
   */
  private View closeView;

  private View submitView;

  private View submitView2;

  @UiThread
  public wwtech_TextOrButtonDialog_ViewBinding(wwtech_TextOrButtonDialog target) {
    // When no root is given, views are looked up in the dialog window's decor view, so the
    // dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_TextOrButtonDialog_ViewBinding(final wwtech_TextOrButtonDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view isn't a TextView, and the
    // quoted name appears in that error.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tvDesc'", TextView.class);
    target.tv_button_text = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.notification_main_column, "field 'tv_button_text'", TextView.class);
    target.tv_button_text_r = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.notification_main_column_container, "field 'tv_button_text_r'", TextView.class);

    view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.checkbox, "method 'onClose'");
    closeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs the handler only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.diQw, "method 'onSubmitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.diSs, "method 'onSubmitClick2'");
    submitView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_TextOrButtonDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tv_button_text = null;
    target.tv_button_text_r = null;

    closeView.setOnClickListener(null);
    closeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    submitView2.setOnClickListener(null);
    submitView2 = null;
  }
}
