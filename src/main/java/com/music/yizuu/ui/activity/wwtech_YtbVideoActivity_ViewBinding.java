/*
 * Connects the fields and click handlers of wwtech_YtbVideoActivity to the views in its layout,
 * and disconnects them again. The constructor looks up each required view under a root view, casts
 * it to the field's type and stores it on the activity. Three of those views also get ButterKnife
 * debouncing click listeners that call back into the activity. unbind is meant to run once: it
 * nulls the activity fields and removes the listeners, and a second call throws.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.yizuu.newplayer.YoutubePlayerView;
import com.music.yizuu.ui.irecyclerview.IRecyclerView;
import com.jaltelor.jaltelor.R;

public class wwtech_YtbVideoActivity_ViewBinding implements Unbinder {
    private wwtech_YtbVideoActivity target;

    private View ivCoverView;
    private View ivPlayView;
    private View ivGoWebView;

    @UiThread
    public wwtech_YtbVideoActivity_ViewBinding(wwtech_YtbVideoActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public wwtech_YtbVideoActivity_ViewBinding(final wwtech_YtbVideoActivity target, View source) {
        this.target = target;

        target.playerView = Utils.findRequiredViewAsType(source, 2131298380, "field 'playerView'", YoutubePlayerView.class);
        target.seekBar = Utils.findRequiredViewAsType(source,R.id.dJeX, "field 'seekBar'", SeekBar.class);
        View view;
        // Views that also get a click handler are looked up first and cast separately, so the same
        // instance can be kept in ivCoverView for removing its listener in unbind.
        view = Utils.findRequiredView(source, R.id.dGnk, "field 'ivCover' and method 'onPlayingClick'");
        target.ivCover = Utils.castView(view, R.id.dGnk, "field 'ivCover'", ImageView.class);
        ivCoverView = view;
        // ivCover and ivPlay both route to onPlayingClick and pass the clicked view along.
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onPlayingClick(p0);
                }
            });
        target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.dJiH, "field 'tvCurrent'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.dJjn, "field 'tvTotal'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.dfuw, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.dIeT, "field 'ivPlay' and method 'onPlayingClick'");
        target.ivPlay = Utils.castView(view, R.id.dIeT, "field 'ivPlay'", ImageButton.class);
        ivPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onPlayingClick(p0);
                }
            });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.exo_shutter, "field 'toolbar'", Toolbar.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.dKRU, "field 'listView'", IRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.dHWN, "field 'ivGoWeb' and method 'onClickListener'");
        target.ivGoWeb = Utils.castView(view, R.id.dHWN, "field 'ivGoWeb'", ImageView.class);
        ivGoWebView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickListener();
                }
            });
    }

    @Override
    @CallSuper
    public void unbind() {
        wwtech_YtbVideoActivity target = this.target;
        // Clearing target first makes unbind one-shot: a repeated call finds null and throws
        // instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playerView = null;
        target.seekBar = null;
        target.ivCover = null;
        target.tvCurrent = null;
        target.tvTotal = null;
        target.progressBar = null;
        target.ivPlay = null;
        target.toolbar = null;
        target.listView = null;
        target.ivGoWeb = null;

        // The anonymous listeners capture the activity, so they are detached here and the view
        // references dropped, letting the activity be released.
        ivCoverView.setOnClickListener(null);
        ivCoverView = null;
        ivPlayView.setOnClickListener(null);
        ivPlayView = null;
        ivGoWebView.setOnClickListener(null);
        ivGoWebView = null;
    }
}
