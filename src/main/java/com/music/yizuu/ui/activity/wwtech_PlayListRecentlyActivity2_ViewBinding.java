/*
 * Looks up the views of a wwtech_PlayListRecentlyActivity2 layout, stores them in the activity's
 * fields and wires four of them to the activity's onViewClicked(View). The one-argument
 * constructor searches the window's decor view, while the two-argument one can search any root
 * view. Every lookup is required, so construction must come after the layout is in place, and it
 * fails on a missing or wrongly typed view. unbind undoes this exactly once: it drops the activity
 * reference, nulls each bound field and detaches the four click listeners.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_PlayListRecentlyActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the binding as already
   * cleared.
   */
  private wwtech_PlayListRecentlyActivity2 target;

  /**
   * One field is kept for each clickable view so that unbind can still remove its listener after
   * the activity's own field has been nulled.
   */
  private View ivBackView;

  private View tvMovieDeleteView;

  private View tvTvDeleteView;

  private View tvMusicDeleteView;

  @UiThread
  public wwtech_PlayListRecentlyActivity2_ViewBinding(
      wwtech_PlayListRecentlyActivity2 target) {
    // Uses the decor view as the search root, so the activity must already have its content view
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_PlayListRecentlyActivity2_ViewBinding(final wwtech_PlayListRecentlyActivity2 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent under source, and its
    // message uses the given description. castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.dGBe, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.dGBe, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession. It passes the
    // clicked View on, so the activity's single onViewClicked can tell the back arrow apart from
    // the three delete labels.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.exo_track_selection_view, "field 'toolbarTitle'", TextView.class);
    target.ivIconPlay = Utils.findRequiredViewAsType(source, R.id.dHky, "field 'ivIconPlay'", ImageView.class);
    target.redPoint = Utils.findRequiredViewAsType(source, R.id.dgdE, "field 'redPoint'", TextView.class);
    target.lyHeaderAll = Utils.findRequiredViewAsType(source, R.id.dbUl, "field 'lyHeaderAll'", LinearLayout.class);
    target.tvTitleMovie = Utils.findRequiredViewAsType(source, R.id.tt_video_ad_finish_cover_image, "field 'tvTitleMovie'", TextView.class);
    // The movie section's delete label follows the same pattern as the back arrow and reaches the
    // same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tt_video_ad_full_screen, "field 'tvTitleMovieDelete' and method 'onViewClicked'");
    target.tvTitleMovieDelete = Utils.castView(view, R.id.tt_video_ad_full_screen, "field 'tvTitleMovieDelete'", TextView.class);
    tvMovieDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvMovies = Utils.findRequiredViewAsType(source, R.id.didI, "field 'rvMovies'", RecyclerView.class);
    target.rlMovies = Utils.findRequiredViewAsType(source, R.id.dhxi, "field 'rlMovies'", RelativeLayout.class);
    target.tvTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_video_btn_ad_image_tv, "field 'tvTitleTv'", TextView.class);
    // The TV section's delete label also reaches the shared handler. The music label below is
    // wired the same way.
    view = Utils.findRequiredView(source, R.id.tt_video_close, "field 'tvTitleTvDelete' and method 'onViewClicked'");
    target.tvTitleTvDelete = Utils.castView(view, R.id.tt_video_close, "field 'tvTitleTvDelete'", TextView.class);
    tvTvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvTv = Utils.findRequiredViewAsType(source, R.id.dihK, "field 'rvTv'", RecyclerView.class);
    target.rlTvs = Utils.findRequiredViewAsType(source, R.id.diWm, "field 'rlTvs'", RelativeLayout.class);
    target.tvTitleMusic = Utils.findRequiredViewAsType(source, R.id.tt_video_ad_logo_image, "field 'tvTitleMusic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_video_ad_name, "field 'tvTitleMusicDelete' and method 'onViewClicked'");
    target.tvTitleMusicDelete = Utils.castView(view, R.id.tt_video_ad_name, "field 'tvTitleMusicDelete'", TextView.class);
    tvMusicDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvMusic = Utils.findRequiredViewAsType(source, R.id.dieq, "field 'rvMusic'", RecyclerView.class);
    target.rlMusic = Utils.findRequiredViewAsType(source, R.id.dhyF, "field 'rlMusic'", RelativeLayout.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'adContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_PlayListRecentlyActivity2 target = this.target;
    // A second unbind finds target already null and throws here, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity fields are reset, so any later call sees the
    // binding as finished.
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.ivIconPlay = null;
    target.redPoint = null;
    target.lyHeaderAll = null;
    target.tvTitleMovie = null;
    target.tvTitleMovieDelete = null;
    target.rvMovies = null;
    target.rlMovies = null;
    target.tvTitleTv = null;
    target.tvTitleTvDelete = null;
    target.rvTv = null;
    target.rlTvs = null;
    target.tvTitleMusic = null;
    target.tvTitleMusicDelete = null;
    target.rvMusic = null;
    target.rlMusic = null;
    target.adContainer = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity, so the views no longer keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMovieDeleteView.setOnClickListener(null);
    tvMovieDeleteView = null;
    tvTvDeleteView.setOnClickListener(null);
    tvTvDeleteView = null;
    tvMusicDeleteView.setOnClickListener(null);
    tvMusicDeleteView = null;
  }
}
