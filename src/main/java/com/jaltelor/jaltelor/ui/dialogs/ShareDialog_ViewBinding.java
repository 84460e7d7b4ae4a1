/*
 * Connects ShareDialog's five TextViews to their layout ids and sends clicks on the share-link,
 * copy and close views to the single handler onViewClicked, which tells them apart by id. Each
 * click listener is a library debouncing listener, so rapid repeat taps are suppressed. unbind()
 * nulls the fields and detaches the three listeners.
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

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View shareLinkView;

  private View copyView;

  private View closeView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // Title and description are display-only and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dihK, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.dgwN, "field 'tvDes'", TextView.class);
    // For views that are both fields and click targets, the view is found once, cast into the
    // field, and kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.dcgV, "field 'tvShareLink' and method 'onViewClicked'");
    target.tvShareLink = Utils.castView(view, R.id.dcgV, "field 'tvShareLink'", TextView.class);
    shareLinkView = view;
    // The clicked view itself is passed on, since onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.diSs, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.diSs, "field 'tvCopy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dDSF, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.dDSF, "field 'tvClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // unbind() may run only once; the second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDes = null;
    target.tvShareLink = null;
    target.tvCopy = null;
    target.tvClose = null;

    shareLinkView.setOnClickListener(null);
    shareLinkView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
