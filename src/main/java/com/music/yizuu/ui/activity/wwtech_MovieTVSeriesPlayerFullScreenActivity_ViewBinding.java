/*
 * Fills the full-screen player activity's view fields from its layout and clears them again. The
 * one-argument constructor passes the activity window's decor view as the search root to the
 * two-argument constructor. That constructor looks up each view by resource id, checks its class
 * and writes it into the matching field of the target. unbind() reverses this and works only once:
 * afterwards the binding holds no target and every field it set on the activity is null. All
 * lookups happen in the constructor, so the layout must already be in place when the binding is
 * created.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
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
import com.music.yizuu.view.videogesture.ShowChangeLayout;
import com.music.yizuu.view.videogesture.VideoGestureRelativeLayout;
import com.jaltelor.jaltelor.R;

public class wwtech_MovieTVSeriesPlayerFullScreenActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. The constructor sets it and unbind() clears it, and
   * unbind() treats null as the sign that it has already run.
   */
  private wwtech_MovieTVSeriesPlayerFullScreenActivity target;

  @UiThread
  public wwtech_MovieTVSeriesPlayerFullScreenActivity_ViewBinding(
      wwtech_MovieTVSeriesPlayerFullScreenActivity target) {
    // Searching from the decor view covers the whole window, so the activity's content view must
    // be set before this constructor is called or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_MovieTVSeriesPlayerFullScreenActivity_ViewBinding(
      wwtech_MovieTVSeriesPlayerFullScreenActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent or
    // the view is not of the given class. A layout that drops or retypes one of these views
    // therefore fails at binding time rather than at first use.
    target.rl_playerview_container = Utils.findRequiredViewAsType(source, R.id.diBv, "field 'rl_playerview_container'", RelativeLayout.class);
    target.player_view = Utils.findRequiredViewAsType(source, R.id.dfff, "field 'player_view'", PlayerView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tt_reward_ad_icon, "field 'tv_subtitle'", TextView.class);
    target.rl_control = Utils.findRequiredViewAsType(source, R.id.dhOj, "field 'rl_control'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.dGBe, "field 'iv_back'", ImageView.class);
    target.iv_back2 = Utils.findRequiredViewAsType(source, R.id.dGCS, "field 'iv_back2'", ImageView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tt_top_layout_proxy, "field 'tv_title2'", TextView.class);
    target.iv_movie_subtitle = Utils.findRequiredViewAsType(source, R.id.dINg, "field 'iv_movie_subtitle'", ImageView.class);
    // view_progress_bar is bound as a plain View with no class check, so any view type under this
    // id is accepted.
    target.view_progress_bar = Utils.findRequiredView(source, R.id.dfuw, "field 'view_progress_bar'");
    target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.dBOE, "field 'control_progress_bar'", ProgressBar.class);
    target.progressSeekBarPip = Utils.findRequiredViewAsType(source, R.id.djHs, "field 'progressSeekBarPip'", SeekBar.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.chip_group, "field 'btn_retry'", Button.class);
    target.ly_button = Utils.findRequiredViewAsType(source, R.id.dbPT, "field 'ly_button'", LinearLayout.class);
    target.startOrStop = Utils.findRequiredViewAsType(source, R.id.design_menu_item_action_area, "field 'startOrStop'", ImageView.class);
    target.progressCurrentTime = Utils.findRequiredViewAsType(source, R.id.dBYM, "field 'progressCurrentTime'", TextView.class);
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.djEs, "field 'progressSeekBar'", SeekBar.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.dCdO, "field 'end_time'", TextView.class);
    target.ly_screen_da = Utils.findRequiredViewAsType(source, R.id.dcIW, "field 'ly_screen_da'", LinearLayout.class);
    target.iv_screen_da = Utils.findRequiredViewAsType(source, R.id.dJBz, "field 'iv_screen_da'", ImageView.class);
    target.iv_screen_da2 = Utils.findRequiredViewAsType(source, R.id.dJDa, "field 'iv_screen_da2'", ImageView.class);
    target.ly_VG = Utils.findRequiredViewAsType(source, R.id.dawn, "field 'ly_VG'", VideoGestureRelativeLayout.class);
    target.scl = Utils.findRequiredViewAsType(source, R.id.dimo, "field 'scl'", ShowChangeLayout.class);
    target.ivScreenLock = Utils.findRequiredViewAsType(source, R.id.dJEv, "field 'ivScreenLock'", ImageView.class);
    target.tv_down = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'tv_down'", ImageView.class);
    target.next_player = Utils.findRequiredViewAsType(source, R.id.denI, "field 'next_player'", ImageButton.class);
    target.iv_pip = Utils.findRequiredViewAsType(source, R.id.dIeO, "field 'iv_pip'", ImageView.class);
    target.rl_native_all = Utils.findRequiredViewAsType(source, R.id.dhyZ, "field 'rl_native_all'", RelativeLayout.class);
    target.ll_ad_stop_view = Utils.findRequiredViewAsType(source, R.id.dKaW, "field 'll_ad_stop_view'", LinearLayout.class);
    target.iv_native_close = Utils.findRequiredViewAsType(source, R.id.dITZ, "field 'iv_native_close'", ImageView.class);
    target.tv_already_down = Utils.findRequiredViewAsType(source, R.id.mtrl_picker_title_text, "field 'tv_already_down'", MyTypeTextView.class);
    target.rl_banner_all = Utils.findRequiredViewAsType(source, R.id.dhGD, "field 'rl_banner_all'", RelativeLayout.class);
    target.ll_adcontainer = Utils.findRequiredViewAsType(source, R.id.dKfR, "field 'll_adcontainer'", LinearLayout.class);
    target.iv_banner_close = Utils.findRequiredViewAsType(source, R.id.dGCe, "field 'iv_banner_close'", ImageView.class);
    // The id is written with the fully qualified R class, but it is the same R imported above, so
    // this lookup behaves like the others.
    target.tv_x_speed = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.wide, "field 'tv_x_speed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared before the view fields are reset, while those
    // fields are still reached through the local.
    wwtech_MovieTVSeriesPlayerFullScreenActivity target = this.target;
    // A second unbind() throws here instead of writing nulls again into an activity that is
    // already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its view tree. Any activity code that
    // touches these fields after unbind() sees null.
    target.rl_playerview_container = null;
    target.player_view = null;
    target.tv_subtitle = null;
    target.rl_control = null;
    target.iv_back = null;
    target.iv_back2 = null;
    target.tv_title2 = null;
    target.iv_movie_subtitle = null;
    target.view_progress_bar = null;
    target.control_progress_bar = null;
    target.progressSeekBarPip = null;
    target.btn_retry = null;
    target.ly_button = null;
    target.startOrStop = null;
    target.progressCurrentTime = null;
    target.progressSeekBar = null;
    target.end_time = null;
    target.ly_screen_da = null;
    target.iv_screen_da = null;
    target.iv_screen_da2 = null;
    target.ly_VG = null;
    target.scl = null;
    target.ivScreenLock = null;
    target.tv_down = null;
    target.next_player = null;
    target.iv_pip = null;
    target.rl_native_all = null;
    target.ll_ad_stop_view = null;
    target.iv_native_close = null;
    target.tv_already_down = null;
    target.rl_banner_all = null;
    target.ll_adcontainer = null;
    target.iv_banner_close = null;
    target.tv_x_speed = null;
  }
}
