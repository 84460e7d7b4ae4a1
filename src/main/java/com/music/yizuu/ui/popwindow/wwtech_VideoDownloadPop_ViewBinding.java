/*
 * Binds seven required views of an inflated layout to a wwtech_VideoDownloadPop and routes clicks
 * on the two format rows and the download button to its onPopClick. The clickable views are kept
 * in their own fields so that unbind can remove their listeners after clearing the popup's fields.
 */
package com.music.yizuu.ui.popwindow;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_VideoDownloadPop_ViewBinding implements Unbinder {
  private wwtech_VideoDownloadPop target;

  /**
   * Kept only so unbind can detach the listener from the MP3 row.
   */
  private View mp3View;

  private View mp4View;

  private View downloadView;

  @UiThread
  public wwtech_VideoDownloadPop_ViewBinding(final wwtech_VideoDownloadPop target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast when the popup also keeps it as a
    // field, and then given a click listener.
    View view;
    target.tvMp3 = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'tvMp3'", TextView.class);
    target.tvMp4 = Utils.findRequiredViewAsType(source, R.id.text_input_end_icon, "field 'tvMp4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dbhx, "field 'lyMp3' and method 'onPopClick'");
    target.lyMp3 = Utils.castView(view, R.id.dbhx, "field 'lyMp3'", LinearLayout.class);
    mp3View = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap does
    // not run onPopClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPopClick(v);
      }
    });
    target.mp3Cb = Utils.findRequiredViewAsType(source, R.id.dAhv, "field 'mp3Cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.dbjn, "field 'lyMp4' and method 'onPopClick'");
    target.lyMp4 = Utils.castView(view, R.id.dbjn, "field 'lyMp4'", LinearLayout.class);
    mp4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPopClick(v);
      }
    });
    target.mp4Cb = Utils.findRequiredViewAsType(source, R.id.dAiL, "field 'mp4Cb'", CheckBox.class);
    target.tv_download_a = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.search_close_btn, "field 'tv_download_a'", TextView.class);
    // The download button is not stored on the popup; only its click is routed.
    view = Utils.findRequiredView(source, R.id.dbTh, "method 'onPopClick'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPopClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_VideoDownloadPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMp3 = null;
    target.tvMp4 = null;
    target.lyMp3 = null;
    target.mp3Cb = null;
    target.lyMp4 = null;
    target.mp4Cb = null;
    target.tv_download_a = null;

    // Removing the listeners stops any further calls into the popup after unbind.
    mp3View.setOnClickListener(null);
    mp3View = null;
    mp4View.setOnClickListener(null);
    mp4View = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
