/*
 * Binds the activity's annotated view fields to views looked up by ID, and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view; the two-argument
 * one searches any given root. Every lookup is required, so a missing ID or a wrong view type
 * fails during binding instead of leaving a null field.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_MovieTVSeriesDownloadManagerActivity_ViewBinding implements Unbinder {
  private wwtech_MovieTVSeriesDownloadManagerActivity target;

  @UiThread
  public wwtech_MovieTVSeriesDownloadManagerActivity_ViewBinding(
      wwtech_MovieTVSeriesDownloadManagerActivity target) {
    // Delegates with the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_MovieTVSeriesDownloadManagerActivity_ViewBinding(
      wwtech_MovieTVSeriesDownloadManagerActivity target, View source) {
    this.target = target;

    target.ly_season_select = Utils.findRequiredViewAsType(source, R.id.dcLw, "field 'ly_season_select'", LinearLayout.class);
    target.tv_Season_now = Utils.findRequiredViewAsType(source, R.id.mtrl_picker_fullscreen, "field 'tv_Season_now'", TextView.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dgXX, "field 'rcyv'", RecyclerView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.exo_track_selection_view, "field 'toolbar_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.dGBe, "field 'iv_back'", ImageView.class);
    // ly_all is declared as a plain View, so no type cast is checked for it.
    target.ly_all = Utils.findRequiredView(source, R.id.dayv, "field 'ly_all'");
    target.tv_download_all = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.search_edit_frame, "field 'tv_download_all'", TextView.class);
    target.tv_manage_task = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.tabMode, "field 'tv_manage_task'", TextView.class);
    target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.dBOE, "field 'control_progress_bar'", LinearLayout.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.chip_group, "field 'btn_retry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_MovieTVSeriesDownloadManagerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.ly_season_select = null;
    target.tv_Season_now = null;
    target.rcyv = null;
    target.toolbar_title = null;
    target.iv_back = null;
    target.ly_all = null;
    target.tv_download_all = null;
    target.tv_manage_task = null;
    target.control_progress_bar = null;
    target.btn_retry = null;
  }
}
