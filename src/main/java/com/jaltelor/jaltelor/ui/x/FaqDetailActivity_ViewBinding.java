/*
 * Butter Knife view binding for FaqDetailActivity. The constructor looks up four views by id under
 * a root view and stores them in the activity's fields, and unbind clears those fields again. The
 * one-argument constructor uses the window's decor view as the root.
 */
package com.jaltelor.jaltelor.ui.x;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class FaqDetailActivity_ViewBinding implements Unbinder {
  private FaqDetailActivity target;

  @UiThread
  public FaqDetailActivity_ViewBinding(FaqDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaqDetailActivity_ViewBinding(FaqDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout, naming the field in the
    // message.
    target.ly_all = Utils.findRequiredView(source, R.id.dKrB, "field 'ly_all'");
    target.iv_back = Utils.findRequiredView(source, R.id.dcQx, "field 'iv_back'");
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.dEzi, "field 'toolbar_title'", TextView.class);
    target.tv_context = Utils.findRequiredViewAsType(source, R.id.dFQG, "field 'tv_context'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call fails with the exception above.
    this.target = null;

    target.ly_all = null;
    target.iv_back = null;
    target.toolbar_title = null;
    target.tv_context = null;
  }
}
