/*
 * Binds the tab dialog's close icon, grid and root layout, and sends clicks on both the icon and
 * the root layout to onClose. Both clickable views are remembered so that unbind can detach their
 * listeners before it drops the field references.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_TabSelectDialog_ViewBinding implements Unbinder {
  private wwtech_TabSelectDialog target;

  private View closeView;

  private View rootView;

  @UiThread
  public wwtech_TabSelectDialog_ViewBinding(wwtech_TabSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_TabSelectDialog_ViewBinding(final wwtech_TabSelectDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so both clickable ids must be present in the
    // layout.
    view = Utils.findRequiredView(source, R.id.dGgT, "field 'iv_close' and method 'onClose'");
    target.iv_close = Utils.castView(view, R.id.dGgT, "field 'iv_close'", ImageView.class);
    closeView = view;
    // The debouncing listener filters out rapid repeated taps before calling onClose.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClose();
      }
    });
    target.rv_tab = Utils.findRequiredViewAsType(source, R.id.digD, "field 'rv_tab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.diLb, "field 'rl_root' and method 'onClose'");
    target.rl_root = Utils.castView(view, R.id.diLb, "field 'rl_root'", RelativeLayout.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_TabSelectDialog target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.rv_tab = null;
    target.rl_root = null;

    // Removing both listeners breaks their references to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
