/*
 * Binds RenameDialog's title, editor and positive label as fields. It routes two other views,
 * confirm and cancel, to onRenameClick with the clicked view, so the handler can tell them apart
 * by id. unbind() clears the three fields and detaches both listeners, and it throws if already
 * run.
 */
package com.jaltelor.jaltelor.ui.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class RenameDialog_ViewBinding implements Unbinder {
  private RenameDialog target;

  private View viewConfirm;

  private View viewCancel;

  @UiThread
  public RenameDialog_ViewBinding(RenameDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenameDialog_ViewBinding(final RenameDialog target, View source) {
    this.target = target;

    View view;
    // These three are fields only, found by a typed lookup that fails if the id is missing or the
    // view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dihK, "field 'tvTitle'", TextView.class);
    target.edtText = Utils.findRequiredViewAsType(source, R.id.dfQr, "field 'edtText'", EditText.class);
    target.tvPositive = Utils.findRequiredViewAsType(source, R.id.dAfk, "field 'tvPositive'", TextView.class);
    // Confirm and cancel have no field; only their listeners and the saved Views for unbind()
    // refer to them.
    view = Utils.findRequiredView(source, R.id.dHSY, "method 'onRenameClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRenameClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daWF, "method 'onRenameClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRenameClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenameDialog target = this.target;
    // Clearing target on the first call makes a repeat call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtText = null;
    target.tvPositive = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
