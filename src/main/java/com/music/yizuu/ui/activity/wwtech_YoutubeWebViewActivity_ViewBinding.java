/*
 * Butter Knife binding that fills wwtech_YoutubeWebViewActivity's six header views from a root
 * view and clears them on unbind. Unlike the other bindings it wires no clicks, because the
 * activity sets its own listeners in initViews17.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_YoutubeWebViewActivity_ViewBinding implements Unbinder {
  private wwtech_YoutubeWebViewActivity target;

  @UiThread
  public wwtech_YoutubeWebViewActivity_ViewBinding(wwtech_YoutubeWebViewActivity target) {
    // Uses the window's decor view as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_YoutubeWebViewActivity_ViewBinding(wwtech_YoutubeWebViewActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong view type, so initViews17 can use
    // all six fields without null checks.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.exo_track_selection_view, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.dGBe, "field 'iv_back'", ImageView.class);
    target.iv_icon_play = Utils.findRequiredViewAsType(source, R.id.dHky, "field 'iv_icon_play'", ImageView.class);
    target.my_music = Utils.findRequiredViewAsType(source, R.id.deTs, "field 'my_music'", ImageView.class);
    target.ly_header_all = Utils.findRequiredViewAsType(source, R.id.dbUl, "field 'ly_header_all'", LinearLayout.class);
    target.red_point = Utils.findRequiredViewAsType(source, R.id.dgdE, "field 'red_point'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_YoutubeWebViewActivity target = this.target;
    // A second unbind call throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.iv_icon_play = null;
    target.my_music = null;
    target.ly_header_all = null;
    target.red_point = null;
  }
}
