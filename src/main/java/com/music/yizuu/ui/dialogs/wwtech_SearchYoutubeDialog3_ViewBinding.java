/*
 * Butter Knife view binding for wwtech_SearchYoutubeDialog3. It finds the dialog's three text
 * views under a root view and assigns them to the dialog's fields. Debounced clicks on the OK view
 * call onClose. unbind reverses all of this once, and a second call throws.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_SearchYoutubeDialog3_ViewBinding implements Unbinder {
  private wwtech_SearchYoutubeDialog3 target;

  private View okView;

  @UiThread
  public wwtech_SearchYoutubeDialog3_ViewBinding(wwtech_SearchYoutubeDialog3 target) {
    // Views are searched under the dialog window's decor view, so the dialog's layout must already
    // be set. A missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_SearchYoutubeDialog3_ViewBinding(final wwtech_SearchYoutubeDialog3 target,
      View source) {
    this.target = target;

    View view;
    // The two text views only get fields. The OK view below is the one that also gets a click
    // listener.
    target.tv_click_text1 = Utils.findRequiredViewAsType(source, R.id.pangle_banner_root_view, "field 'tv_click_text1'", TextView.class);
    target.tv_click_text2 = Utils.findRequiredViewAsType(source, R.id.parallax, "field 'tv_click_text2'", TextView.class);
    view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.page, "field 'tv_click_ok' and method 'onClose'");
    target.tv_click_ok = Utils.castView(view, com.jaltelor.jaltelor.R.id.page, "field 'tv_click_ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_SearchYoutubeDialog3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_click_text1 = null;
    target.tv_click_text2 = null;
    target.tv_click_ok = null;

    // The listener captures the dialog, so clearing it drops that reference from the view.
    okView.setOnClickListener(null);
    okView = null;
  }
}
