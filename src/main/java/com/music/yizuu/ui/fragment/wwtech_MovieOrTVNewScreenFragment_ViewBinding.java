/*
 * Wires the views of a wwtech_MovieOrTVNewScreenFragment layout into that fragment's fields and
 * removes them again. The constructor looks up each view by its resource id inside the given root
 * view, checks its class where the field is typed, and stores it on the target. The retry button
 * also gets a debouncing click listener that calls the fragment's retryClick. unbind may run only
 * once; it nulls every field the constructor set and detaches the listener, so the fragment keeps
 * no views past the life of its layout.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltelor.jaltelor.R;

public class wwtech_MovieOrTVNewScreenFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set by the constructor and cleared by unbind, so null here means the
   * bindings were already released.
   */
  private wwtech_MovieOrTVNewScreenFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was attached to.
   */
  private View retryView;

  @UiThread
  public wwtech_MovieOrTVNewScreenFragment_ViewBinding(
      final wwtech_MovieOrTVNewScreenFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source, and the AsType form also
    // throws if the view has another class, so a layout that lacks one of these views fails here
    // rather than later inside the fragment.
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.dKrF, "field 'll_filter'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.djqA, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dgXX, "field 'rcyv'", RecyclerView.class);
    // Stored as a plain View, so no class check is made for this one.
    target.ly_progress = Utils.findRequiredView(source, R.id.dbuG, "field 'ly_progress'");
    // Fetched once as a plain View, then cast to Button for the field, while the same View carries
    // the click listener.
    view = Utils.findRequiredView(source, R.id.chip_group, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.chip_group, "field 'btnRetry'", Button.class);
    retryView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap runs retryClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryClick();
      }
    });
    target.ly_no_data = Utils.findRequiredView(source, R.id.dbkk, "field 'ly_no_data'");
    target.ll_sort = Utils.findRequiredViewAsType(source, R.id.dafM, "field 'll_sort'", LinearLayout.class);
    target.ll_genres = Utils.findRequiredViewAsType(source, R.id.dKsl, "field 'll_genres'", LinearLayout.class);
    target.ll_release = Utils.findRequiredViewAsType(source, R.id.daRF, "field 'll_release'", LinearLayout.class);
    target.ll_country = Utils.findRequiredViewAsType(source, R.id.dKkh, "field 'll_country'", LinearLayout.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tt_pangle_ad_logo, "field 'tv_sort'", TextView.class);
    target.tv_genres = Utils.findRequiredViewAsType(source, R.id.smaato_sdk_video_icon_view_id, "field 'tv_genres'", TextView.class);
    target.tv_release = Utils.findRequiredViewAsType(source, R.id.tt_bu_video_score, "field 'tv_release'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.percent, "field 'tv_country'", TextView.class);
    target.iv_sort = Utils.findRequiredViewAsType(source, R.id.dJHt, "field 'iv_sort'", ImageView.class);
    target.iv_genres = Utils.findRequiredViewAsType(source, R.id.dHWI, "field 'iv_genres'", ImageView.class);
    target.iv_release = Utils.findRequiredViewAsType(source, R.id.dIpK, "field 'iv_release'", ImageView.class);
    target.iv_country = Utils.findRequiredViewAsType(source, R.id.dGmm, "field 'iv_country'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_MovieOrTVNewScreenFragment target = this.target;
    // A second unbind throws here instead of touching the fields again; the target is cleared
    // before the fields so this check stays valid.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_filter = null;
    target.smartRefreshLayout = null;
    target.rcyv = null;
    target.ly_progress = null;
    target.btnRetry = null;
    target.ly_no_data = null;
    target.ll_sort = null;
    target.ll_genres = null;
    target.ll_release = null;
    target.ll_country = null;
    target.tv_sort = null;
    target.tv_genres = null;
    target.tv_release = null;
    target.tv_country = null;
    target.iv_sort = null;
    target.iv_genres = null;
    target.iv_release = null;
    target.iv_country = null;

    // Removing the listener drops the view's reference to the fragment held by the anonymous
    // listener.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
