/*
 * Binds FaqActivity's four view fields by resource id and clears them again on unbind. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. unbind works once.
 */
package com.jaltelor.jaltelor.ui.x;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class FaqActivity_ViewBinding implements Unbinder {
  private FaqActivity target;

  @UiThread
  public FaqActivity_ViewBinding(FaqActivity target) {
    // Uses the decor view as the root so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaqActivity_ViewBinding(FaqActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.dcQx, "field 'iv_back'", ImageView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.dkYg, "field 'edit_search'", EditText.class);
    target.ly_feedback = Utils.findRequiredViewAsType(source, R.id.dgcI, "field 'ly_feedback'", LinearLayout.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.ddXd, "field 'rcyv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are nulled, so any repeated call hits the check above.
    this.target = null;

    target.iv_back = null;
    target.edit_search = null;
    target.ly_feedback = null;
    target.rcyv = null;
  }
}
