/*
 * Butter Knife view binding for wwtech_SearchYoutubeDialog2. The constructor looks up eleven views
 * under a root view and stores them in the dialog's fields. Seven of those views also get a
 * debounced click listener that calls the matching dialog method, such as onPlayThisList or
 * onClose. Those seven views are also kept in this object so unbind can detach their listeners
 * later. unbind clears every dialog field and every listener, and it can run only once per
 * binding.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_SearchYoutubeDialog2_ViewBinding implements Unbinder {
  private wwtech_SearchYoutubeDialog2 target;

  /**
   * Each of these seven fields keeps a view that got a click listener, so unbind can remove it.
   * Views bound without a listener are not stored here.
   */
  private View playThisListView;

  private View playThisSongView;

  private View savePlayListView;

  private View downloadThisSongView;

  private View addNextView;

  private View downloadThisListView;

  private View cancelView;

  @UiThread
  public wwtech_SearchYoutubeDialog2_ViewBinding(wwtech_SearchYoutubeDialog2 target) {
    // The search root is the dialog window's decor view, so the dialog's content must already be
    // set. If an id is absent, findRequiredView throws IllegalStateException, and the message
    // includes the quoted field text.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_SearchYoutubeDialog2_ViewBinding(final wwtech_SearchYoutubeDialog2 target,
      View source) {
    this.target = target;

    View view;
    // tvThisSong, tvAddNext, tvDesc and ly_play_this_song are only looked up and assigned. None of
    // them gets a click handler.
    target.tvThisSong = Utils.findRequiredViewAsType(source, R.id.tt_score_val, "field 'tvThisSong'", TextView.class);
    // One findRequiredView lookup serves three uses: castView fills the field, the handle is
    // stored for unbind, and the listener is attached. castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.transition_scene_layoutid_cache, "field 'tvPlayThisList' and method 'onPlayThisList'");
    target.tvPlayThisList = Utils.castView(view, R.id.transition_scene_layoutid_cache, "field 'tvPlayThisList'", TextView.class);
    playThisListView = view;
    // DebouncingOnClickListener drops a tap that arrives before its reset has been posted back. A
    // fast double tap therefore calls onPlayThisList once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayThisList();
      }
    });
    view = Utils.findRequiredView(source, R.id.transition_transform, "field 'tv_play_this_song' and method 'onPlayThisSong'");
    target.tv_play_this_song = Utils.castView(view, R.id.transition_transform, "field 'tv_play_this_song'", TextView.class);
    playThisSongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayThisSong();
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_group_image2, "field 'tvSavePlayList' and method 'onSavePlayList'");
    target.tvSavePlayList = Utils.castView(view, R.id.tt_group_image2, "field 'tvSavePlayList'", TextView.class);
    savePlayListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavePlayList();
      }
    });
    target.tvAddNext = Utils.findRequiredViewAsType(source, R.id.mtrl_picker_header_title_and_selection, "field 'tvAddNext'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dbTi, "field 'ly_download_this_song' and method 'onDownloadThisSong'");
    // This view is cast to LinearLayout rather than TextView, and a click anywhere on it calls
    // onDownloadThisSong.
    target.ly_download_this_song = Utils.castView(view, R.id.dbTi, "field 'ly_download_this_song'", LinearLayout.class);
    downloadThisSongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadThisSong();
      }
    });
    view = Utils.findRequiredView(source, R.id.daxU, "field 'ly_add_next' and method 'onAddNext'");
    // This view is stored as a plain View with no cast, so any view type passes. Its clicks call
    // onAddNext. tvAddNext above is a separate view with no handler.
    target.ly_add_next = view;
    addNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNext();
      }
    });
    target.ly_play_this_song = Utils.findRequiredView(source, R.id.dboq, "field 'ly_play_this_song'");
    view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.search_mag_icon, "field 'tv_download_this_list' and method 'onDownloadThisList'");
    target.tv_download_this_list = Utils.castView(view, com.jaltelor.jaltelor.R.id.search_mag_icon, "field 'tv_download_this_list'", TextView.class);
    downloadThisListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadThisList();
      }
    });
    view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.parentPanel, "field 'tv_close' and method 'onClose'");
    target.tv_close = Utils.castView(view, com.jaltelor.jaltelor.R.id.parentPanel, "field 'tv_close'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_SearchYoutubeDialog2 target = this.target;
    // The first call sets target to null, so a second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields drops its references to the views.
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

    // Each anonymous listener captures the dialog as target. Removing the listeners stops the
    // views from still reaching the dialog after unbind.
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
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
