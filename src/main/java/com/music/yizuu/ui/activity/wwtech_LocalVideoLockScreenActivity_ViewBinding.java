/*
 * Connects the lock-screen activity's fields to views found under a root view and installs
 * debounced click listeners. The more image calls onMoreClickListener, while the previous,
 * play/pause and next images and the control layout all call onClickController with the tapped
 * view, which tells them apart by id. Each clickable view is also kept in a field of this binding,
 * so unbind can detach its listener after nulling the activity's fields. unbind may run only once,
 * after which the activity holds no bound views.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.yizuu.ui.widget.MyTextView;
import com.jaltelor.jaltelor.R;

public class wwtech_LocalVideoLockScreenActivity_ViewBinding implements Unbinder {
    private wwtech_LocalVideoLockScreenActivity target;
    /**
     * One field per clickable view, held independently of the activity's fields so its listener
     * can be removed during unbind.
     */
    private View viewRlControl;
    private View viewIvPauseMusic;
    private View viewIvPreMusic;
    private View viewIvNextMusic;
    private View viewIvMore;

    @UiThread
    public wwtech_LocalVideoLockScreenActivity_ViewBinding(wwtech_LocalVideoLockScreenActivity target) {
        // Uses the decor view as root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public wwtech_LocalVideoLockScreenActivity_ViewBinding(final wwtech_LocalVideoLockScreenActivity target, View view) {
        this.target = target;
        // Each required lookup throws IllegalStateException naming the field when its id is
        // missing, so a layout lacking any of these views fails here rather than on first use.
        target.ivBkg = Utils.findRequiredViewAsType(view, R.id.dGQX, "field 'ivBkg'", ImageView.class);
        target.mTime = Utils.findRequiredViewAsType(view, R.id.date_picker_actions, "field 'mTime'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(view, R.id.datI, "field 'mDate'", TextView.class);
        target.llLockTime = Utils.findRequiredViewAsType(view, R.id.daCR, "field 'llLockTime'", LinearLayout.class);
        // Clickable views are found untyped, then cast, so the same View instance fills the field
        // and receives the listener.
        View ivMoreView = Utils.findRequiredView(view, R.id.dIFe, "field 'ivMore' and method 'onMoreClickListener'");
        target.ivMore = Utils.castView(ivMoreView, R.id.dIFe, "field 'ivMore'", ImageView.class);
        this.viewIvMore = ivMoreView;
        // Debounced: a rapid second tap is dropped until ButterKnife re-enables clicks.
        ivMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreClickListener();
            }
        });
        View ivPreMusicView = Utils.findRequiredView(view, R.id.dIgt, "field 'ivPreMusic' and method 'onClickController'");
        target.ivPreMusic = Utils.castView(ivPreMusicView, R.id.dIgt, "field 'ivPreMusic'", ImageView.class);
        this.viewIvPreMusic = ivPreMusicView;
        ivPreMusicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v lets onClickController read its id to choose the bus command.
                target.onClickController(v);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.dBOE, "field 'progressBar'", ProgressBar.class);
        View ivPauseMusicView = Utils.findRequiredView(view, R.id.dIbx, "field 'ivPauseMusic' and method 'onClickController'");
        target.ivPauseMusic = Utils.castView(ivPauseMusicView, R.id.dIbx, "field 'ivPauseMusic'", ImageView.class);
        this.viewIvPauseMusic = ivPauseMusicView;
        ivPauseMusicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickController(v);
            }
        });
        View ivNextMusicView = Utils.findRequiredView(view, R.id.dITj, "field 'ivNextMusic' and method 'onClickController'");
        target.ivNextMusic = Utils.castView(ivNextMusicView, R.id.dITj, "field 'ivNextMusic'", ImageView.class);
        this.viewIvNextMusic = ivNextMusicView;
        ivNextMusicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickController(v);
            }
        });
        View rlControlView = Utils.findRequiredView(view, R.id.dhOj, "field 'rlControl' and method 'onClickController'");
        target.rlControl = Utils.castView(rlControlView, R.id.dhOj, "field 'rlControl'", RelativeLayout.class);
        this.viewRlControl = rlControlView;
        // The control layout shares onClickController with the three track buttons.
        rlControlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickController(v);
            }
        });
        target.clide_to_unlock = Utils.findRequiredViewAsType(view, R.id.dAjv, "field 'clide_to_unlock'", MyTextView.class);
        // The activity also looks this id up again itself in onCreate.
        target.mediaViewPlaceholder = Utils.findRequiredViewAsType(view, R.id.dcbr, "field 'mediaViewPlaceholder'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        wwtech_LocalVideoLockScreenActivity target = this.target;
        // A second unbind throws, since target was nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivBkg = null;
        target.mTime = null;
        target.mDate = null;
        target.llLockTime = null;
        target.ivMore = null;
        target.ivPreMusic = null;
        target.progressBar = null;
        target.ivPauseMusic = null;
        target.ivNextMusic = null;
        target.rlControl = null;
        target.clide_to_unlock = null;
        target.mediaViewPlaceholder = null;
        // Listeners are removed through this binding's own view copies, so the anonymous listeners
        // stop referencing the activity.
        this.viewIvMore.setOnClickListener(null);
        this.viewIvMore = null;
        this.viewIvPreMusic.setOnClickListener(null);
        this.viewIvPreMusic = null;
        this.viewIvPauseMusic.setOnClickListener(null);
        this.viewIvPauseMusic = null;
        this.viewIvNextMusic.setOnClickListener(null);
        this.viewIvNextMusic = null;
        this.viewRlControl.setOnClickListener(null);
        this.viewRlControl = null;
    }
}
