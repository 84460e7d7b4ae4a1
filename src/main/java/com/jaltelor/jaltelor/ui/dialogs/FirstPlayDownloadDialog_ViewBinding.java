/*
 * Wires FirstPlayDownloadDialog to its layout by assigning tvTitle, tvDownload and tvClose. The
 * two button views double as click targets, and their debounced listeners call onDownload and
 * onClose. unbind reverses this once, clearing fields and listeners; calling it again throws
 * IllegalStateException.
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

/**
 * Binds FirstPlayDownloadDialog's title and its two buttons, each wired straight to its own handler.
 */
public class FirstPlayDownloadDialog_ViewBinding implements Unbinder {
  private FirstPlayDownloadDialog target;

  private View downloadView;

  private View closeView;

  @UiThread
  public FirstPlayDownloadDialog_ViewBinding(FirstPlayDownloadDialog target) {
    // The dialog window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstPlayDownloadDialog_ViewBinding(final FirstPlayDownloadDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dihK, "field 'tvTitle'", TextView.class);
    // One view serves as both the tvDownload field and the onDownload target. findRequiredView
    // throws if the id is absent, and castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.deMB, "field 'tvDownload' and method 'onDownload'");
    target.tvDownload = Utils.castView(view, R.id.deMB, "field 'tvDownload'", TextView.class);
    // Kept so unbind can still detach the listener after the field is cleared.
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.dDSF, "field 'tvClose' and method 'onClose'");
    target.tvClose = Utils.castView(view, R.id.dDSF, "field 'tvClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstPlayDownloadDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDownload = null;
    target.tvClose = null;

    // The saved view references let the listeners be removed even though the dialog's fields were
    // just nulled.
    downloadView.setOnClickListener(null);
    downloadView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
