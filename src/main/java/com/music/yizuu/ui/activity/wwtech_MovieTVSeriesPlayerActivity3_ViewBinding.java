/*
 * Wires the views of the wwtech_MovieTVSeriesPlayerActivity3 screen into that activity's fields as
 * a ButterKnife Unbinder. These include a PlayerView, seek bars, a WebView, gesture layouts and
 * several ad and control containers. The two constructors share one path: the one-argument form
 * passes the window's decor view to the two-argument form, which records the activity and then
 * does one required lookup per field in a fixed order. unbind() must follow one successful
 * construction; it releases the activity and resets the same fields to null, in the same order.
 * Several ids here, such as R.id.dGBe and R.id.dKUQ, are also bound by the
 * wwtech_MovieTVSeriesPlayerActivity2 binding.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.music.yizuu.ui.widget.MyTypeTextView;
import com.music.yizuu.view.ListViewForScrollView;
import com.music.yizuu.view.videogesture.ShowChangeLayout;
import com.music.yizuu.view.videogesture.VideoGestureRelativeLayout;
import com.jaltelor.jaltelor.R;

public class wwtech_MovieTVSeriesPlayerActivity3_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks this binding as already
   * released.
   */
  private wwtech_MovieTVSeriesPlayerActivity3 target;

  @UiThread
  public wwtech_MovieTVSeriesPlayerActivity3_ViewBinding(
      wwtech_MovieTVSeriesPlayerActivity3 target) {
    // Searches from the window's decor view, so the activity must have set its content view first,
    // or the lookup of R.id.dfff, the first one, throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_MovieTVSeriesPlayerActivity3_ViewBinding(wwtech_MovieTVSeriesPlayerActivity3 target,
      View source) {
    // Assigned before the lookups. If one of them throws, fields bound earlier in the list remain
    // set on the activity, and no binding object is returned that could unbind them.
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts the view to the given class. It
    // throws IllegalStateException, with the quoted field text in the message, when the view is
    // missing or of another type. For example, if the view at R.id.dfff is not a PlayerView,
    // construction stops here and none of the other 57 fields are touched.
    target.player_view = Utils.findRequiredViewAsType(source, R.id.dfff, "field 'player_view'", PlayerView.class);
    target.rl_control = Utils.findRequiredViewAsType(source, R.id.dhOj, "field 'rl_control'", RelativeLayout.class);
    target.rl_playerview_container = Utils.findRequiredViewAsType(source, R.id.diBv, "field 'rl_playerview_container'", RelativeLayout.class);
    target.progressCurrentTime = Utils.findRequiredViewAsType(source, R.id.dBYM, "field 'progressCurrentTime'", TextView.class);
    // Both seek bars are required lookups, so source must hold a SeekBar at R.id.djEs and another
    // at R.id.djHs.
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.djEs, "field 'progressSeekBar'", SeekBar.class);
    target.progressSeekBarPip = Utils.findRequiredViewAsType(source, R.id.djHs, "field 'progressSeekBarPip'", SeekBar.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.dCdO, "field 'end_time'", TextView.class);
    target.iv_screen_da = Utils.findRequiredViewAsType(source, R.id.dJBz, "field 'iv_screen_da'", ImageView.class);
    target.ly_screen_da = Utils.findRequiredViewAsType(source, R.id.dcIW, "field 'ly_screen_da'", LinearLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.dGBe, "field 'iv_back'", ImageView.class);
    target.iv_back2 = Utils.findRequiredViewAsType(source, R.id.dGCS, "field 'iv_back2'", ImageView.class);
    target.iv_pip = Utils.findRequiredViewAsType(source, R.id.dIeO, "field 'iv_pip'", ImageView.class);
    target.startOrStop = Utils.findRequiredViewAsType(source, R.id.design_menu_item_action_area, "field 'startOrStop'", ImageView.class);
    target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.dBOE, "field 'control_progress_bar'", ProgressBar.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.chip_group, "field 'btn_retry'", Button.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tt_top_layout_proxy, "field 'tv_title2'", TextView.class);
    // findRequiredView does no cast, so view_progress_bar is only checked for presence and may be
    // any View. The same holds for player_mask, view_cover, iv_downManager and iv_no_ad.
    target.view_progress_bar = Utils.findRequiredView(source, R.id.dfuw, "field 'view_progress_bar'");
    target.ly_button = Utils.findRequiredViewAsType(source, R.id.dbPT, "field 'ly_button'", LinearLayout.class);
    target.ll_down = Utils.findRequiredViewAsType(source, R.id.dKoM, "field 'll_down'", RelativeLayout.class);
    target.ib_save_favorite = Utils.findRequiredViewAsType(source, R.id.dEkC, "field 'ib_save_favorite'", ImageView.class);
    target.ib_share = Utils.findRequiredViewAsType(source, R.id.dEkw, "field 'ib_share'", ImageView.class);
    target.iv_remove_ad = Utils.findRequiredViewAsType(source, R.id.dIri, "field 'iv_remove_ad'", ImageView.class);
    target.ll_adcontainer = Utils.findRequiredViewAsType(source, R.id.dKfR, "field 'll_adcontainer'", LinearLayout.class);
    target.rl_banner_all = Utils.findRequiredViewAsType(source, R.id.dhGD, "field 'rl_banner_all'", RelativeLayout.class);
    target.iv_banner_close = Utils.findRequiredViewAsType(source, R.id.dGCe, "field 'iv_banner_close'", ImageView.class);
    target.ll_ad_stop_view = Utils.findRequiredViewAsType(source, R.id.dKaW, "field 'll_ad_stop_view'", LinearLayout.class);
    target.iv_native_close = Utils.findRequiredViewAsType(source, R.id.dITZ, "field 'iv_native_close'", ImageView.class);
    target.ib_cast = Utils.findRequiredViewAsType(source, R.id.dEiZ, "field 'ib_cast'", ImageView.class);
    target.ib_tv = Utils.findRequiredViewAsType(source, R.id.dEnu, "field 'ib_tv'", ImageView.class);
    target.rl_native_all = Utils.findRequiredViewAsType(source, R.id.dhyZ, "field 'rl_native_all'", RelativeLayout.class);
    target.player_mask = Utils.findRequiredView(source, R.id.dfeK, "field 'player_mask'");
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tt_reward_ad_icon, "field 'tv_subtitle'", TextView.class);
    target.tv_progress_message = Utils.findRequiredViewAsType(source, R.id.tt_bu_img_1, "field 'tv_progress_message'", TextView.class);
    target.tv_episodes = Utils.findRequiredViewAsType(source, R.id.settings, "field 'tv_episodes'", TextView.class);
    // com.jaltelor.jaltelor.R is the same class as the imported R, so the fully qualified form
    // resolves against the same ids as the short form.
    target.tv_episodes_main = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.shortcut, "field 'tv_episodes_main'", TextView.class);
    // The view must be a MyTypeTextView, not just any TextView, or the cast check fails.
    target.tv_already_down = Utils.findRequiredViewAsType(source, R.id.mtrl_picker_title_text, "field 'tv_already_down'", MyTypeTextView.class);
    // R.id.webview must resolve to a WebView under source for construction to finish.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.ly_all_header = Utils.findRequiredViewAsType(source, R.id.dbER, "field 'ly_all_header'", LinearLayout.class);
    target.control_progress_bar2 = Utils.findRequiredViewAsType(source, R.id.dBPM, "field 'control_progress_bar2'", LinearLayout.class);
    // The gesture containers use the app's own classes; the cast checks require the views at
    // R.id.dawn and R.id.dimo to be a VideoGestureRelativeLayout and a ShowChangeLayout.
    target.ly_VG = Utils.findRequiredViewAsType(source, R.id.dawn, "field 'ly_VG'", VideoGestureRelativeLayout.class);
    target.scl = Utils.findRequiredViewAsType(source, R.id.dimo, "field 'scl'", ShowChangeLayout.class);
    target.ivScreenLock = Utils.findRequiredViewAsType(source, R.id.dJEv, "field 'ivScreenLock'", ImageView.class);
    target.iv_stop_show = Utils.findRequiredViewAsType(source, R.id.dJKa, "field 'iv_stop_show'", ImageView.class);
    target.fl_container_board = Utils.findRequiredViewAsType(source, R.id.dDqh, "field 'fl_container_board'", FrameLayout.class);
    target.view_cover = Utils.findRequiredView(source, R.id.view_cover, "field 'view_cover'");
    target.ly_season_select = Utils.findRequiredViewAsType(source, R.id.dcLw, "field 'ly_season_select'", LinearLayout.class);
    target.tv_Season_now = Utils.findRequiredViewAsType(source, R.id.mtrl_picker_fullscreen, "field 'tv_Season_now'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.dKUQ, "field 'listview'", ListViewForScrollView.class);
    target.tv_x_speed = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.wide, "field 'tv_x_speed'", TextView.class);
    target.iv_movie_subtitle = Utils.findRequiredViewAsType(source, R.id.dINg, "field 'iv_movie_subtitle'", ImageView.class);
    target.ly_update_time = Utils.findRequiredViewAsType(source, R.id.dcUe, "field 'ly_update_time'", LinearLayout.class);
    target.tv_up_time = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.unknown, "field 'tv_up_time'", TextView.class);
    target.ly_sub_submit = Utils.findRequiredViewAsType(source, R.id.dcRa, "field 'ly_sub_submit'", LinearLayout.class);
    target.tv_subscribe = Utils.findRequiredViewAsType(source, R.id.tt_reward_ad_download, "field 'tv_subscribe'", TextView.class);
    target.iv_subscribe = Utils.findRequiredViewAsType(source, R.id.dJNk, "field 'iv_subscribe'", ImageView.class);
    target.iv_downManager = Utils.findRequiredView(source, R.id.dHLa, "field 'iv_downManager'");
    target.iv_no_ad = Utils.findRequiredView(source, R.id.dIUi, "field 'iv_no_ad'");
    // This is the last lookup; reaching the end of the constructor means all 58 fields hold
    // non-null views.
    target.iv_remove_ad2 = Utils.findRequiredViewAsType(source, R.id.dIrx, "field 'iv_remove_ad2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    wwtech_MovieTVSeriesPlayerActivity3 target = this.target;
    // Only the first call after construction passes; a second call finds the null stored by the
    // first and throws with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor set, in the same order. Any field added to the
    // constructor needs a matching line here, or its view stays referenced after unbind.
    target.player_view = null;
    target.rl_control = null;
    target.rl_playerview_container = null;
    target.progressCurrentTime = null;
    target.progressSeekBar = null;
    target.progressSeekBarPip = null;
    target.end_time = null;
    target.iv_screen_da = null;
    target.ly_screen_da = null;
    target.iv_back = null;
    target.iv_back2 = null;
    target.iv_pip = null;
    target.startOrStop = null;
    target.control_progress_bar = null;
    target.btn_retry = null;
    target.tv_title2 = null;
    target.view_progress_bar = null;
    target.ly_button = null;
    target.ll_down = null;
    target.ib_save_favorite = null;
    target.ib_share = null;
    target.iv_remove_ad = null;
    target.ll_adcontainer = null;
    target.rl_banner_all = null;
    target.iv_banner_close = null;
    target.ll_ad_stop_view = null;
    target.iv_native_close = null;
    target.ib_cast = null;
    target.ib_tv = null;
    target.rl_native_all = null;
    target.player_mask = null;
    target.tv_subtitle = null;
    target.tv_progress_message = null;
    target.tv_episodes = null;
    target.tv_episodes_main = null;
    target.tv_already_down = null;
    target.webview = null;
    target.ly_all_header = null;
    target.control_progress_bar2 = null;
    target.ly_VG = null;
    target.scl = null;
    target.ivScreenLock = null;
    target.iv_stop_show = null;
    target.fl_container_board = null;
    target.view_cover = null;
    target.ly_season_select = null;
    target.tv_Season_now = null;
    target.listview = null;
    target.tv_x_speed = null;
    target.iv_movie_subtitle = null;
    target.ly_update_time = null;
    target.tv_up_time = null;
    target.ly_sub_submit = null;
    target.tv_subscribe = null;
    target.iv_subscribe = null;
    target.iv_downManager = null;
    target.iv_no_ad = null;
    target.iv_remove_ad2 = null;
  }
}
