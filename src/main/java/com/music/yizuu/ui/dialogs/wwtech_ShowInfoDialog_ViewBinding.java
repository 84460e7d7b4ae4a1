/*
 * Connects the info dialog's fourteen TextView fields to their ids in the given view tree and
 * routes clicks on the close view to onPassionListener. The close view is kept in closeView so
 * that unbind can detach its listener. unbind then sets every field to null, so the dialog no
 * longer holds the views.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

/**
 * Binds wwtech_ShowInfoDialog's views. R here is com.jaltelor.jaltelor.R, so the app's own ids are written
 * with com.jaltelor.jaltelor.R.
 */
public class wwtech_ShowInfoDialog_ViewBinding implements Unbinder {
  private wwtech_ShowInfoDialog target;

  /**
   * Kept only so that unbind can clear its click listener.
   */
  private View closeView;

  @UiThread
  public wwtech_ShowInfoDialog_ViewBinding(wwtech_ShowInfoDialog target) {
    // Binding against the decor view means the ids are searched across the whole dialog window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_ShowInfoDialog_ViewBinding(final wwtech_ShowInfoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not a TextView, so a
    // mismatched layout fails here at bind time rather than later on first use.
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.multiply, "field 'tvArtist'", TextView.class);
    target.tvAlbum = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.mtrl_picker_text_input_date, "field 'tvAlbum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.tt_splash_express_container, "field 'tvTime'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.tt_pangle_ad_content, "field 'tvSize'", TextView.class);
    target.tvFilePath = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.sin, "field 'tvFilePath'", TextView.class);
    target.tvFilename = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.slide, "field 'tvFilename'", TextView.class);
    target.tvShowInfo = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.tt_native_video_titlebar, "field 'tvShowInfo'", TextView.class);
    target.tvFilenameTitle = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.smaato_sdk_core_progress_view_id, "field 'tvFilenameTitle'", TextView.class);
    target.tvArtistTitle = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.native_ad_content_linear_layout, "field 'tvArtistTitle'", TextView.class);
    target.tvAlbumTitle = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.mtrl_picker_text_input_range_end, "field 'tvAlbumTitle'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.tt_splash_skip_btn, "field 'tvTimeTitle'", TextView.class);
    target.tvSizeTitle = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.tt_pangle_ad_icon, "field 'tvSizeTitle'", TextView.class);
    target.tvFilePathTitle = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.skipCollapsed, "field 'tvFilePathTitle'", TextView.class);
    // The close view is looked up once and used both as the tvClose field and as the click source.
    // Its description names both uses so that an error message points at each of them.
    view = Utils.findRequiredView(source, R.id.parentPanel, "field 'tvClose' and method 'onPassionListener'");
    target.tvClose = Utils.castView(view, R.id.parentPanel, "field 'tvClose'", TextView.class);
    closeView = view;
    // The debouncing listener filters out rapid repeated clicks before it passes the clicked view
    // to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPassionListener(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_ShowInfoDialog target = this.target;
    // Unbinding twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArtist = null;
    target.tvAlbum = null;
    target.tvTime = null;
    target.tvSize = null;
    target.tvFilePath = null;
    target.tvFilename = null;
    target.tvShowInfo = null;
    target.tvFilenameTitle = null;
    target.tvArtistTitle = null;
    target.tvAlbumTitle = null;
    target.tvTimeTitle = null;
    target.tvSizeTitle = null;
    target.tvFilePathTitle = null;
    target.tvClose = null;

    // Detaching the listener drops the anonymous class's reference to the dialog, so the view no
    // longer keeps the dialog alive after unbind.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
