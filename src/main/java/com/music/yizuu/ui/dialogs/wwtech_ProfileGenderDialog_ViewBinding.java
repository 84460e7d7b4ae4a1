/*
 * Binds a gender dialog to its layout. The constructor finds the two checkboxes and two labels
 * under a root view, stores them in the dialog's fields, and attaches debounced click handlers
 * that call the dialog's onClose and onYes. unbind clears those fields and handlers, and throws if
 * it runs a second time.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_ProfileGenderDialog_ViewBinding implements Unbinder {
  private wwtech_ProfileGenderDialog target;

  private View closeView;

  private View yesView;

  @UiThread
  public wwtech_ProfileGenderDialog_ViewBinding(wwtech_ProfileGenderDialog target) {
    // With no explicit root, the dialog window's decor view is searched, so the dialog's content
    // view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_ProfileGenderDialog_ViewBinding(final wwtech_ProfileGenderDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field when the id is missing from
    // the layout or the view has a different type.
    target.cb_male = Utils.findRequiredViewAsType(source, R.id.dALR, "field 'cb_male'", CheckBox.class);
    target.cb_female = Utils.findRequiredViewAsType(source, R.id.dAKM, "field 'cb_female'", CheckBox.class);
    target.tv_male = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'tv_male'", TextView.class);
    target.tv_female = Utils.findRequiredViewAsType(source, R.id.showTitle, "field 'tv_female'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dbWj, "method 'onClose'");
    closeView = view;
    // Debouncing accepts a second tap only after the first click has been processed, so one double
    // tap does not call onClose twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.dbUI, "method 'onYes'");
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYes();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_ProfileGenderDialog target = this.target;
    // The target doubles as the "still bound" flag, so a repeated unbind is rejected before any
    // view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the dialog no longer refers to them after
    // unbinding.
    target.cb_male = null;
    target.cb_female = null;
    target.tv_male = null;
    target.tv_female = null;

    closeView.setOnClickListener(null);
    closeView = null;
    yesView.setOnClickListener(null);
    yesView = null;
  }
}
