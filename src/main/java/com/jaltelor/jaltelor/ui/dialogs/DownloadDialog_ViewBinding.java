/*
 * Connects DownloadDialog's views to its fields and routes its two clickable views to onYes and
 * onClose. The constructor looks everything up under one root view and keeps the clickable views
 * so that unbind can detach their listeners and clear the dialog fields. unbind may run only once
 * per binding.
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

public class DownloadDialog_ViewBinding implements Unbinder {
  private DownloadDialog target;

  private View viewYes;

  private View viewClose;

  @UiThread
  public DownloadDialog_ViewBinding(DownloadDialog target) {
    // The window's decor view is the root for every id lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadDialog_ViewBinding(final DownloadDialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.f(source, R.id.dihK, "field 'tv_title'", TextView.class);
    // The yes view serves as both a field and a click source, so it is kept in viewYes for unbind.
    view = Utils.findRequiredView(source, R.id.degh, "field 'tv_yes' and method 'onYes'");
    target.tv_yes = Utils.c(view, R.id.degh, "field 'tv_yes'", TextView.class);
    viewYes = view;
    // ButterKnife's debouncing listener ignores a repeat click that comes right after one it just
    // handled, so one tap gives one onYes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYes();
      }
    });
    target.cb_downloadding_select = Utils.f(source, R.id.dclM, "field 'cb_downloadding_select'", TextView.class);
    view = Utils.findRequiredView(source, R.id.diEw, "method 'onClose'");
    viewClose = view;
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
    DownloadDialog target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_yes = null;
    target.cb_downloadding_select = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, so the views no
    // longer reference it.
    viewYes.setOnClickListener(null);
    viewYes = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
