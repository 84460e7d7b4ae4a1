/*
 * Binds the text dialog's title, content, confirm button and close icon. Clicks on the confirm
 * button and the close icon both go to onclickListener, which tells them apart by the clicked
 * view's id. Both clickable views are kept so that unbind can remove their listeners.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_TextAndTitleDialog_ViewBinding implements Unbinder {
  private wwtech_TextAndTitleDialog target;

  private View goView;

  private View closeView;

  @UiThread
  public wwtech_TextAndTitleDialog_ViewBinding(wwtech_TextAndTitleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_TextAndTitleDialog_ViewBinding(final wwtech_TextAndTitleDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.password_toggle, "field 'tvContent'", TextView.class);
    // The view is fetched once and serves as both the tvGo field and the click source; castView
    // throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.smaato_sdk_video_player_layout, "field 'tvGo' and method 'onclickListener'");
    target.tvGo = Utils.castView(view, R.id.smaato_sdk_video_player_layout, "field 'tvGo'", TextView.class);
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on because onclickListener tells the two buttons apart by id.
        target.onclickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dGgT, "field 'ivClose' and method 'onclickListener'");
    target.ivClose = Utils.castView(view, R.id.dGgT, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickListener(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_TextAndTitleDialog target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvGo = null;
    target.ivClose = null;

    // Clearing the listeners removes their references to the dialog once unbinding is done.
    goView.setOnClickListener(null);
    goView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
