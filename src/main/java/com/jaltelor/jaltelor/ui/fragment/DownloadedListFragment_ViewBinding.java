/*
 * Connects DownloadedListFragment's view fields and its retry click to the views in its root, and
 * undoes both on unbind. The retry button is looked up once, stored both as btnRetry and in
 * retryView, and given a debouncing listener that calls retryClick. unbind nulls the fields,
 * detaches that listener and drops retryView, and may run only once.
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

public class DownloadedListFragment_ViewBinding implements Unbinder {
  private DownloadedListFragment target;

  private View retryView;

  @UiThread
  public DownloadedListFragment_ViewBinding(final DownloadedListFragment target, View source) {
    this.target = target;

    target.rcyv = Utils.findRequiredViewAsType(source, R.id.ddXd, "field 'rcyv'", RecyclerView.class);
    target.ly_progress = Utils.findRequiredView(source, R.id.dBry, "field 'ly_progress'");
    View view;
    // One lookup serves both the field and the click method, so the description names both and the
    // missing-view error mentions each.
    view = Utils.findRequiredView(source, R.id.dexB, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dexB, "field 'btnRetry'", Button.class);
    retryView = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap starts one reload
    // instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    DownloadedListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyv = null;
    target.ly_progress = null;
    target.btnRetry = null;
    target.tv_select_all = null;
    target.tv_delete = null;
    target.ly_button = null;

    // Detaching the listener drops its reference to the fragment, which would otherwise stay
    // reachable from the button.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
