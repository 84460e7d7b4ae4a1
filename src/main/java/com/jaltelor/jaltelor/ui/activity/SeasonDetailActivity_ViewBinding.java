/*
 * Connects the fields of SeasonDetailActivity to the views in its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. Each required lookup
 * finds the view by id and checks its type, and it fails with an error naming the field when the
 * view is missing or the type does not match. unbind sets all ten fields back to null and throws
 * if it is called a second time.
 */
package com.jaltelor.jaltelor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class SeasonDetailActivity_ViewBinding implements Unbinder {
  private SeasonDetailActivity target;

  @UiThread
  public SeasonDetailActivity_ViewBinding(SeasonDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeasonDetailActivity_ViewBinding(SeasonDetailActivity target, View source) {
    this.target = target;

    target.ly_season_select = Utils.findRequiredViewAsType(source, R.id.dawn, "field 'ly_season_select'", LinearLayout.class);
    target.tv_Season_now = Utils.findRequiredViewAsType(source, R.id.dbZB, "field 'tv_Season_now'", TextView.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.ddXd, "field 'rcyv'", RecyclerView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.dEzi, "field 'toolbar_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.dcQx, "field 'iv_back'", ImageView.class);
    // ly_all is declared as a plain View, so it is looked up without a type check.
    target.ly_all = Utils.findRequiredView(source, R.id.dKrB, "field 'ly_all'");
    target.tv_download_all = Utils.findRequiredViewAsType(source, R.id.dewz, "field 'tv_download_all'", TextView.class);
    target.tv_manage_task = Utils.findRequiredViewAsType(source, R.id.demz, "field 'tv_manage_task'", TextView.class);
    target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.dJqW, "field 'control_progress_bar'", LinearLayout.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dexB, "field 'btn_retry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeasonDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_season_select = null;
    target.tv_Season_now = null;
    target.rcyv = null;
    target.toolbar_title = null;
    target.iv_back = null;
    target.ly_all = null;
    target.tv_download_all = null;
    target.tv_manage_task = null;
    target.control_progress_bar = null;
    target.btn_retry = null;
  }
}
