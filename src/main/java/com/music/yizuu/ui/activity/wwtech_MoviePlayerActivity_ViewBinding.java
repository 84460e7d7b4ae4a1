/*
 * Binds the views of a wwtech_MoviePlayerActivity from an inflated view tree into that activity's
 * fields and releases them again in unbind. Every lookup is required, so the constructor only
 * succeeds once the activity's layout holds each id with the expected view class. unbind may run
 * once and clears each field that the constructor set.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.webkit.WebView;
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
import com.music.yizuu.ui.widget.MyTypeTextView;
import com.music.yizuu.view.videogesture.ShowChangeLayout;
import com.music.yizuu.view.videogesture.VideoGestureRelativeLayout;
import com.jaltelor.jaltelor.R;

public class wwtech_MoviePlayerActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the binding as spent.
     */
    private wwtech_MoviePlayerActivity target;

    /**
     * Used when the activity binds itself.
     */
    @UiThread
    public wwtech_MoviePlayerActivity_ViewBinding(wwtech_MoviePlayerActivity target) {
        // Searches from the decor view, which covers every view in the window, so the content view
        // has to be set before this call.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each Butter Knife lookup raises IllegalStateException naming the quoted field when its id is
     * missing or the found view is not an instance of the given class. Assignments happen in
     * order, so on a failure the fields bound earlier stay set.
     */
    @UiThread
    public wwtech_MoviePlayerActivity_ViewBinding(wwtech_MoviePlayerActivity target, View view) {
        this.target = target;
        // PlayerView comes from ExoPlayer; the layout entry at this id must inflate that class or
        // a subclass.
        target.player_view = Utils.findRequiredViewAsType(view, R.id.dfff, "field 'player_view'", PlayerView.class);
        target.rl_control = Utils.findRequiredViewAsType(view, R.id.dhOj, "field 'rl_control'", RelativeLayout.class);
        target.rl_playerview_container = Utils.findRequiredViewAsType(view, R.id.diBv, "field 'rl_playerview_container'", RelativeLayout.class);
        target.progressCurrentTime = Utils.findRequiredViewAsType(view, R.id.dBYM, "field 'progressCurrentTime'", TextView.class);
        target.progressSeekBar = Utils.findRequiredViewAsType(view, R.id.djEs, "field 'progressSeekBar'", SeekBar.class);
        target.end_time = Utils.findRequiredViewAsType(view, R.id.dCdO, "field 'end_time'", TextView.class);
        target.iv_screen_da = Utils.findRequiredViewAsType(view, R.id.dJBz, "field 'iv_screen_da'", ImageView.class);
        target.ly_screen_da = Utils.findRequiredViewAsType(view, R.id.dcIW, "field 'ly_screen_da'", LinearLayout.class);
        target.iv_back = Utils.findRequiredViewAsType(view, R.id.dGBe, "field 'iv_back'", ImageView.class);
        target.iv_back2 = Utils.findRequiredViewAsType(view, R.id.dGCS, "field 'iv_back2'", ImageView.class);
        target.startOrStop = Utils.findRequiredViewAsType(view, R.id.design_menu_item_action_area, "field 'startOrStop'", ImageView.class);
        target.control_progress_bar = Utils.findRequiredViewAsType(view, R.id.dBOE, "field 'control_progress_bar'", ProgressBar.class);
        target.btn_retry = Utils.findRequiredViewAsType(view, R.id.chip_group, "field 'btn_retry'", Button.class);
        // rl_more_info must be a RelativeLayout in this layout, otherwise construction stops here
        // with a type error.
        target.rl_more_info = Utils.findRequiredViewAsType(view, R.id.dhvv, "field 'rl_more_info'", RelativeLayout.class);
        target.tv_title2 = Utils.findRequiredViewAsType(view, R.id.tt_top_layout_proxy, "field 'tv_title2'", TextView.class);
        // The untyped lookup accepts any View, which suits fields declared only as View such as
        // view_progress_bar and player_mask.
        target.view_progress_bar = Utils.findRequiredView(view, R.id.dfuw, "field 'view_progress_bar'");
        target.ly_button = Utils.findRequiredViewAsType(view, R.id.dbPT, "field 'ly_button'", LinearLayout.class);
        target.ll_down = Utils.findRequiredViewAsType(view, R.id.dKoM, "field 'll_down'", RelativeLayout.class);
        target.ib_save_favorite = Utils.findRequiredViewAsType(view, R.id.dEkC, "field 'ib_save_favorite'", ImageView.class);
        target.ib_share = Utils.findRequiredViewAsType(view, R.id.dEkw, "field 'ib_share'", ImageView.class);
        target.ll_adcontainer = Utils.findRequiredViewAsType(view, R.id.dKfR, "field 'll_adcontainer'", LinearLayout.class);
        target.rl_banner_all = Utils.findRequiredViewAsType(view, R.id.dhGD, "field 'rl_banner_all'", RelativeLayout.class);
        target.iv_banner_close = Utils.findRequiredViewAsType(view, R.id.dGCe, "field 'iv_banner_close'", ImageView.class);
        target.ll_ad_stop_view = Utils.findRequiredViewAsType(view, R.id.dKaW, "field 'll_ad_stop_view'", LinearLayout.class);
        target.iv_native_close = Utils.findRequiredViewAsType(view, R.id.dITZ, "field 'iv_native_close'", ImageView.class);
        target.ib_cast = Utils.findRequiredViewAsType(view, R.id.dEiZ, "field 'ib_cast'", ImageView.class);
        target.ib_tv = Utils.findRequiredViewAsType(view, R.id.dEnu, "field 'ib_tv'", ImageView.class);
        target.rl_native_all = Utils.findRequiredViewAsType(view, R.id.dhyZ, "field 'rl_native_all'", RelativeLayout.class);
        target.iv_movie_subtitle = Utils.findRequiredViewAsType(view, R.id.dINg, "field 'iv_movie_subtitle'", ImageView.class);
        target.player_mask = Utils.findRequiredView(view, R.id.dfeK, "field 'player_mask'");
        target.tv_subtitle = Utils.findRequiredViewAsType(view, R.id.tt_reward_ad_icon, "field 'tv_subtitle'", TextView.class);
        target.tv_progress_message = Utils.findRequiredViewAsType(view, R.id.tt_bu_img_1, "field 'tv_progress_message'", TextView.class);
        // The cast targets the app's MyTypeTextView, so an ordinary TextView at this id is
        // rejected.
        target.tv_already_down = Utils.findRequiredViewAsType(view, R.id.mtrl_picker_title_text, "field 'tv_already_down'", MyTypeTextView.class);
        // Looked up with an integer literal rather than an R.id field; the number must match the
        // id the inflated layout assigns, or the required lookup throws.
        target.webview = Utils.findRequiredViewAsType(view, 2131298364, "field 'webview'", WebView.class);
        target.control_progress_bar2 = Utils.findRequiredViewAsType(view, R.id.dBPM, "field 'control_progress_bar2'", LinearLayout.class);
        // Custom gesture layouts: the declared classes in the layout must match these types for
        // the casts to succeed.
        target.ly_VG = Utils.findRequiredViewAsType(view, R.id.dawn, "field 'ly_VG'", VideoGestureRelativeLayout.class);
        target.scl = Utils.findRequiredViewAsType(view, R.id.dimo, "field 'scl'", ShowChangeLayout.class);
        target.ivScreenLock = Utils.findRequiredViewAsType(view, R.id.dJEv, "field 'ivScreenLock'", ImageView.class);
        target.lv_movie_more = Utils.findRequiredViewAsType(view, R.id.dauU, "field 'lv_movie_more'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Reading the field into a local and nulling it first makes any repeated call fail fast
        // with the exception below.
        wwtech_MoviePlayerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Dropping each reference lets the views be collected even while the activity lives on;
        // the activity must not use these fields after this point.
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
        target.rl_more_info = null;
        target.tv_title2 = null;
        target.view_progress_bar = null;
        target.ly_button = null;
        target.ll_down = null;
        target.ib_save_favorite = null;
        target.ib_share = null;
        target.ll_adcontainer = null;
        target.rl_banner_all = null;
        target.iv_banner_close = null;
        target.ll_ad_stop_view = null;
        target.iv_native_close = null;
        target.ib_cast = null;
        target.ib_tv = null;
        target.rl_native_all = null;
        target.iv_movie_subtitle = null;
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
    }
}
