/*
 * Fills five view fields of CategoryPageFragment from f_2 lookups on the inflated layout and
 * attaches a c listener to the retry view whose a method calls retryClick. a() reverses this once:
 * it drops the target, nulls those fields and detaches the listener.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.c;
import butterknife.internal.f_2;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltelor.jaltelor.R;

public class CategoryPageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in a(), so a second a() call throws IllegalStateException.
   */
  private CategoryPageFragment target;

  /**
   * Kept because a() nulls btnRetry before it removes the click listener, and this reference is
   * still needed for that.
   */
  private View retryView;

  @UiThread
  public CategoryPageFragment_ViewBinding(final CategoryPageFragment target, View source) {
    this.target = target;

    target.rcyv = f_2.f(source, R.id.dbLg, "field 'rcyv'", RecyclerView.class);
    View view;
    // One view supplies both the btnRetry field and the click listener.
    view = f_2.e(source, R.id.dexB, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = f_2.c(view, R.id.dexB, "field 'btnRetry'", Button.class);
    retryView = view;
    view.setOnClickListener(new c() {
      @Override
      public void a(View clicked) {
        target.retryClick();
      }
    });
    target.smartRefreshLayout = f_2.f(source, R.id.dBVk, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvProgress = f_2.f(source, R.id.dhBa, "field 'tvProgress'", TextView.class);
    target.ly_progress = f_2.f(source, R.id.dBry, "field 'ly_progress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void a() {
    CategoryPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyv = null;
    target.btnRetry = null;
    target.smartRefreshLayout = null;
    target.tvProgress = null;
    target.ly_progress = null;

    // The listener captures target, so detaching it stops the view from keeping the fragment
    // reachable.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
