/*
 * Binds a nickname dialog to its layout. The confirm and close views are both fields of the dialog
 * and click targets, so each is looked up once, cast to TextView, stored, and given a debounced
 * handler that calls onYes or onClose. The title and the edit field are stored as plain fields.
 * unbind releases all four fields and both handlers, and only once.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_ProfileNickNameDialog_ViewBinding implements Unbinder {
  private wwtech_ProfileNickNameDialog target;

  private View yesView;

  private View closeView;

  @UiThread
  public wwtech_ProfileNickNameDialog_ViewBinding(wwtech_ProfileNickNameDialog target) {
    // With no explicit root, the dialog window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_ProfileNickNameDialog_ViewBinding(final wwtech_ProfileNickNameDialog target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tv_title'", TextView.class);
    View view;
    // The view is found once and then cast, because it serves as both the tv_yes field and the
    // onYes target; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.wrap_content, "field 'tv_yes' and method 'onYes'");
    target.tv_yes = Utils.castView(view, com.jaltelor.jaltelor.R.id.wrap_content, "field 'tv_yes'", TextView.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYes();
      }
    });
    view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.parent, "field 'tv_cloae' and method 'onClose'");
    // As above, one lookup supplies both the tv_cloae field and the onClose click target.
    target.tv_cloae = Utils.castView(view, com.jaltelor.jaltelor.R.id.parent, "field 'tv_cloae'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    // The edit field is bound last; if it is missing, the constructor throws after both click
    // listeners are already attached.
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.dCUj, "field 'ed_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_ProfileNickNameDialog target = this.target;
    // Rejects a repeated unbind before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_yes = null;
    target.tv_cloae = null;
    target.ed_name = null;

    yesView.setOnClickListener(null);
    yesView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
