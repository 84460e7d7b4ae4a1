/*
 * Attaches UpgradeAdsDialog to its layout. It assigns the three text fields and hooks the
 * remove-ads and close views to onSubmitClick and onClose with debounced listeners. Those two
 * views act as both fields and click targets, so each is looked up once and reused. unbind clears
 * the fields and listeners and may be called only once.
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
 * Binds UpgradeAdsDialog's text views and routes the two clicks to onSubmitClick() and onClose().
 */
public class UpgradeAdsDialog_ViewBinding implements Unbinder {
  private UpgradeAdsDialog target;

  private View submitView;
  private View closeView;

  @UiThread
  public UpgradeAdsDialog_ViewBinding(UpgradeAdsDialog target) {
    // The dialog window's decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeAdsDialog_ViewBinding(final UpgradeAdsDialog target, View source) {
    this.target = target;

    target.tvDesc = Utils.f(source, R.id.dihK, "field 'tvDesc'", TextView.class);
    View view;
    // findRequiredView throws when the id is absent, so a layout without the button fails here at
    // bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.dKwR, "field 'tv_remove_ads' and method 'onSubmitClick'");
    target.tv_remove_ads = Utils.c(view, R.id.dKwR, "field 'tv_remove_ads'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dhLz, "field 'tvClose' and method 'onClose'");
    target.tvClose = Utils.c(view, R.id.dhLz, "field 'tvClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeAdsDialog target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tv_remove_ads = null;
    target.tvClose = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture the dialog.
    submitView.setOnClickListener(null);
    submitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
