/*
 * Finds the artist screen's views under one root view and stores them in the activity's fields.
 * unbind() sets the same fields back to null. No click listeners are set, so this object keeps
 * only the target and holds no views of its own. Each lookup is required: a missing id, or a view
 * of another type, makes construction throw an IllegalStateException that names the field. The
 * activity's fields must therefore match the layout, one for one.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltelor.jaltelor.R;

/**
 * Binds the artist screen's views into the activity's fields (the header, the five filter tabs,
 * the movie grid and its refresh layout).
 */
public class wwtech_MovieArtistActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind(), which sets it to null to mark the
   * bindings as cleared.
   */
  private wwtech_MovieArtistActivity target;

  @UiThread
  public wwtech_MovieArtistActivity_ViewBinding(wwtech_MovieArtistActivity target) {
    // The decor view is the root of the window, so the activity's layout must be set before this
    // constructor runs; otherwise the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_MovieArtistActivity_ViewBinding(wwtech_MovieArtistActivity target, View source) {
    this.target = target;

    // Each lookup stands alone, so their order does not matter. The first id that is not found
    // stops construction, and the fields after it are left unset.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.djqA, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dbuG, "field 'ly_progress'", LinearLayout.class);
    target.rl_rec = Utils.findRequiredViewAsType(source, R.id.diIj, "field 'rl_rec'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.dGBe, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tv_title'", TextView.class);
    target.iv_item = Utils.findRequiredViewAsType(source, R.id.dHlR, "field 'iv_item'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.textinput_suffix_text, "field 'tv_name'", TextView.class);
    target.tv_bar_name = Utils.findRequiredViewAsType(source, R.id.never_display, "field 'tv_bar_name'", TextView.class);
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.dhdQ, "field 'rl_header'", RelativeLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.dGNZ, "field 'iv_bg'", ImageView.class);
    // The five filter tabs each have three views: a container, an icon and, except for the first
    // group, a text view.
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.dKrF, "field 'll_filter'", LinearLayout.class);
    target.ll_genres = Utils.findRequiredViewAsType(source, R.id.dKsl, "field 'll_genres'", LinearLayout.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.dajt, "field 'll_type'", LinearLayout.class);
    target.ll_sort = Utils.findRequiredViewAsType(source, R.id.dafM, "field 'll_sort'", LinearLayout.class);
    target.ll_release = Utils.findRequiredViewAsType(source, R.id.daRF, "field 'll_release'", LinearLayout.class);
    target.ll_country = Utils.findRequiredViewAsType(source, R.id.dKkh, "field 'll_country'", LinearLayout.class);
    target.iv_genres = Utils.findRequiredViewAsType(source, R.id.dHWI, "field 'iv_genres'", ImageView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.dJaW, "field 'iv_type'", ImageView.class);
    target.iv_sort = Utils.findRequiredViewAsType(source, R.id.dJHt, "field 'iv_sort'", ImageView.class);
    target.iv_release = Utils.findRequiredViewAsType(source, R.id.dIpK, "field 'iv_release'", ImageView.class);
    target.iv_country = Utils.findRequiredViewAsType(source, R.id.dGmm, "field 'iv_country'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tt_video_traffic_tip_layout, "field 'tv_type'", TextView.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tt_pangle_ad_logo, "field 'tv_sort'", TextView.class);
    target.tv_release = Utils.findRequiredViewAsType(source, R.id.tt_bu_video_score, "field 'tv_release'", TextView.class);
    target.tv_genres = Utils.findRequiredViewAsType(source, R.id.smaato_sdk_video_icon_view_id, "field 'tv_genres'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.percent, "field 'tv_country'", TextView.class);
    // The type given here must match the view's real class, or the cast check throws.
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.banner_ad_view_container, "field 'mAppbarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_MovieArtistActivity target = this.target;
    // unbind() can run only once: a second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the views be released while the activity lives on, and any
    // later use of these fields fails with a NullPointerException.
    target.smartRefreshLayout = null;
    target.ly_progress = null;
    target.rl_rec = null;
    target.iv_back = null;
    target.tv_title = null;
    target.iv_item = null;
    target.tv_name = null;
    target.tv_bar_name = null;
    target.rl_header = null;
    target.iv_bg = null;
    target.ll_filter = null;
    target.ll_genres = null;
    target.ll_type = null;
    target.ll_sort = null;
    target.ll_release = null;
    target.ll_country = null;
    target.iv_genres = null;
    target.iv_type = null;
    target.iv_sort = null;
    target.iv_release = null;
    target.iv_country = null;
    target.tv_type = null;
    target.tv_sort = null;
    target.tv_release = null;
    target.tv_genres = null;
    target.tv_country = null;
    target.mAppbarLayout = null;
  }
}
