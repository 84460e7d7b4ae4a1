/*
 * Binds the views of a wwtech_MovieTVSeriesPlayerActivity2 screen to that activity's fields, and
 * clears them again, as a ButterKnife Unbinder. A constructor looks up each view by resource id
 * inside a source view and writes it straight into the activity's field, so those fields must be
 * reachable from this package. unbind() undoes the work once: it drops the stored activity and
 * sets every bound field back to null. The constructor has to run after the layout is in place and
 * before any code reads the fields.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.yizuu.view.ListViewForScrollView;
import com.jaltelor.jaltelor.R;

public class wwtech_MovieTVSeriesPlayerActivity2_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it becomes null after unbind(), which is how a
   * repeated unbind is detected.
   */
  private wwtech_MovieTVSeriesPlayerActivity2 target;

  @UiThread
  public wwtech_MovieTVSeriesPlayerActivity2_ViewBinding(
      wwtech_MovieTVSeriesPlayerActivity2 target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_MovieTVSeriesPlayerActivity2_ViewBinding(wwtech_MovieTVSeriesPlayerActivity2 target,
      View source) {
    // Stored before any lookup, so if a later lookup throws, the fields already assigned stay on
    // the activity.
    this.target = target;

    // Each lookup throws IllegalStateException, with a message that includes the quoted field
    // text, when the id is absent under source or the view is not of the given class. Lookups run
    // in order and stop at the first failure.
    target.listview = Utils.findRequiredViewAsType(source, R.id.dKUQ, "field 'listview'", ListViewForScrollView.class);
    target.ly_header_all = Utils.findRequiredViewAsType(source, R.id.dbUl, "field 'ly_header_all'", LinearLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.exo_track_selection_view, "field 'toolbar_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.dGBe, "field 'iv_back'", ImageView.class);
    target.iv_icon_play = Utils.findRequiredViewAsType(source, R.id.dHky, "field 'iv_icon_play'", ImageView.class);
    target.ly_save_favorite = Utils.findRequiredViewAsType(source, R.id.dcHR, "field 'ly_save_favorite'", LinearLayout.class);
    target.ly_season_select = Utils.findRequiredViewAsType(source, R.id.dcLw, "field 'ly_season_select'", LinearLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.disM, "field 'scroll_view'", ScrollView.class);
    target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.dBOE, "field 'control_progress_bar'", ProgressBar.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.chip_group, "field 'btn_retry'", Button.class);
    target.ib_save_favorite = Utils.findRequiredViewAsType(source, R.id.dEkC, "field 'ib_save_favorite'", ImageView.class);
    target.tv_rate_num = Utils.findRequiredViewAsType(source, R.id.tt_bu_name, "field 'tv_rate_num'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tt_video_traffic_tip_layout, "field 'tv_type'", TextView.class);
    target.tv_des_no_eps = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.right_icon, "field 'tv_des_no_eps'", TextView.class);
    target.tv_stars = Utils.findRequiredViewAsType(source, R.id.tt_playable_ad_close, "field 'tv_stars'", TextView.class);
    target.tv_county = Utils.findRequiredViewAsType(source, R.id.pin, "field 'tv_county'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'tv_description'", TextView.class);
    target.tv_Season_now = Utils.findRequiredViewAsType(source, R.id.mtrl_picker_fullscreen, "field 'tv_Season_now'", TextView.class);
    target.iv_bg_cover = Utils.findRequiredViewAsType(source, R.id.dGOH, "field 'iv_bg_cover'", ImageView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.dGnk, "field 'iv_cover'", ImageView.class);
    target.ly_no_data_num = Utils.findRequiredViewAsType(source, R.id.dbns, "field 'ly_no_data_num'", LinearLayout.class);
    target.tv_more_info = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.tag_unhandled_key_listeners, "field 'tv_more_info'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_MovieTVSeriesPlayerActivity2 target = this.target;
    // A second call sees the null left by the first and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object itself is still
    // referenced.
    target.listview = null;
    target.ly_header_all = null;
    target.toolbar_title = null;
    target.iv_back = null;
    target.iv_icon_play = null;
    target.ly_save_favorite = null;
    target.ly_season_select = null;
    target.scroll_view = null;
    target.control_progress_bar = null;
    target.btn_retry = null;
    target.ib_save_favorite = null;
    target.tv_rate_num = null;
    target.tv_type = null;
    target.tv_des_no_eps = null;
    target.tv_stars = null;
    target.tv_county = null;
    target.tv_description = null;
    target.tv_Season_now = null;
    target.iv_bg_cover = null;
    target.iv_cover = null;
    target.ly_no_data_num = null;
    target.tv_more_info = null;
  }
}
