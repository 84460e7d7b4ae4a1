/*
 * Wires ChartMoviesFragment to its layout. The constructor looks up five views by id, stores them
 * in the fragment's fields, and attaches a debounced click handler to the retry button that calls
 * retryClick. unbind reverses this by nulling the fields and detaching the handler. It may be
 * called only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltelor.jaltelor.R;

/**
 * 排行榜电影列表 Fragment 的视图绑定实现类。
 */
public class ChartMoviesFragment_ViewBinding implements Unbinder {
  private ChartMoviesFragment target;

  /**
   * Kept only so that unbind can remove the click handler set on it.
   */
  private View retryView;

  @UiThread
  public ChartMoviesFragment_ViewBinding(ChartMoviesFragment target, View source) {
    this.target = target;

    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dbLg, "field 'rcyv'", RecyclerView.class);
    View retryButtonView;
    // The retry button is looked up once and used for both the btnRetry field and the click
    // handler, which is why the lookup message names both.
    retryButtonView = Utils.findRequiredView(source, R.id.dexB, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(retryButtonView, R.id.dexB, "field 'btnRetry'", Button.class);
    retryView = retryButtonView;
    retryButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryClick();
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dBVk, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.dhBa, "field 'tvProgress'", TextView.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dBry, "field 'ly_progress'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChartMoviesFragment target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyv = null;
    target.btnRetry = null;
    target.smartRefreshLayout = null;
    target.tvProgress = null;
    target.ly_progress = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
