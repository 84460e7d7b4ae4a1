/*
 * Looks up the player screen's views by resource id under one root view and stores each one in the
 * matching field of a wwtech_MoviePlayerActivity2, then sets those fields back to null in unbind.
 * The constructor must run after the activity's layout has been inflated, because every lookup is
 * required and fails if its view is missing. unbind is meant to be called once, when the views are
 * no longer needed, so the activity stops holding them. Every field the constructor assigns is
 * nulled in unbind, in the same order, so a new field has to be added in both places.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.music.yizuu.ui.widget.MyTypeTextView;
import com.music.yizuu.view.videogesture.ShowChangeLayout;
import com.music.yizuu.view.videogesture.VideoGestureRelativeLayout;
import com.jaltelor.jaltelor.R;

public class wwtech_MoviePlayerActivity2_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private wwtech_MoviePlayerActivity2 target;

    /**
     * Convenience entry point for the activity itself.
     */
    @UiThread
    public wwtech_MoviePlayerActivity2_ViewBinding(wwtech_MoviePlayerActivity2 target) {
        // Uses the window's decor view as the lookup root, so ids are searched across the whole
        // window rather than one sub-layout; the window must already hold the inflated content.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any view can serve as root: each Butter Knife lookup searches that view's subtree and casts
     * the result, throwing IllegalStateException with the quoted field description in its message
     * when the id is absent or the view has the wrong class. A failure part-way leaves the earlier
     * fields assigned and the later ones untouched.
     */
    @UiThread
    public wwtech_MoviePlayerActivity2_ViewBinding(wwtech_MoviePlayerActivity2 target, View view) {
        this.target = target;
        // The class argument is checked at runtime, so the view at this id must be an ExoPlayer
        // PlayerView or a subclass of it.
        target.player_view = Utils.findRequiredViewAsType(view, R.id.dfff, "field 'player_view'", PlayerView.class);
        target.rl_control = Utils.findRequiredViewAsType(view, R.id.dhOj, "field 'rl_control'", RelativeLayout.class);
        target.rl_playerview_container = Utils.findRequiredViewAsType(view, R.id.diBv, "field 'rl_playerview_container'", RelativeLayout.class);
        target.progressCurrentTime = Utils.findRequiredViewAsType(view, R.id.dBYM, "field 'progressCurrentTime'", TextView.class);
        target.progressSeekBar = Utils.findRequiredViewAsType(view, R.id.djEs, "field 'progressSeekBar'", SeekBar.class);
        target.progressSeekBarPip = Utils.findRequiredViewAsType(view, R.id.djHs, "field 'progressSeekBarPip'", SeekBar.class);
        target.end_time = Utils.findRequiredViewAsType(view, R.id.dCdO, "field 'end_time'", TextView.class);
        target.iv_screen_da = Utils.findRequiredViewAsType(view, R.id.dJBz, "field 'iv_screen_da'", ImageView.class);
        target.ly_screen_da = Utils.findRequiredViewAsType(view, R.id.dcIW, "field 'ly_screen_da'", LinearLayout.class);
        target.iv_back = Utils.findRequiredViewAsType(view, R.id.dGBe, "field 'iv_back'", ImageView.class);
        target.iv_back2 = Utils.findRequiredViewAsType(view, R.id.dGCS, "field 'iv_back2'", ImageView.class);
        target.iv_pip = Utils.findRequiredViewAsType(view, R.id.dIeO, "field 'iv_pip'", ImageView.class);
        target.startOrStop = Utils.findRequiredViewAsType(view, R.id.design_menu_item_action_area, "field 'startOrStop'", ImageView.class);
        target.control_progress_bar = Utils.findRequiredViewAsType(view, R.id.dBOE, "field 'control_progress_bar'", ProgressBar.class);
        target.btn_retry = Utils.findRequiredViewAsType(view, R.id.chip_group, "field 'btn_retry'", Button.class);
        target.iv_remove_ad2 = Utils.findRequiredViewAsType(view, R.id.dIrx, "field 'iv_remove_ad2'", ImageView.class);
        target.fl_container_board = Utils.findRequiredViewAsType(view, R.id.dDqh, "field 'fl_container_board'", FrameLayout.class);
        // This lookup passes an integer literal instead of an R.id field; it resolves the same way
        // and must equal the id the inflated layout gives the view, or the required lookup throws.
        target.view_cover = Utils.findRequiredView(view, 2131298345, "field 'view_cover'");
        target.tv_title2 = Utils.findRequiredViewAsType(view, R.id.tt_top_layout_proxy, "field 'tv_title2'", TextView.class);
        // findRequiredView does no cast, so view_cover, view_progress_bar and player_mask accept
        // any View subclass.
        target.view_progress_bar = Utils.findRequiredView(view, R.id.dfuw, "field 'view_progress_bar'");
        target.ly_button = Utils.findRequiredViewAsType(view, R.id.dbPT, "field 'ly_button'", LinearLayout.class);
        target.ll_down = Utils.findRequiredViewAsType(view, R.id.dKoM, "field 'll_down'", RelativeLayout.class);
        target.ib_save_favorite = Utils.findRequiredViewAsType(view, R.id.dEkC, "field 'ib_save_favorite'", ImageView.class);
        target.ib_share = Utils.findRequiredViewAsType(view, R.id.dEkw, "field 'ib_share'", ImageView.class);
        target.iv_remove_ad = Utils.findRequiredViewAsType(view, R.id.dIri, "field 'iv_remove_ad'", ImageView.class);
        target.ll_adcontainer = Utils.findRequiredViewAsType(view, R.id.dKfR, "field 'll_adcontainer'", LinearLayout.class);
        target.rl_banner_all = Utils.findRequiredViewAsType(view, R.id.dhGD, "field 'rl_banner_all'", RelativeLayout.class);
        target.iv_banner_close = Utils.findRequiredViewAsType(view, R.id.dGCe, "field 'iv_banner_close'", ImageView.class);
        target.ll_ad_stop_view = Utils.findRequiredViewAsType(view, R.id.dKaW, "field 'll_ad_stop_view'", LinearLayout.class);
        target.iv_native_close = Utils.findRequiredViewAsType(view, R.id.dITZ, "field 'iv_native_close'", ImageView.class);
        target.ib_cast = Utils.findRequiredViewAsType(view, R.id.dEiZ, "field 'ib_cast'", ImageView.class);
        target.ib_tv = Utils.findRequiredViewAsType(view, R.id.dEnu, "field 'ib_tv'", ImageView.class);
        target.rl_native_all = Utils.findRequiredViewAsType(view, R.id.dhyZ, "field 'rl_native_all'", RelativeLayout.class);
        target.iv_movie_subtitle = Utils.findRequiredViewAsType(view, R.id.dINg, "field 'iv_movie_subtitle'", ImageView.class);
        target.iv_recommend_right = Utils.findRequiredViewAsType(view, R.id.dIlT, "field 'iv_recommend_right'", ImageView.class);
        target.player_mask = Utils.findRequiredView(view, R.id.dfeK, "field 'player_mask'");
        target.tv_subtitle = Utils.findRequiredViewAsType(view, R.id.tt_reward_ad_icon, "field 'tv_subtitle'", TextView.class);
        target.tv_progress_message = Utils.findRequiredViewAsType(view, R.id.tt_bu_img_1, "field 'tv_progress_message'", TextView.class);
        // The layout must inflate the app's MyTypeTextView here; a plain TextView at this id would
        // fail the type check.
        target.tv_already_down = Utils.findRequiredViewAsType(view, R.id.mtrl_picker_title_text, "field 'tv_already_down'", MyTypeTextView.class);
        target.webview = Utils.findRequiredViewAsType(view, 2131298364, "field 'webview'", WebView.class);
        target.control_progress_bar2 = Utils.findRequiredViewAsType(view, R.id.dBPM, "field 'control_progress_bar2'", LinearLayout.class);
        // Both gesture widgets are app classes, so the layout must declare these exact types or
        // subclasses of them for the casts to pass.
        target.ly_VG = Utils.findRequiredViewAsType(view, R.id.dawn, "field 'ly_VG'", VideoGestureRelativeLayout.class);
        target.scl = Utils.findRequiredViewAsType(view, R.id.dimo, "field 'scl'", ShowChangeLayout.class);
        target.ivScreenLock = Utils.findRequiredViewAsType(view, R.id.dJEv, "field 'ivScreenLock'", ImageView.class);
        target.lv_movie_more = Utils.findRequiredViewAsType(view, R.id.dauU, "field 'lv_movie_more'", RecyclerView.class);
        // The fully qualified R names the same class as the import, so this id resolves like the
        // others.
        target.tv_x_speed = Utils.findRequiredViewAsType(view, com.jaltelor.jaltelor.R.id.wide, "field 'tv_x_speed'", TextView.class);
        target.iv_stop_show = Utils.findRequiredViewAsType(view, R.id.dJKa, "field 'iv_stop_show'", ImageView.class);
        target.rl_recommend = Utils.findRequiredViewAsType(view, R.id.diJY, "field 'rl_recommend'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // The field is copied into a local and nulled before the views are cleared, so a second
        // call finds null and throws instead of clearing twice.
        wwtech_MoviePlayerActivity2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After these assignments, code in the activity that still reads these fields gets null,
        // so it must not touch views once unbind has run.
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
        target.iv_remove_ad2 = null;
        target.fl_container_board = null;
        target.view_cover = null;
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
        target.iv_movie_subtitle = null;
        target.iv_recommend_right = null;
        target.player_mask = null;
        target.tv_subtitle = null;
        target.tv_progress_message = null;
        target.tv_already_down = null;
        target.webview = null;
        target.control_progress_bar2 = null;
        target.ly_VG = null;
        target.scl = null;
        target.ivScreenLock = null;
        target.lv_movie_more = null;
        target.tv_x_speed = null;
        target.iv_stop_show = null;
        target.rl_recommend = null;
    }
}
