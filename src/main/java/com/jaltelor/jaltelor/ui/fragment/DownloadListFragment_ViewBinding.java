/*
 * The constructor resolves six views from source with ButterKnife's Utils, and every lookup is
 * required, so a layout missing any of these ids fails during binding rather than leaving a null
 * field. It is created through ButterKnife.bind on the freshly inflated view, and unbind may run
 * once; after that the fragment's view fields are null again.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

/**
 * Binds the fragment's view fields and routes retry-button clicks to retryClick. unbind() releases all
 * of them.
 */
public class DownloadListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind so a repeated call hits the IllegalStateException.
   */
  private DownloadListFragment target;

  private View retryView;

  @UiThread
  public DownloadListFragment_ViewBinding(final DownloadListFragment target, View source) {
    this.target = target;

    target.rcyv = Utils.findRequiredViewAsType(source, R.id.ddXd, "field 'rcyv'", RecyclerView.class);
    // Looked up as a plain View because the field is declared as View, so no cast is applied.
    target.ly_progress = Utils.findRequiredView(source, R.id.dBry, "field 'ly_progress'");
    View view;
    // This one view is cast to btnRetry and also gets the click listener. It is kept in retryView
    // so unbind() can detach that listener.
    view = Utils.findRequiredView(source, R.id.dexB, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dexB, "field 'btnRetry'", Button.class);
    retryView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick, so one quick double
    // tap does not run retryClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.retryClick();
      }
    });
    target.tv_select_all = Utils.findRequiredViewAsType(source, R.id.dJur, "field 'tv_select_all'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.dcXC, "field 'tv_delete'", TextView.class);
    target.ly_button = Utils.findRequiredViewAsType(source, R.id.dAyd, "field 'ly_button'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, and code that touches them must run only
    // between binding and unbind.
    target.rcyv = null;
    target.ly_progress = null;
    target.btnRetry = null;
    target.tv_select_all = null;
    target.tv_delete = null;
    target.ly_button = null;

    // retryView still holds the button after btnRetry is nulled, so the listener, which captures
    // target, can be detached.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
