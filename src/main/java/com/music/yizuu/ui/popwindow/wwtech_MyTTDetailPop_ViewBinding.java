/*
 * Binds thirteen required views of an inflated layout to the fields of a wwtech_MyTTDetailPop and
 * sets them all to null again in unbind. Each field gets the same id as in that class's @BindView
 * annotations.
 */
package com.music.yizuu.ui.popwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_MyTTDetailPop_ViewBinding implements Unbinder {
  private wwtech_MyTTDetailPop target;

  @UiThread
  public wwtech_MyTTDetailPop_ViewBinding(wwtech_MyTTDetailPop target, View source) {
    // Keeping target lets unbind clear exactly the object that was bound.
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has another class, so the
    // popup's layout must contain all thirteen views; the description string names the field in
    // that error.
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dgXX, "field 'rcyv'", RecyclerView.class);
    target.controlProgress = Utils.findRequiredViewAsType(source, R.id.dBNl, "field 'controlProgress'", ProgressBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.textinput_suffix_text, "field 'tvName'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.dGgT, "field 'ivClose'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.dGBe, "field 'ivBack'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tv_title'", TextView.class);
    target.iv_stars = Utils.findRequiredViewAsType(source, R.id.dJIa, "field 'iv_stars'", ImageView.class);
    target.tv_stars_num = Utils.findRequiredViewAsType(source, R.id.tt_playable_pb_view, "field 'tv_stars_num'", TextView.class);
    target.tv_movie_info1 = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.text, "field 'tv_movie_info1'", TextView.class);
    target.tv_movie_info2 = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.text2, "field 'tv_movie_info2'", TextView.class);
    target.tv_movie_info3 = Utils.findRequiredViewAsType(source, R.id.textEnd, "field 'tv_movie_info3'", TextView.class);
    target.tv_movie_info4 = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.textSpacerNoButtons, "field 'tv_movie_info4'", TextView.class);
    target.tv_movie_info5 = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.textSpacerNoTitle, "field 'tv_movie_info5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_MyTTDetailPop target = this.target;
    // Calling unbind twice throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the popup's references to the view tree.
    target.rcyv = null;
    target.controlProgress = null;
    target.tvName = null;
    target.ivClose = null;
    target.ivBack = null;
    target.tv_title = null;
    target.iv_stars = null;
    target.tv_stars_num = null;
    target.tv_movie_info1 = null;
    target.tv_movie_info2 = null;
    target.tv_movie_info3 = null;
    target.tv_movie_info4 = null;
    target.tv_movie_info5 = null;
  }
}
