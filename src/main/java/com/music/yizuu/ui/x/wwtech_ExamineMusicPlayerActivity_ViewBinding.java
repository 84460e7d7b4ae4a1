/*
 * Binds the player activity's view fields by hand, as ButterKnife does. The constructor looks up
 * each required view by id in the source view, which defaults to the window's decor view, casts it
 * to the field's type and assigns it. unbind clears every field once and throws if it is called
 * again.
 */
package com.music.yizuu.ui.x;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_ExamineMusicPlayerActivity_ViewBinding implements Unbinder {
  private wwtech_ExamineMusicPlayerActivity target;

  @UiThread
  public wwtech_ExamineMusicPlayerActivity_ViewBinding(
      wwtech_ExamineMusicPlayerActivity target) {
    // With no source given, it searches the whole window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_ExamineMusicPlayerActivity_ViewBinding(
      wwtech_ExamineMusicPlayerActivity target, View source) {
    // The target is kept so unbind can null the same fields later.
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted name
    // appears in that error.
    target.controlRepeat = Utils.findRequiredViewAsType(source, R.id.dBQf, "field 'controlRepeat'", ImageButton.class);
    target.controlBackward = Utils.findRequiredViewAsType(source, R.id.dBIY, "field 'controlBackward'", ImageButton.class);
    target.controlForward = Utils.findRequiredViewAsType(source, R.id.dBKd, "field 'controlForward'", ImageButton.class);
    target.controlShuffle = Utils.findRequiredViewAsType(source, R.id.dBTN, "field 'controlShuffle'", ImageButton.class);
    target.controlPlaybackPitch = Utils.findRequiredViewAsType(source, R.id.dBMH, "field 'controlPlaybackPitch'", ImageButton.class);
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.djEs, "field 'progressSeekBar'", SeekBar.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.dCdO, "field 'end_time'", TextView.class);
    target.progressCurrentTime = Utils.findRequiredViewAsType(source, R.id.dBYM, "field 'progressCurrentTime'", TextView.class);
    target.playPauseButton = Utils.findRequiredViewAsType(source, R.id.dBLo, "field 'playPauseButton'", ImageButton.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.exo_track_selection_view, "field 'toolbar_title'", TextView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.dGnk, "field 'iv_cover'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.dGBe, "field 'iv_back'", ImageView.class);
    target.playback_controls = Utils.findRequiredViewAsType(source, R.id.dfcd, "field 'playback_controls'", RelativeLayout.class);
    target.ll_bar = Utils.findRequiredViewAsType(source, R.id.dKgn, "field 'll_bar'", LinearLayout.class);
    target.ly_all = Utils.findRequiredViewAsType(source, R.id.dayv, "field 'ly_all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_ExamineMusicPlayerActivity target = this.target;
    // A second unbind finds target null and fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.controlRepeat = null;
    target.controlBackward = null;
    target.controlForward = null;
    target.controlShuffle = null;
    target.controlPlaybackPitch = null;
    target.progressSeekBar = null;
    target.end_time = null;
    target.progressCurrentTime = null;
    target.playPauseButton = null;
    target.toolbar_title = null;
    target.iv_cover = null;
    target.iv_back = null;
    target.playback_controls = null;
    target.ll_bar = null;
    target.ly_all = null;
  }
}
