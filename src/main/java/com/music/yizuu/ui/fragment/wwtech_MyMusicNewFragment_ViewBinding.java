/*
 * Connects the personal-page fragment to the rows, labels, scroll view, ad container and profile
 * views of its inflated layout by storing each in a fragment field. No listeners are attached
 * here; the fragment wires its own clicks after the view is created. unbind clears the same fields
 * set by the constructor, and a binding can be unbound only once.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.yizuu.ui.widget.MyScrollView;
import com.music.yizuu.view.CircleImageView;
import com.jaltelor.jaltelor.R;

public class wwtech_MyMusicNewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks a binding that has already been cleared.
   */
  private wwtech_MyMusicNewFragment target;

  @UiThread
  public wwtech_MyMusicNewFragment_ViewBinding(wwtech_MyMusicNewFragment target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or of another type. A failure stops the
    // constructor, leaving earlier fields set and later ones unset.
    target.rl_last_played = Utils.findRequiredViewAsType(source, R.id.dhie, "field 'rl_last_played'", RelativeLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.disM, "field 'scroll_view'", MyScrollView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'adContainer'", LinearLayout.class);
    target.rl_down_my_movies = Utils.findRequiredViewAsType(source, R.id.dhXI, "field 'rl_down_my_movies'", RelativeLayout.class);
    // This id comes from com.jaltelor.jaltelor.R, not the app's R, yet it must still exist in the inflated
    // layout or binding fails.
    target.tv_dot_down_my_movies = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.scrollIndicatorUp, "field 'tv_dot_down_my_movies'", TextView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.start_text_container, "field 'tv_login'", TextView.class);
    target.ll_login = Utils.findRequiredViewAsType(source, R.id.daDn, "field 'll_login'", LinearLayout.class);
    target.civ_user_head = Utils.findRequiredViewAsType(source, R.id.dAfk, "field 'civ_user_head'", CircleImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.view_tree_lifecycle_owner, "field 'tv_user_name'", TextView.class);
    target.ll_into_profile = Utils.findRequiredViewAsType(source, R.id.dKyw, "field 'll_into_profile'", LinearLayout.class);
    target.rl_pro_info = Utils.findRequiredViewAsType(source, R.id.diCc, "field 'rl_pro_info'", RelativeLayout.class);
    target.tv_down_my_movies_name = Utils.findRequiredViewAsType(source, R.id.scrollable, "field 'tv_down_my_movies_name'", TextView.class);
    target.tv_last_play = Utils.findRequiredViewAsType(source, R.id.srl_classics_update, "field 'tv_last_play'", TextView.class);
    target.tv_my_title = Utils.findRequiredViewAsType(source, R.id.textinput_prefix_text, "field 'tv_my_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_MyMusicNewFragment target = this.target;
    // Reading target into a local first lets the field be nulled before clearing, and a repeated
    // call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's bound fields are null, so fragment code that runs
    // after unbind, such as a late resume or visibility callback, would find no views.
    target.rl_last_played = null;
    target.scroll_view = null;
    target.adContainer = null;
    target.rl_down_my_movies = null;
    target.tv_dot_down_my_movies = null;
    target.tv_login = null;
    target.ll_login = null;
    target.civ_user_head = null;
    target.tv_user_name = null;
    target.ll_into_profile = null;
    target.rl_pro_info = null;
    target.tv_down_my_movies_name = null;
    target.tv_last_play = null;
    target.tv_my_title = null;
  }
}
