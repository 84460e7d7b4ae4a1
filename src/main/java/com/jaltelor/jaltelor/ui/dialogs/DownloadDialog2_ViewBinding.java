/*
 * Binds DownloadDialog2's start button, close button and description text from the dialog's view
 * tree. Both buttons get debounced listeners that call onDownload and onClose without arguments,
 * while the description is a plain field lookup. unbind() runs once, clearing the three fields and
 * both listeners.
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

public class DownloadDialog2_ViewBinding implements Unbinder {
  private DownloadDialog2 target;

  private View viewStartAll;

  private View viewClose;

  @UiThread
  public DownloadDialog2_ViewBinding(DownloadDialog2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadDialog2_ViewBinding(final DownloadDialog2 target, View source) {
    this.target = target;

    View view;
    // Start and close need their View kept for unbind(), so each uses findRequiredView followed by
    // castView instead of one typed lookup.
    view = Utils.findRequiredView(source, R.id.dkbK, "field 'tv_start_all' and method 'onDownload'");
    target.tv_start_all = Utils.castView(view, R.id.dkbK, "field 'tv_start_all'", TextView.class);
    viewStartAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.dDSF, "field 'tvClose' and method 'onClose'");
    target.tvClose = Utils.castView(view, R.id.dDSF, "field 'tvClose'", TextView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    // No listener is attached here, so no View is saved and unbind() only nulls the field.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dihK, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadDialog2 target = this.target;
    // A second unbind() throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_start_all = null;
    target.tvClose = null;
    target.tvDesc = null;

    viewStartAll.setOnClickListener(null);
    viewStartAll = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
