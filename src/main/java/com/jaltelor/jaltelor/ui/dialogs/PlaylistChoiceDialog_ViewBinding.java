/*
 * Connects PlaylistChoiceDialog to its layout. It looks up each view by id and assigns it to the
 * dialog's fields, and for the action views it installs debounced click listeners that call the
 * matching dialog method, such as onPlayThisList or onClose. Some views, like tvThisSong, tvDesc
 * and tvAddNext, are bound only as fields with no click handling. unbind reverses all of it once,
 * nulling the dialog's fields and detaching every listener set here.
 */
package com.jaltelor.jaltelor.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class PlaylistChoiceDialog_ViewBinding implements Unbinder {
    private PlaylistChoiceDialog target;

    /**
     * References to the clickable views, kept only so unbind can remove their listeners; the
     * dialog's own fields are nulled separately.
     */
    private View playThisListView;
    private View playThisSongView;
    private View savePlayListView;
    private View downloadThisSongView;
    private View addNextView;
    private View downloadThisListView;
    private View closeView;

    @UiThread
    public PlaylistChoiceDialog_ViewBinding(PlaylistChoiceDialog target) {
        // Uses the window's decor view as the search root, so it only works after the dialog's
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlaylistChoiceDialog_ViewBinding(final PlaylistChoiceDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout, and typed lookups also throw if
        // the view is of another class. A layout change therefore fails here, not later as a null.
        target.tvThisSong = Utils.findRequiredViewAsType(source, R.id.dIVS, "field 'tvThisSong'", TextView.class);
        // A view that is both a field and a click target is found once with findRequiredView and
        // then cast for the field, and that same instance gets the listener.
        View view = Utils.findRequiredView(source, R.id.devu, "field 'tvPlayThisList' and method 'onPlayThisList'");
        target.tvPlayThisList = Utils.castView(view, R.id.devu, "field 'tvPlayThisList'", TextView.class);
        playThisListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayThisList();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.dfti, "field 'tv_play_this_song' and method 'onPlayThisSong'");
        target.tv_play_this_song = Utils.castView(view2, R.id.dfti, "field 'tv_play_this_song'", TextView.class);
        playThisSongView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayThisSong();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.dcvM, "field 'tvSavePlayList' and method 'onSavePlayList'");
        target.tvSavePlayList = Utils.castView(view3, R.id.dcvM, "field 'tvSavePlayList'", TextView.class);
        savePlayListView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSavePlayList();
            }
        });
        target.tvAddNext = Utils.findRequiredViewAsType(source, R.id.diui, "field 'tvAddNext'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dihK, "field 'tvDesc'", TextView.class);
        // The cast checks for LinearLayout, and the click listener goes on that container.
        View view4 = Utils.findRequiredView(source, R.id.dGkf, "field 'ly_download_this_song' and method 'onDownloadThisSong'");
        target.ly_download_this_song = Utils.castView(view4, R.id.dGkf, "field 'ly_download_this_song'", LinearLayout.class);
        downloadThisSongView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDownloadThisSong();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.daEh, "field 'ly_add_next' and method 'onAddNext'");
        // ly_add_next is stored as a plain View with no cast, so any view class is accepted for
        // this id.
        target.ly_add_next = view5;
        addNextView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddNext();
            }
        });
        // This container gets no listener here; onPlayThisSong is wired to tv_play_this_song.
        target.ly_play_this_song = Utils.findRequiredView(source, R.id.dIBw, "field 'ly_play_this_song'");
        View view6 = Utils.findRequiredView(source, R.id.dgkB, "field 'tv_download_this_list' and method 'onDownloadThisList'");
        target.tv_download_this_list = Utils.castView(view6, R.id.dgkB, "field 'tv_download_this_list'", TextView.class);
        downloadThisListView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDownloadThisList();
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.dDSF, "field 'tv_close' and method 'onClose'");
        target.tv_close = Utils.castView(view7, R.id.dDSF, "field 'tv_close'", TextView.class);
        closeView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        PlaylistChoiceDialog target = this.target;
        // Calling unbind a second time throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the dialog's view references; dialog code that touches them
        // afterwards will see null.
        target.tvThisSong = null;
        target.tvPlayThisList = null;
        target.tv_play_this_song = null;
        target.tvSavePlayList = null;
        target.tvAddNext = null;
        target.tvDesc = null;
        target.ly_download_this_song = null;
        target.ly_add_next = null;
        target.ly_play_this_song = null;
        target.tv_download_this_list = null;
        target.tv_close = null;

        // Each listener is set to null before the reference is dropped, so the views stop holding
        // the anonymous listeners that capture the dialog.
        playThisListView.setOnClickListener(null);
        playThisListView = null;
        playThisSongView.setOnClickListener(null);
        playThisSongView = null;
        savePlayListView.setOnClickListener(null);
        savePlayListView = null;
        downloadThisSongView.setOnClickListener(null);
        downloadThisSongView = null;
        addNextView.setOnClickListener(null);
        addNextView = null;
        downloadThisListView.setOnClickListener(null);
        downloadThisListView = null;
        closeView.setOnClickListener(null);
        closeView = null;

    }
}
