/*
 * Binds ConfirmContinueDialog's three TextViews by id and routes clicks on the cancel and continue
 * views to onClose and onContinue. The constructor fills the dialog's fields from the source view
 * tree. unbind() reverses this, nulling the fields and detaching both click listeners so the views
 * no longer reach the dialog.
 */
package com.jaltelor.jaltelor.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class ConfirmContinueDialog_ViewBinding implements Unbinder {
  private ConfirmContinueDialog target;

  private View cancelView;

  private View continueView;

  @UiThread
  public ConfirmContinueDialog_ViewBinding(ConfirmContinueDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmContinueDialog_ViewBinding(final ConfirmContinueDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ddwV, "field 'tv_calcle' and method 'onClose'");
    target.tv_calcle = Utils.castView(view, R.id.ddwV, "field 'tv_calcle'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.dhLz, "field 'tv_continue' and method 'onContinue'");
    target.tv_continue = Utils.castView(view, R.id.dhLz, "field 'tv_continue'", TextView.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinue();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dihK, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmContinueDialog target = this.target;
    // A second unbind() call fails here instead of dereferencing the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_calcle = null;
    target.tv_continue = null;
    target.tvTitle = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
