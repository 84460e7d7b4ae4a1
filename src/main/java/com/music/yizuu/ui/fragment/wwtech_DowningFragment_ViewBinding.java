/*
 * Binds the downloading fragment's views: the constructor looks up four views by id, casts them,
 * and stores them in the fragment's fields. It also attaches a debounced click handler on the
 * cancel-all view that calls cancelAllClick. unbind reverses all of this, and a second call throws
 * IllegalStateException.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_DowningFragment_ViewBinding implements Unbinder {
  private wwtech_DowningFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view after the fragment's field has
   * been cleared.
   */
  private View cancelAllView;

  @UiThread
  public wwtech_DowningFragment_ViewBinding(wwtech_DowningFragment target, View source) {
    this.target = target;
    target.listView = Utils.findRequiredViewAsType(source, R.id.dDZz, "field 'listView'", ExpandableListView.class);
    target.tvFreeSize = Utils.findRequiredViewAsType(source, R.id.smaato_sdk_interstitial_loading, "field 'tvFreeSize'", TextView.class);
    target.tvTotalSize = Utils.findRequiredViewAsType(source, R.id.tt_video_seekbar, "field 'tvTotalSize'", TextView.class);
    View view;
    // The cancel-all view is looked up once as a plain View and used for both the typed field and
    // the click handler.
    view = Utils.findRequiredView(source, R.id.check, "field 'btn_cancel_all_ing' and method 'cancelAllClick'");
    target.btn_cancel_all_ing = Utils.castView(view, R.id.check, "field 'btn_cancel_all_ing'", TextView.class);
    cancelAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelAllClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_DowningFragment target = this.target;
    // target is set to null on the first unbind, so this check rejects any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvFreeSize = null;
    target.tvTotalSize = null;
    target.btn_cancel_all_ing = null;

    cancelAllView.setOnClickListener(null);
    cancelAllView = null;
  }
}
