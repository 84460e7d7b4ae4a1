/*
 * Finds the trailer player screen's seventeen views by resource id under a root view and stores
 * each in the matching field of the target activity, cast to that field's type; unbind later sets
 * all those fields back to null. The one-argument constructor passes the activity window's decor
 * view as the root to the two-argument one, which does the lookups. A binding can be released only
 * once: unbind clears its own target reference first, so a second call throws
 * IllegalStateException.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jaltelor.jaltelor.R;

public class wwtech_MovieTrailerPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; it is set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private wwtech_MovieTrailerPlayerActivity target;

  @UiThread
  public wwtech_MovieTrailerPlayerActivity_ViewBinding(wwtech_MovieTrailerPlayerActivity target) {
    // The decor view is the window's top-level view, so every view of the activity's content can
    // be found under it, provided the content view was set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_MovieTrailerPlayerActivity_ViewBinding(wwtech_MovieTrailerPlayerActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent under source or the view is
    // not of the given class, so binding stops at the first view the layout lacks.
    target.player_view = Utils.findRequiredViewAsType(source, R.id.dfff, "field 'player_view'", PlayerView.class);
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.djEs, "field 'progressSeekBar'", SeekBar.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.dCdO, "field 'end_time'", TextView.class);
    target.progressCurrentTime = Utils.findRequiredViewAsType(source, R.id.dBYM, "field 'progressCurrentTime'", TextView.class);
    target.startOrStop = Utils.findRequiredViewAsType(source, R.id.design_menu_item_action_area, "field 'startOrStop'", ImageView.class);
    target.rl_control = Utils.findRequiredViewAsType(source, R.id.dhOj, "field 'rl_control'", RelativeLayout.class);
    target.tv_tltle = Utils.findRequiredViewAsType(source, R.id.tt_video_current_time, "field 'tv_tltle'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.peekHeight, "field 'tv_count'", TextView.class);
    target.tv_list_title = Utils.findRequiredViewAsType(source, R.id.startVertical, "field 'tv_list_title'", TextView.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.chip_group, "field 'btn_retry'", Button.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.dGBe, "field 'iv_back'", ImageView.class);
    target.ly_button = Utils.findRequiredViewAsType(source, R.id.dbPT, "field 'ly_button'", LinearLayout.class);
    target.ly_screen_da = Utils.findRequiredViewAsType(source, R.id.dcIW, "field 'ly_screen_da'", LinearLayout.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dbuG, "field 'ly_progress'", LinearLayout.class);
    target.rl_playerview_container = Utils.findRequiredViewAsType(source, R.id.diBv, "field 'rl_playerview_container'", RelativeLayout.class);
    target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.dBOE, "field 'control_progress_bar'", ProgressBar.class);
    target.rv_trailer = Utils.findRequiredViewAsType(source, R.id.digi, "field 'rv_trailer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_MovieTrailerPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so a second unbind hits the check above and throws
    // instead of clearing the fields again.
    this.target = null;

    // Dropping these references lets the activity's views be released even while this binding
    // object is still held.
    target.player_view = null;
    target.progressSeekBar = null;
    target.end_time = null;
    target.progressCurrentTime = null;
    target.startOrStop = null;
    target.rl_control = null;
    target.tv_tltle = null;
    target.tv_count = null;
    target.tv_list_title = null;
    target.btn_retry = null;
    target.iv_back = null;
    target.ly_button = null;
    target.ly_screen_da = null;
    target.ly_progress = null;
    target.rl_playerview_container = null;
    target.control_progress_bar = null;
    target.rv_trailer = null;
  }
}
