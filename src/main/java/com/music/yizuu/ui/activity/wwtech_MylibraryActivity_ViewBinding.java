/*
 * Binds the four header views of wwtech_MylibraryActivity by looking up each id under a root view
 * and storing the result in the activity's public field. unbind releases them again. The instance
 * holds its target until unbind, which clears both the target reference and the fields and can
 * succeed only once.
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

public class wwtech_MylibraryActivity_ViewBinding implements Unbinder {
  private wwtech_MylibraryActivity target;

  @UiThread
  public wwtech_MylibraryActivity_ViewBinding(wwtech_MylibraryActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_MylibraryActivity_ViewBinding(wwtech_MylibraryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field when the id is absent or the
    // view has a different class, so a layout mismatch fails here at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.exo_track_selection_view, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.dGBe, "field 'iv_back'", ImageView.class);
    target.iv_icon_play = Utils.findRequiredViewAsType(source, R.id.dHky, "field 'iv_icon_play'", ImageView.class);
    target.ly_header_all = Utils.findRequiredViewAsType(source, R.id.dbUl, "field 'ly_header_all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_MylibraryActivity target = this.target;
    // A second unbind finds target already null and throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.iv_icon_play = null;
    target.ly_header_all = null;
  }
}
