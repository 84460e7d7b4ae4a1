/*
 * Fills the view fields of wwtech_MovieTVSeriesPlayerActivity with views found in its layout, and
 * clears them again, following the ButterKnife Unbinder contract. The one-argument constructor
 * delegates to the two-argument one, with the window's decor view as the search root. That
 * constructor stores the activity and runs 44 required lookups in sequence; any one of them aborts
 * construction if its view is missing or of the wrong type. unbind() may be called once, and
 * resets the same 44 fields.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.music.yizuu.view.videogesture.ShowChangeLayout;
import com.music.yizuu.view.videogesture.VideoGestureRelativeLayout;
import com.jaltelor.jaltelor.R;

public class wwtech_MovieTVSeriesPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind uses the null to reject a second call.
   */
  private wwtech_MovieTVSeriesPlayerActivity target;

  @UiThread
  public wwtech_MovieTVSeriesPlayerActivity_ViewBinding(
      wwtech_MovieTVSeriesPlayerActivity target) {
    // Views are searched under the decor view, so call this only after the content view is set, or
    // the R.id.dfff lookup fails first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_MovieTVSeriesPlayerActivity_ViewBinding(wwtech_MovieTVSeriesPlayerActivity target,
      View source) {
    // Stored before the lookups. If one throws partway, earlier fields keep their views and no
    // binding object is left to clear them.
    this.target = target;

    // Each call resolves the id under source and checks the view's class. A missing or wrong view
    // raises IllegalStateException carrying the quoted field text. So if R.id.dawn were absent,
    // the 42 fields before ly_VG would already be set when construction fails.
    target.player_view = Utils.findRequiredViewAsType(source, R.id.dfff, "field 'player_view'", PlayerView.class);
    target.rl_control = Utils.findRequiredViewAsType(source, R.id.dhOj, "field 'rl_control'", RelativeLayout.class);
    target.rl_playerview_container = Utils.findRequiredViewAsType(source, R.id.diBv, "field 'rl_playerview_container'", RelativeLayout.class);
    target.progressCurrentTime = Utils.findRequiredViewAsType(source, R.id.dBYM, "field 'progressCurrentTime'", TextView.class);
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.djEs, "field 'progressSeekBar'", SeekBar.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.dCdO, "field 'end_time'", TextView.class);
    target.iv_screen_da = Utils.findRequiredViewAsType(source, R.id.dJBz, "field 'iv_screen_da'", ImageView.class);
    target.ly_screen_da = Utils.findRequiredViewAsType(source, R.id.dcIW, "field 'ly_screen_da'", LinearLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.dGBe, "field 'iv_back'", ImageView.class);
    target.iv_back2 = Utils.findRequiredViewAsType(source, R.id.dGCS, "field 'iv_back2'", ImageView.class);
    target.startOrStop = Utils.findRequiredViewAsType(source, R.id.design_menu_item_action_area, "field 'startOrStop'", ImageView.class);
    target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.dBOE, "field 'control_progress_bar'", ProgressBar.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.chip_group, "field 'btn_retry'", Button.class);
    // tv_movie_info1 through tv_movie_info5 name their ids partly through com.jaltelor.jaltelor.R
    // and partly through the short R. That is the same imported class, so all five resolve against
    // one resource table.
    target.tv_movie_info1 = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.text, "field 'tv_movie_info1'", TextView.class);
    target.tv_movie_info2 = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.text2, "field 'tv_movie_info2'", TextView.class);
    target.tv_movie_info3 = Utils.findRequiredViewAsType(source, R.id.textEnd, "field 'tv_movie_info3'", TextView.class);
    target.tv_movie_info4 = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.textSpacerNoButtons, "field 'tv_movie_info4'", TextView.class);
    target.tv_movie_info5 = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.textSpacerNoTitle, "field 'tv_movie_info5'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tv_title'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tt_top_layout_proxy, "field 'tv_title2'", TextView.class);
    target.tv_stars_num = Utils.findRequiredViewAsType(source, R.id.tt_playable_pb_view, "field 'tv_stars_num'", TextView.class);
    target.ly_movie_info = Utils.findRequiredViewAsType(source, R.id.dbhk, "field 'ly_movie_info'", LinearLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.disM, "field 'scroll_view'", ScrollView.class);
    // findRequiredView skips the class check, so view_progress_bar only has to exist under source.
    target.view_progress_bar = Utils.findRequiredView(source, R.id.dfuw, "field 'view_progress_bar'");
    target.ly_button = Utils.findRequiredViewAsType(source, R.id.dbPT, "field 'ly_button'", LinearLayout.class);
    target.ll_down = Utils.findRequiredViewAsType(source, R.id.dKoM, "field 'll_down'", RelativeLayout.class);
    target.ib_save_favorite = Utils.findRequiredViewAsType(source, R.id.dEkC, "field 'ib_save_favorite'", ImageView.class);
    target.ib_share = Utils.findRequiredViewAsType(source, R.id.dEkw, "field 'ib_share'", ImageView.class);
    // Only binds the RecyclerView; no adapter or layout manager is attached in this class.
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dgXX, "field 'rcyv'", RecyclerView.class);
    target.iv_stars = Utils.findRequiredViewAsType(source, R.id.dJIa, "field 'iv_stars'", ImageView.class);
    target.ll_ad_view = Utils.findRequiredViewAsType(source, R.id.dKef, "field 'll_ad_view'", LinearLayout.class);
    target.ll_adcontainer = Utils.findRequiredViewAsType(source, R.id.dKfR, "field 'll_adcontainer'", LinearLayout.class);
    target.rl_banner_all = Utils.findRequiredViewAsType(source, R.id.dhGD, "field 'rl_banner_all'", RelativeLayout.class);
    target.iv_banner_close = Utils.findRequiredViewAsType(source, R.id.dGCe, "field 'iv_banner_close'", ImageView.class);
    target.ll_ad_stop_view = Utils.findRequiredViewAsType(source, R.id.dKaW, "field 'll_ad_stop_view'", LinearLayout.class);
    target.iv_native_close = Utils.findRequiredViewAsType(source, R.id.dITZ, "field 'iv_native_close'", ImageView.class);
    target.rl_native_all = Utils.findRequiredViewAsType(source, R.id.dhyZ, "field 'rl_native_all'", RelativeLayout.class);
    target.iv_movie_subtitle = Utils.findRequiredViewAsType(source, R.id.dINg, "field 'iv_movie_subtitle'", ImageView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tt_reward_ad_icon, "field 'tv_subtitle'", TextView.class);
    target.ib_cast = Utils.findRequiredViewAsType(source, R.id.dEiZ, "field 'ib_cast'", ImageView.class);
    target.ib_tv = Utils.findRequiredViewAsType(source, R.id.dEnu, "field 'ib_tv'", ImageView.class);
    target.ivScreenLock = Utils.findRequiredViewAsType(source, R.id.dJEv, "field 'ivScreenLock'", ImageView.class);
    // ly_VG and scl must be instances of the app's VideoGestureRelativeLayout and
    // ShowChangeLayout, or of subclasses, for the cast checks to pass.
    target.ly_VG = Utils.findRequiredViewAsType(source, R.id.dawn, "field 'ly_VG'", VideoGestureRelativeLayout.class);
    target.scl = Utils.findRequiredViewAsType(source, R.id.dimo, "field 'scl'", ShowChangeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local because this.target is nulled before the fields are cleared.
    wwtech_MovieTVSeriesPlayerActivity target = this.target;
    // Second and later calls fail here, since the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the 44 constructor assignments, so after unbind the activity holds no view from this
    // layout through these fields.
    target.player_view = null;
    target.rl_control = null;
    target.rl_playerview_container = null;
    target.progressCurrentTime = null;
    target.progressSeekBar = null;
    target.end_time = null;
    target.iv_screen_da = null;
    target.ly_screen_da = null;
    target.iv_back = null;
    target.iv_back2 = null;
    target.startOrStop = null;
    target.control_progress_bar = null;
    target.btn_retry = null;
    target.tv_movie_info1 = null;
    target.tv_movie_info2 = null;
    target.tv_movie_info3 = null;
    target.tv_movie_info4 = null;
    target.tv_movie_info5 = null;
    target.tv_title = null;
    target.tv_title2 = null;
    target.tv_stars_num = null;
    target.ly_movie_info = null;
    target.scroll_view = null;
    target.view_progress_bar = null;
    target.ly_button = null;
    target.ll_down = null;
    target.ib_save_favorite = null;
    target.ib_share = null;
    target.rcyv = null;
    target.iv_stars = null;
    target.ll_ad_view = null;
    target.ll_adcontainer = null;
    target.rl_banner_all = null;
    target.iv_banner_close = null;
    target.ll_ad_stop_view = null;
    target.iv_native_close = null;
    target.rl_native_all = null;
    target.iv_movie_subtitle = null;
    target.tv_subtitle = null;
    target.ib_cast = null;
    target.ib_tv = null;
    target.ivScreenLock = null;
    target.ly_VG = null;
    target.scl = null;
  }
}
