/*
 * Connects CoverDialog's three annotated views to the dialog. The constructor finds each id in the
 * source view, stores it in the dialog's field, and gives it a debounced listener that passes the
 * clicked view to onViewClicked. unbind() undoes this once, clearing the fields and listeners, and
 * a second call throws.
 */
package com.jaltelor.jaltelor.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class CoverDialog_ViewBinding implements Unbinder {
  private CoverDialog target;

  /**
   * Kept only so unbind() can remove the listener installed on this view.
   */
  private View viewCover;

  private View viewClose;

  private View viewRoot;

  @UiThread
  public CoverDialog_ViewBinding(CoverDialog target) {
    // With no explicit source, lookups search the dialog window's decor view, so the dialog's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoverDialog_ViewBinding(final CoverDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, so a layout change
    // shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.desr, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.desr, "field 'ivCover'", ImageView.class);
    viewCover = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dIDE, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.dIDE, "field 'ivClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daNL, "field 'lay_root' and method 'onViewClicked'");
    target.lay_root = Utils.castView(view, R.id.daNL, "field 'lay_root'", RelativeLayout.class);
    viewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoverDialog target = this.target;
    // target doubles as the bound flag; it is cleared first, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.ivClose = null;
    target.lay_root = null;

    // Each anonymous listener holds the dialog, so removing them drops that reference from the
    // views.
    viewCover.setOnClickListener(null);
    viewCover = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
