/*
 * Binds the toolbar, the playing icon and the list of wwtech_RecomdActivity from either its decor
 * view or a given root. Every lookup is required and typed, so a missing or mismatched view throws
 * during construction. Only the playing icon gets a click listener, and it forwards to the
 * activity's no-argument onViewClicked. unbind works once: it nulls the three fields, removes that
 * listener and refuses a second call.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.yizuu.ui.irecyclerview.IRecyclerView;
import com.jaltelor.jaltelor.R;

public class wwtech_RecomdActivity_ViewBinding implements Unbinder {
  private wwtech_RecomdActivity target;

  /**
   * Kept so unbind can still detach the click listener after target.ivPlaying has been nulled.
   */
  private View ivPlayingView;

  @UiThread
  public wwtech_RecomdActivity_ViewBinding(wwtech_RecomdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_RecomdActivity_ViewBinding(final wwtech_RecomdActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.exo_shutter, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.dFRC, "field 'ivPlaying' and method 'onViewClicked'");
    target.ivPlaying = Utils.castView(view, R.id.dFRC, "field 'ivPlaying'", ImageView.class);
    ivPlayingView = view;
    // Debounced so rapid repeat taps are dropped. The handler takes no View because this is the
    // only clickable binding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.dKRL, "field 'listView'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_RecomdActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivPlaying = null;
    target.listView = null;

    ivPlayingView.setOnClickListener(null);
    ivPlayingView = null;
  }
}
