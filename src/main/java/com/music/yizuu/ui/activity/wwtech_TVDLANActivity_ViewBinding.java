/*
 * Butter Knife binding for wwtech_TVDLANActivity that fills its view fields from a root view and
 * routes back and refresh clicks to target.onClick. The two clickable views are also kept in
 * fields so that unbind can detach their listeners after clearing the target's references.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_TVDLANActivity_ViewBinding implements Unbinder {
  private wwtech_TVDLANActivity target;

  private View backView;

  private View refreshView;

  @UiThread
  public wwtech_TVDLANActivity_ViewBinding(wwtech_TVDLANActivity target) {
    // With no root given, the window's decor view is used, so the lookups search the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_TVDLANActivity_ViewBinding(final wwtech_TVDLANActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent from the layout, so
    // a layout missing either button fails at bind time.
    view = Utils.findRequiredView(source, R.id.dGBe, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.dGBe, "field 'ivBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dIon, "field 'ivRefresh' and method 'onClick'");
    target.ivRefresh = Utils.castView(view, R.id.dIon, "field 'ivRefresh'", ImageView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four views are only bound, not wired to clicks; a missing one or a wrong type
    // throws.
    target.ivCastLogo = Utils.findRequiredViewAsType(source, R.id.dGRv, "field 'ivCastLogo'", ImageView.class);
    target.tvCastTitle = Utils.findRequiredViewAsType(source, R.id.outline, "field 'tvCastTitle'", TextView.class);
    target.tvWifiAddress = Utils.findRequiredViewAsType(source, R.id.volume_item_container, "field 'tvWifiAddress'", TextView.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.diZi, "field 'rvDevice'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_TVDLANActivity target = this.target;
    // A second unbind call throws, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivRefresh = null;
    target.ivCastLogo = null;
    target.tvCastTitle = null;
    target.tvWifiAddress = null;
    target.rvDevice = null;

    // Listeners are removed so the views no longer reference the activity through the click
    // callbacks.
    backView.setOnClickListener(null);
    backView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
