/*
 * Binds the player screen's views by id from a root view into the activity's fields, and clears
 * them again in unbind. The one-argument constructor uses the window's decor view as that root, so
 * it works only after the content view is set. Every lookup is required: a missing id or a view of
 * another type stops binding with an exception naming the field. No listeners are attached here;
 * the activity sets its own click handlers after binding.
 */
package com.music.yizuu.ui.x;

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
import com.jaltelor.jaltelor.R;

public class wwtech_ExamineMainMoviePlayerActivity_ViewBinding implements Unbinder {
	private wwtech_ExamineMainMoviePlayerActivity target;

	@UiThread
	public wwtech_ExamineMainMoviePlayerActivity_ViewBinding(wwtech_ExamineMainMoviePlayerActivity target) {
		// The decor view is the window's top view, so ids anywhere in the content layout are
		// found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public wwtech_ExamineMainMoviePlayerActivity_ViewBinding(wwtech_ExamineMainMoviePlayerActivity target, View source) {
		this.target = target;

		target.player_view = Utils.findRequiredViewAsType(source, R.id.dfff, "field 'player_view'", PlayerView.class);
		target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.djEs, "field 'progressSeekBar'", SeekBar.class);
		target.end_time = Utils.findRequiredViewAsType(source, R.id.dCdO, "field 'end_time'", TextView.class);
		target.progressCurrentTime = Utils.findRequiredViewAsType(source, R.id.dBYM, "field 'progressCurrentTime'", TextView.class);
		target.startOrStop = Utils.findRequiredViewAsType(source, R.id.design_menu_item_action_area, "field 'startOrStop'", ImageView.class);
		target.rl_control = Utils.findRequiredViewAsType(source, R.id.dhOj, "field 'rl_control'", RelativeLayout.class);
		target.tv_tltle = Utils.findRequiredViewAsType(source, R.id.tt_video_current_time, "field 'tv_tltle'", TextView.class);
		target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tt_reward_ad_appname_backup, "field 'tv_sub'", TextView.class);
		target.tv_genres = Utils.findRequiredViewAsType(source, R.id.smaato_sdk_video_icon_view_id, "field 'tv_genres'", TextView.class);
		target.tv_release = Utils.findRequiredViewAsType(source, R.id.tt_bu_video_score, "field 'tv_release'", TextView.class);
		target.tv_description = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'tv_description'", TextView.class);
		// Shares the chip_group id with the fragment binding's retry button; lookups are scoped to
		// source, so each layout resolves its own view.
		target.btn_retry = Utils.findRequiredViewAsType(source, R.id.chip_group, "field 'btn_retry'", Button.class);
		target.ly_button = Utils.findRequiredViewAsType(source, R.id.dbPT, "field 'ly_button'", LinearLayout.class);
		target.iv_back = Utils.findRequiredViewAsType(source, R.id.dGBe, "field 'iv_back'", ImageView.class);
		target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.dBOE, "field 'control_progress_bar'", ProgressBar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		wwtech_ExamineMainMoviePlayerActivity target = this.target;
		// Guards against unbinding twice; after the first call this.target is null and a repeat
		// throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// After these assignments the activity no longer references the view tree, and any code
		// reading these fields sees null.
		target.player_view = null;
		target.progressSeekBar = null;
		target.end_time = null;
		target.progressCurrentTime = null;
		target.startOrStop = null;
		target.rl_control = null;
		target.tv_tltle = null;
		target.tv_sub = null;
		target.tv_genres = null;
		target.tv_release = null;
		target.tv_description = null;
		target.btn_retry = null;
		target.ly_button = null;
		target.iv_back = null;
		target.control_progress_bar = null;
	}
}
