/*
 * Binds the VideoMoreDialog's three text views and two clickable rows by resource id, and removes
 * that wiring on unbind. Both rows are stored in fields and given debounced listeners. Each
 * listener passes the clicked view to onClickListeners, which picks the action by id.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_VideoMoreDialog_ViewBinding implements Unbinder {
  private wwtech_VideoMoreDialog target;

  /**
   * The row views are held so that unbind can clear their listeners.
   */
  private View saveView;

  private View shareView;

  @UiThread
  public wwtech_VideoMoreDialog_ViewBinding(wwtech_VideoMoreDialog target) {
    // Searches the dialog window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_VideoMoreDialog_ViewBinding(final wwtech_VideoMoreDialog target, View source) {
    this.target = target;

    View view;
    target.tv_share_to = Utils.findRequiredViewAsType(source, R.id.tt_native_video_play, "field 'tv_share_to'", TextView.class);
    target.tv_stf = Utils.findRequiredViewAsType(source, R.id.tt_reward_ad_appname, "field 'tv_stf'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.topPanel, "field 'tvTitle'", TextView.class);
    // The row is found once and used for both the llSave field and the click listener, and the
    // description names both for error messages.
    view = Utils.findRequiredView(source, R.id.daWF, "field 'llSave' and method 'onClickListeners'");
    // castView throws if the view isn't a LinearLayout.
    target.llSave = Utils.castView(view, R.id.daWF, "field 'llSave'", LinearLayout.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListeners(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daZg, "field 'llShare' and method 'onClickListeners'");
    target.llShare = Utils.castView(view, R.id.daZg, "field 'llShare'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListeners(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_VideoMoreDialog target = this.target;
    // Calling unbind twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_share_to = null;
    target.tv_stf = null;
    target.tvTitle = null;
    target.llSave = null;
    target.llShare = null;

    saveView.setOnClickListener(null);
    saveView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
