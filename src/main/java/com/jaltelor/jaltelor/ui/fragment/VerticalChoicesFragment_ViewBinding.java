/*
 * Connects VerticalChoicesFragment to its layout. The constructor looks up the four annotated
 * views in source by id, assigns them to the fragment's fields, and sets a click listener on the
 * retry button that calls retryClick. unbind reverses this by nulling the fields and the listener.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.c;
import butterknife.internal.f_2;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.ui.widget.BetterRecyclerView;

public class VerticalChoicesFragment_ViewBinding implements Unbinder {
  private VerticalChoicesFragment target;

  /**
   * Kept so unbind can remove the retry button's click listener.
   */
  private View sourceView;

  @UiThread
  public VerticalChoicesFragment_ViewBinding(final VerticalChoicesFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = f_2.f(source, R.id.dBVk, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcyv = f_2.f(source, R.id.ddXd, "field 'rcyv'", BetterRecyclerView.class);
    target.ly_progress = f_2.e(source, R.id.dBry, "field 'ly_progress'");
    view = f_2.e(source, R.id.dexB, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = f_2.c(view, R.id.dexB, "field 'btnRetry'", Button.class);
    sourceView = view;
    view.setOnClickListener(new c() {
      @Override
      public void a(View v) {
        target.retryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerticalChoicesFragment target = this.target;
    // target serves as the bound flag, so unbind works once per binding, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rcyv = null;
    target.ly_progress = null;
    target.btnRetry = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
