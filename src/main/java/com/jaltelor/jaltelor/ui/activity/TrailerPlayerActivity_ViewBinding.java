/*
 * Connects the views in TrailerPlayerActivity's layout to its fields and clears them again. Each
 * constructor finds every view id under a root view, casts the view to the field's type and
 * assigns it. unbind sets every field to null and may be called only once.
 */
package com.jaltelor.jaltelor.ui.activity;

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

public class TrailerPlayerActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are filled in; unbind sets it to null to mark the binding as
     * cleared.
     */
    private TrailerPlayerActivity target;

    @UiThread
    public TrailerPlayerActivity_ViewBinding(TrailerPlayerActivity target) {
        // With no explicit root, the window's decor view is searched, so every bound id must exist
        // somewhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrailerPlayerActivity_ViewBinding(TrailerPlayerActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception, naming the field from the quoted
        // description, if the id is missing or the view has a different type. A layout edit that
        // drops one of these ids therefore fails as soon as the binding is created.
        target.player_view = Utils.findRequiredViewAsType(source, R.id.dDZz, "field 'player_view'", PlayerView.class);
        target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.daUC, "field 'progressSeekBar'", SeekBar.class);
        target.end_time = Utils.findRequiredViewAsType(source, R.id.dcAG, "field 'end_time'", TextView.class);
        target.progressCurrentTime = Utils.findRequiredViewAsType(source, R.id.dHrT, "field 'progressCurrentTime'", TextView.class);
        target.startOrStop = Utils.findRequiredViewAsType(source, R.id.deTa, "field 'startOrStop'", ImageView.class);
        target.rl_control = Utils.findRequiredViewAsType(source, R.id.dAvw, "field 'rl_control'", RelativeLayout.class);
        target.tv_tltle = Utils.findRequiredViewAsType(source, R.id.deEv, "field 'tv_tltle'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.dJXM, "field 'tv_count'", TextView.class);
        target.tv_list_title = Utils.findRequiredViewAsType(source, R.id.dgqY, "field 'tv_list_title'", TextView.class);
        target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dexB, "field 'btn_retry'", Button.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.dcQx, "field 'iv_back'", ImageView.class);
        target.ly_button = Utils.findRequiredViewAsType(source, R.id.dAyd, "field 'ly_button'", LinearLayout.class);
        target.ly_screen_da = Utils.findRequiredViewAsType(source, R.id.dduo, "field 'ly_screen_da'", LinearLayout.class);
        target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dBry, "field 'ly_progress'", LinearLayout.class);
        target.rl_playerview_container = Utils.findRequiredViewAsType(source, R.id.dDyG, "field 'rl_playerview_container'", RelativeLayout.class);
        target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.dJqW, "field 'control_progress_bar'", ProgressBar.class);
        target.rv_trailer = Utils.findRequiredViewAsType(source, R.id.dIeT, "field 'rv_trailer'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrailerPlayerActivity target = this.target;
        // target is cleared before the fields are set to null, so a second unbind throws instead
        // of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null drops the activity's references to its views once it is
        // unbound.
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
