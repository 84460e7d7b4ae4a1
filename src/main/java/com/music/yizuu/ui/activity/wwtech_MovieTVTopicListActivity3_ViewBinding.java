/*
 * Binds the third topic-list activity's view fields to its layout and attaches click handling for
 * the retry, back and search views. Each view is found by id under the given root, which is the
 * window's decor view for the one-argument constructor, and a missing or mistyped view throws. All
 * three clickable views forward to the activity's single onClick(View), which receives the tapped
 * view so it can tell them apart. The binding keeps its own references to those three views so
 * that unbind() can detach their listeners as well as null the activity's fields. unbind() may be
 * called only once.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltelor.jaltelor.R;

public class wwtech_MovieTVTopicListActivity3_ViewBinding implements Unbinder {
  /**
   * This is the activity that receives the fields and the click calls. unbind() nulls it and uses
   * that null to reject a second call.
   */
  private wwtech_MovieTVTopicListActivity3 target;

  /**
   * These hold the clickable views separately from the activity's fields, so unbind() can still
   * reach them after it has nulled those fields.
   */
  private View btnRetryView;
  private View ivBackView;
  private View ivSearchView;

  @UiThread
  public wwtech_MovieTVTopicListActivity3_ViewBinding(wwtech_MovieTVTopicListActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_MovieTVTopicListActivity3_ViewBinding(final wwtech_MovieTVTopicListActivity3 target,
      View source) {
    this.target = target;

    View view;
    target.rvMovieTv = Utils.findRequiredViewAsType(source, R.id.dich, "field 'rvMovieTv'", RecyclerView.class);
    // This view is found untyped first so the same instance can be both cast into the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.chip_group, "field 'btnRetry' and method 'onClick'");
    target.btnRetry = Utils.castView(view, R.id.chip_group, "field 'btnRetry'", Button.class);
    btnRetryView = view;
    // ButterKnife's debouncing listener drops a tap that arrives while an earlier one from any of
    // these views is still pending, so quick repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lyProgress = Utils.findRequiredViewAsType(source, R.id.dbuG, "field 'lyProgress'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.djqA, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'adContainer'", LinearLayout.class);
    target.fl_header_con = Utils.findRequiredViewAsType(source, R.id.dDsr, "field 'fl_header_con'", FrameLayout.class);
    target.tv_bar_title = Utils.findRequiredViewAsType(source, R.id.next, "field 'tv_bar_title'", TextView.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tt_pangle_ad_logo, "field 'tv_sort'", TextView.class);
    target.tv_genres = Utils.findRequiredViewAsType(source, R.id.smaato_sdk_video_icon_view_id, "field 'tv_genres'", TextView.class);
    target.tv_release = Utils.findRequiredViewAsType(source, R.id.tt_bu_video_score, "field 'tv_release'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.percent, "field 'tv_country'", TextView.class);
    target.iv_sort = Utils.findRequiredViewAsType(source, R.id.dJHt, "field 'iv_sort'", ImageView.class);
    target.iv_genres = Utils.findRequiredViewAsType(source, R.id.dHWI, "field 'iv_genres'", ImageView.class);
    target.iv_release = Utils.findRequiredViewAsType(source, R.id.dIpK, "field 'iv_release'", ImageView.class);
    target.iv_country = Utils.findRequiredViewAsType(source, R.id.dGmm, "field 'iv_country'", ImageView.class);
    // The same pattern as the retry button, reusing the view local. Its assignment order matters
    // only in that each listener must be attached before view is reassigned.
    view = Utils.findRequiredView(source, R.id.dGBe, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.dGBe, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dJFZ, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.dJFZ, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_sort = Utils.findRequiredViewAsType(source, R.id.dafM, "field 'll_sort'", LinearLayout.class);
    target.ll_genres = Utils.findRequiredViewAsType(source, R.id.dKsl, "field 'll_genres'", LinearLayout.class);
    target.ll_release = Utils.findRequiredViewAsType(source, R.id.daRF, "field 'll_release'", LinearLayout.class);
    target.ll_country = Utils.findRequiredViewAsType(source, R.id.dKkh, "field 'll_country'", LinearLayout.class);
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.dKrF, "field 'll_filter'", LinearLayout.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.banner_ad_view_container, "field 'mAppbarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_MovieTVTopicListActivity3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMovieTv = null;
    target.btnRetry = null;
    target.lyProgress = null;
    target.smartRefreshLayout = null;
    target.adContainer = null;
    target.fl_header_con = null;
    target.tv_bar_title = null;
    target.tv_sort = null;
    target.tv_genres = null;
    target.tv_release = null;
    target.tv_country = null;
    target.iv_sort = null;
    target.iv_genres = null;
    target.iv_release = null;
    target.iv_country = null;
    target.iv_back = null;
    target.iv_search = null;
    target.ll_sort = null;
    target.ll_genres = null;
    target.ll_release = null;
    target.ll_country = null;
    target.ll_filter = null;
    target.mAppbarLayout = null;

    // The listeners are removed from the views themselves because each one holds the activity. A
    // view that outlives this binding would otherwise keep the activity reachable and could still
    // call into it.
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
