/*
 * Binds fifteen PlayerActivity view fields to views under a root: playback buttons, seek bar, time
 * labels, cover, toolbar views and layout containers. unbind sets the same fifteen back to null.
 * Each field is assigned from a Utils.f call given the view id, a description naming the field and
 * the expected view class. The one-argument constructor uses the window's decor view as the root,
 * which holds the activity's content.
 */
package com.jaltelor.jaltelor.ui.x;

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

public class PlayerActivity_ViewBinding implements Unbinder {
  private PlayerActivity target;

  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target) {
    // getDecorView gives the top-level view of the window, so the activity's whole layout lies
    // under this root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target, View source) {
    this.target = target;

    // Each class passed here has to fit the field it fills. For example, controlRepeat is an
    // ImageButton and progressSeekBar is a SeekBar.
    target.controlRepeat = Utils.f(source, R.id.dkOx, "field 'controlRepeat'", ImageButton.class);
    target.controlBackward = Utils.f(source, R.id.dCBE, "field 'controlBackward'", ImageButton.class);
    target.controlForward = Utils.f(source, R.id.dbMH, "field 'controlForward'", ImageButton.class);
    target.controlShuffle = Utils.f(source, R.id.djMP, "field 'controlShuffle'", ImageButton.class);
    target.controlPlaybackPitch = Utils.f(source, R.id.dFZa, "field 'controlPlaybackPitch'", ImageButton.class);
    target.progressSeekBar = Utils.f(source, R.id.daUC, "field 'progressSeekBar'", SeekBar.class);
    target.end_time = Utils.f(source, R.id.dcAG, "field 'end_time'", TextView.class);
    target.progressCurrentTime = Utils.f(source, R.id.dHrT, "field 'progressCurrentTime'", TextView.class);
    target.playPauseButton = Utils.f(source, R.id.dfei, "field 'playPauseButton'", ImageButton.class);
    target.toolbar_title = Utils.f(source, R.id.dEzi, "field 'toolbar_title'", TextView.class);
    target.iv_cover = Utils.f(source, R.id.desr, "field 'iv_cover'", ImageView.class);
    // iv_back and ly_all are typed ImageView and LinearLayout here, narrower than the plain View
    // fields FaqDetailActivity binds to the same ids.
    target.iv_back = Utils.f(source, R.id.dcQx, "field 'iv_back'", ImageView.class);
    target.playback_controls = Utils.f(source, R.id.djsy, "field 'playback_controls'", RelativeLayout.class);
    target.ll_bar = Utils.f(source, R.id.djHs, "field 'll_bar'", LinearLayout.class);
    target.ly_all = Utils.f(source, R.id.dKrB, "field 'ly_all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerActivity target = this.target;
    // unbind may run only once: target is cleared before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fields are null and must not be used until the views are bound again.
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
