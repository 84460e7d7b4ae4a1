/*
 * Binds the activity's eleven view fields from a root view by ID and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as that root. unbind drops the
 * activity reference before nulling the fields, so a second call fails instead of silently
 * repeating.
 */
package com.jaltelor.jaltelor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class DownloadManagerActivity_ViewBinding implements Unbinder {
  private DownloadManagerActivity target;

  @UiThread
  public DownloadManagerActivity_ViewBinding(DownloadManagerActivity target) {
    // The decor view covers the whole window, so every ID in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadManagerActivity_ViewBinding(DownloadManagerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view has another type; the quoted field name
    // goes into that error message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.dcQx, "field 'iv_back'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.dEzi, "field 'toolbar_title'", TextView.class);
    target.iv_icon_play = Utils.findRequiredViewAsType(source, R.id.dGkR, "field 'iv_icon_play'", ImageView.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.ddXd, "field 'rcyv'", RecyclerView.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.dexB, "field 'btnRetry'", Button.class);
    target.tv_used = Utils.findRequiredViewAsType(source, R.id.dbOQ, "field 'tv_used'", TextView.class);
    target.tv_available = Utils.findRequiredViewAsType(source, R.id.djhU, "field 'tv_available'", TextView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.dbAc, "field 'tv_nodata'", TextView.class);
    target.tv_used_title = Utils.findRequiredViewAsType(source, R.id.dkhR, "field 'tv_used_title'", TextView.class);
    target.tv_available_title = Utils.findRequiredViewAsType(source, R.id.dhvv, "field 'tv_available_title'", TextView.class);
    target.down_progress = Utils.findRequiredViewAsType(source, R.id.dgbV, "field 'down_progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadManagerActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.toolbar_title = null;
    target.iv_icon_play = null;
    target.rcyv = null;
    target.btnRetry = null;
    target.tv_used = null;
    target.tv_available = null;
    target.tv_nodata = null;
    target.tv_used_title = null;
    target.tv_available_title = null;
    target.down_progress = null;
  }
}
