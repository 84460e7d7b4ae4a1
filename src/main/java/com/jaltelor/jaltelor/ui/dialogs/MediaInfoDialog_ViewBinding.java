/*
 * Connects MediaInfoDialog's fourteen text views to its fields and routes clicks on the close view
 * to onPassionListener. Every lookup runs under one root view. The close view is kept so that
 * unbind can remove its listener after clearing all fields. unbind may run only once per binding.
 */
package com.jaltelor.jaltelor.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class MediaInfoDialog_ViewBinding implements Unbinder {
  private MediaInfoDialog target;

  private View viewClose;

  @UiThread
  public MediaInfoDialog_ViewBinding(MediaInfoDialog target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaInfoDialog_ViewBinding(final MediaInfoDialog target, View source) {
    this.target = target;

    View view;
    target.tvArtist = Utils.f(source, R.id.dFTF, "field 'tvArtist'", TextView.class);
    target.tvAlbum = Utils.f(source, R.id.dkgz, "field 'tvAlbum'", TextView.class);
    target.tvTime = Utils.f(source, R.id.dCrj, "field 'tvTime'", TextView.class);
    target.tvSize = Utils.f(source, R.id.dfWu, "field 'tvSize'", TextView.class);
    target.tvFilePath = Utils.f(source, R.id.dJyS, "field 'tvFilePath'", TextView.class);
    target.tvFilename = Utils.f(source, R.id.dGyl, "field 'tvFilename'", TextView.class);
    target.tvShowInfo = Utils.f(source, R.id.dhwM, "field 'tvShowInfo'", TextView.class);
    target.tvFilenameTitle = Utils.f(source, R.id.dbgk, "field 'tvFilenameTitle'", TextView.class);
    target.tvArtistTitle = Utils.f(source, R.id.dJPp, "field 'tvArtistTitle'", TextView.class);
    target.tvAlbumTitle = Utils.f(source, R.id.dJZL, "field 'tvAlbumTitle'", TextView.class);
    target.tvTimeTitle = Utils.f(source, R.id.ddKD, "field 'tvTimeTitle'", TextView.class);
    target.tvSizeTitle = Utils.f(source, R.id.dEWt, "field 'tvSizeTitle'", TextView.class);
    target.tvFilePathTitle = Utils.f(source, R.id.dkjZ, "field 'tvFilePathTitle'", TextView.class);
    // The close view is looked up once and used both for the tvClose field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.dDSF, "field 'tvClose' and method 'onPassionListener'");
    target.tvClose = Utils.c(view, R.id.dDSF, "field 'tvClose'", TextView.class);
    viewClose = view;
    // The debouncing listener ignores a repeat click that comes right after one it just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so that onPassionListener's switch can match its id.
        target.onPassionListener(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaInfoDialog target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields are set to null, so the dialog keeps no references to views after
    // unbinding.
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

    // Detaching the listener breaks the link from the close view back to the dialog.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
