/*
 * Looks up each view the full-screen player activity uses under a root view and stores it into
 * that activity's fields, then sets those fields back to null on unbind. The one-argument
 * constructor passes the window's decor view as the root, and the two-argument one does the
 * lookups. Binding must happen after the activity's content exists, and unbind can succeed only
 * once.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.widget.Button;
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
import com.music.yizuu.view.videogesture.ShowChangeLayout;
import com.music.yizuu.view.videogesture.VideoGestureRelativeLayout;
import com.jaltelor.jaltelor.R;

public class BackgroundPlayerFullScreenActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind, and is null afterwards. That null is how a
   * repeated unbind is detected.
   */
  private BackgroundPlayerFullScreenActivity target;

  @UiThread
  public BackgroundPlayerFullScreenActivity_ViewBinding(
      BackgroundPlayerFullScreenActivity target) {
    // Searching from the decor view means every id below must be reachable anywhere in the
    // activity's window. If the content view is not set yet, the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackgroundPlayerFullScreenActivity_ViewBinding(BackgroundPlayerFullScreenActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // string names the field in that error, so a missing player view reports 'field player_view'.
    target.rl_playerview_container = Utils.findRequiredViewAsType(source, R.id.diBv, "field 'rl_playerview_container'", RelativeLayout.class);
    target.player_view = Utils.findRequiredViewAsType(source, R.id.dfff, "field 'player_view'", PlayerView.class);
    target.rl_control = Utils.findRequiredViewAsType(source, R.id.dhOj, "field 'rl_control'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.dGBe, "field 'iv_back'", ImageView.class);
    target.iv_back2 = Utils.findRequiredViewAsType(source, R.id.dGCS, "field 'iv_back2'", ImageView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tt_top_layout_proxy, "field 'tv_title2'", TextView.class);
    // Unlike the others, this one has no class check, so any kind of view under this id is
    // accepted.
    target.view_progress_bar = Utils.findRequiredView(source, R.id.dfuw, "field 'view_progress_bar'");
    target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.dBOE, "field 'control_progress_bar'", ProgressBar.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.chip_group, "field 'btn_retry'", Button.class);
    target.ly_button = Utils.findRequiredViewAsType(source, R.id.dbPT, "field 'ly_button'", LinearLayout.class);
    target.startOrStop = Utils.findRequiredViewAsType(source, R.id.design_menu_item_action_area, "field 'startOrStop'", ImageView.class);
    target.progressCurrentTime = Utils.findRequiredViewAsType(source, R.id.dBYM, "field 'progressCurrentTime'", TextView.class);
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.djEs, "field 'progressSeekBar'", SeekBar.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.dCdO, "field 'end_time'", TextView.class);
    target.iv_screen_da = Utils.findRequiredViewAsType(source, R.id.dJBz, "field 'iv_screen_da'", ImageView.class);
    target.ly_VG = Utils.findRequiredViewAsType(source, R.id.dawn, "field 'ly_VG'", VideoGestureRelativeLayout.class);
    target.scl = Utils.findRequiredViewAsType(source, R.id.dimo, "field 'scl'", ShowChangeLayout.class);
    target.ivScreenLock = Utils.findRequiredViewAsType(source, R.id.dJEv, "field 'ivScreenLock'", ImageView.class);
    target.tv_down = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'tv_down'", ImageView.class);
    target.rl_native_all = Utils.findRequiredViewAsType(source, R.id.dhyZ, "field 'rl_native_all'", RelativeLayout.class);
    target.ll_ad_stop_view = Utils.findRequiredViewAsType(source, R.id.dKaW, "field 'll_ad_stop_view'", LinearLayout.class);
    target.iv_native_close = Utils.findRequiredViewAsType(source, R.id.dITZ, "field 'iv_native_close'", ImageView.class);
  }

  /**
   * Drops every view reference so the activity stops holding its views after this call. CallSuper
   * means an override must still call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    BackgroundPlayerFullScreenActivity target = this.target;
    // A second call finds target already null and fails here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 22 fields the constructor assigns, so a field added there must also be
    // cleared here.
    target.rl_playerview_container = null;
    target.player_view = null;
    target.rl_control = null;
    target.iv_back = null;
    target.iv_back2 = null;
    target.tv_title2 = null;
    target.view_progress_bar = null;
    target.control_progress_bar = null;
    target.btn_retry = null;
    target.ly_button = null;
    target.startOrStop = null;
    target.progressCurrentTime = null;
    target.progressSeekBar = null;
    target.end_time = null;
    target.iv_screen_da = null;
    target.ly_VG = null;
    target.scl = null;
    target.ivScreenLock = null;
    target.tv_down = null;
    target.rl_native_all = null;
    target.ll_ad_stop_view = null;
    target.iv_native_close = null;
  }
}
