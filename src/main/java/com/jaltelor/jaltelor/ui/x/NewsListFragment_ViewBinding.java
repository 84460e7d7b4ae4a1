/*
 * Binds NewsListFragment's fields to views under a given root and wires the retry button to
 * retryClick; unbind undoes both. Each field gets the result of a Utils call given the view id and
 * a description of the field. The retry view is fetched once, assigned to btnRetry and given a
 * debounced click listener. retryView is kept so that unbind can detach that listener.
 */
package com.jaltelor.jaltelor.ui.x;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltelor.jaltelor.R;

public class NewsListFragment_ViewBinding implements Unbinder {
  private NewsListFragment target;

  private View retryView;

  @UiThread
  public NewsListFragment_ViewBinding(NewsListFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.f(source, R.id.dBVk, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcyv = Utils.f(source, R.id.ddXd, "field 'rcyv'", RecyclerView.class);
    target.ly_progress = Utils.e(source, R.id.dBry, "field 'ly_progress'");
    View view;
    view = Utils.e(source, R.id.dexB, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.c(view, R.id.dexB, "field 'btnRetry'", Button.class);
    retryView = view;
    // Butter Knife's debouncing listener drops a click that comes right after another, so a quick
    // double tap starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryClick();
      }
    });
    target.ly_no_data = Utils.e(source, R.id.dBZB, "field 'ly_no_data'");
    target.ll_adcontainer = Utils.f(source, R.id.dioA, "field 'll_adcontainer'", LinearLayout.class);
    target.tv_progress = Utils.f(source, R.id.dhBa, "field 'tv_progress'", TextView.class);
    target.iv_close = Utils.f(source, R.id.dIDE, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListFragment target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rcyv = null;
    target.ly_progress = null;
    target.btnRetry = null;
    target.ly_no_data = null;
    target.ll_adcontainer = null;
    target.tv_progress = null;
    target.iv_close = null;

    // Detaching the listener stops the released view from calling retryClick on the fragment.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
