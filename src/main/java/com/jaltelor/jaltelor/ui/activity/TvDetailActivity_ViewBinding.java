/*
 * Binds the detail screen's views into the activity's fields and releases them. The constructor
 * looks up each required view by id under a root view, the window's decor view by default, casts
 * it, and assigns it to the matching field of the target. unbind nulls every field and the target
 * reference, so a second call throws.
 */
package com.jaltelor.jaltelor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.view.ListViewForScrollView;

/**
 * Holds the activity whose fields it fills; unbind clears the reference.
 */
public class TvDetailActivity_ViewBinding implements Unbinder {
  /**
   * A null value means the bindings are cleared, which unbind checks first.
   */
  private TvDetailActivity target;

  @UiThread
  public TvDetailActivity_ViewBinding(TvDetailActivity target) {
    // Uses the decor view as root so lookups cover the whole window; the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TvDetailActivity_ViewBinding(TvDetailActivity target, View source) {
    // Stored so that unbind can clear the same fields later.
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.listview = Utils.findRequiredViewAsType(source, R.id.dAKM, "field 'listview'", ListViewForScrollView.class);
    target.ly_header_all = Utils.findRequiredViewAsType(source, R.id.dEXe, "field 'ly_header_all'", LinearLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.dEzi, "field 'toolbar_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.dcQx, "field 'iv_back'", ImageView.class);
    target.iv_icon_play = Utils.findRequiredViewAsType(source, R.id.dGkR, "field 'iv_icon_play'", ImageView.class);
    target.ly_save_favorite = Utils.findRequiredViewAsType(source, R.id.dfJq, "field 'ly_save_favorite'", LinearLayout.class);
    target.ly_season_select = Utils.findRequiredViewAsType(source, R.id.dawn, "field 'ly_season_select'", LinearLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.dGqt, "field 'scroll_view'", ScrollView.class);
    target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.dJqW, "field 'control_progress_bar'", ProgressBar.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dexB, "field 'btn_retry'", Button.class);
    target.ib_save_favorite = Utils.findRequiredViewAsType(source, R.id.dCWV, "field 'ib_save_favorite'", ImageView.class);
    target.tv_rate_num = Utils.findRequiredViewAsType(source, R.id.dHng, "field 'tv_rate_num'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.dDoG, "field 'tv_type'", TextView.class);
    target.tv_des_no_eps = Utils.findRequiredViewAsType(source, R.id.dDZU, "field 'tv_des_no_eps'", TextView.class);
    target.tv_stars = Utils.findRequiredViewAsType(source, R.id.dDKE, "field 'tv_stars'", TextView.class);
    target.tv_county = Utils.findRequiredViewAsType(source, R.id.dHYO, "field 'tv_county'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.dGxX, "field 'tv_description'", TextView.class);
    target.tv_Season_now = Utils.findRequiredViewAsType(source, R.id.dbZB, "field 'tv_Season_now'", TextView.class);
    target.iv_bg_cover = Utils.findRequiredViewAsType(source, R.id.dhCS, "field 'iv_bg_cover'", ImageView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.desr, "field 'iv_cover'", ImageView.class);
    target.ly_no_data_num = Utils.findRequiredViewAsType(source, R.id.dhaM, "field 'ly_no_data_num'", LinearLayout.class);
    target.tv_more_info = Utils.findRequiredViewAsType(source, R.id.dJUq, "field 'tv_more_info'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard sees the cleared state even if a field
    // reset fails.
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.listview = null;
    target.ly_header_all = null;
    target.toolbar_title = null;
    target.iv_back = null;
    target.iv_icon_play = null;
    target.ly_save_favorite = null;
    target.ly_season_select = null;
    target.scroll_view = null;
    target.control_progress_bar = null;
    target.btn_retry = null;
    target.ib_save_favorite = null;
    target.tv_rate_num = null;
    target.tv_type = null;
    target.tv_des_no_eps = null;
    target.tv_stars = null;
    target.tv_county = null;
    target.tv_description = null;
    target.tv_Season_now = null;
    target.iv_bg_cover = null;
    target.iv_cover = null;
    target.ly_no_data_num = null;
    target.tv_more_info = null;
  }
}
