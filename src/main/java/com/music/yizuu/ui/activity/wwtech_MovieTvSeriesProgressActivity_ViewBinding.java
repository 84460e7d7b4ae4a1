/*
 * Finds the progress screen's back button, toolbar title, play icon and list by resource id under
 * a root view and stores each in the matching activity field, throwing if one is missing or of the
 * wrong class. The one-argument form uses the window's decor view as the root, and unbind nulls
 * the four fields.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_MovieTvSeriesProgressActivity_ViewBinding implements Unbinder {
  private wwtech_MovieTvSeriesProgressActivity target;

  @UiThread
  public wwtech_MovieTvSeriesProgressActivity_ViewBinding(wwtech_MovieTvSeriesProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_MovieTvSeriesProgressActivity_ViewBinding(wwtech_MovieTvSeriesProgressActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.dGBe, "field 'iv_back'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.exo_track_selection_view, "field 'toolbar_title'", TextView.class);
    target.iv_icon_play = Utils.findRequiredViewAsType(source, R.id.dHky, "field 'iv_icon_play'", ImageView.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dgXX, "field 'rcyv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_MovieTvSeriesProgressActivity target = this.target;
    // The target is cleared on the first unbind, so any later call fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.toolbar_title = null;
    target.iv_icon_play = null;
    target.rcyv = null;
  }
}
