/*
 * Looks up each view of MovieListFragment's layout by id and stores it in the fragment's fields,
 * and wires the retry button to retryClick. unbind reverses this by nulling every field and
 * removing the retry listener.
 */
package com.jaltelor.jaltelor.ui.fragment;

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

public class MovieListFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as already cleared.
   */
  private MovieListFragment target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View retryView;

  @UiThread
  public MovieListFragment_ViewBinding(final MovieListFragment target, View source) {
    this.target = target;

    // Each lookup takes the id and a description of the field it fills.
    target.ll_filter = Utils.f(source, R.id.dJZW, "field 'll_filter'", LinearLayout.class);
    target.smartRefreshLayout = Utils.f(source, R.id.dBVk, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcyv = Utils.f(source, R.id.ddXd, "field 'rcyv'", RecyclerView.class);
    target.ly_progress = Utils.e(source, R.id.dBry, "field 'ly_progress'");
    View view;
    // The retry button is looked up once as a View, cast for the field, and reused for the click
    // listener.
    view = Utils.e(source, R.id.dexB, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.c(view, R.id.dexB, "field 'btnRetry'", Button.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        // Forwards every tap on the retry button to the fragment's retryClick.
        target.retryClick();
      }
    });
    target.ly_no_data = Utils.e(source, R.id.dBZB, "field 'ly_no_data'");
    target.ll_sort = Utils.f(source, R.id.dHYW, "field 'll_sort'", LinearLayout.class);
    target.ll_genres = Utils.f(source, R.id.daQv, "field 'll_genres'", LinearLayout.class);
    target.ll_release = Utils.f(source, R.id.dGCg, "field 'll_release'", LinearLayout.class);
    target.ll_country = Utils.f(source, R.id.dKRU, "field 'll_country'", LinearLayout.class);
    target.tv_sort = Utils.f(source, R.id.dlGP, "field 'tv_sort'", TextView.class);
    target.tv_genres = Utils.f(source, R.id.dFSJ, "field 'tv_genres'", TextView.class);
    target.tv_release = Utils.f(source, R.id.dGgN, "field 'tv_release'", TextView.class);
    target.tv_country = Utils.f(source, R.id.dlcQ, "field 'tv_country'", TextView.class);
    target.iv_sort = Utils.f(source, R.id.dJIa, "field 'iv_sort'", ImageView.class);
    target.iv_genres = Utils.f(source, R.id.dcDM, "field 'iv_genres'", ImageView.class);
    target.iv_release = Utils.f(source, R.id.dGnk, "field 'iv_release'", ImageView.class);
    target.iv_country = Utils.f(source, R.id.diKT, "field 'iv_country'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieListFragment target = this.target;
    // A second call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these makes the fragment's own null checks skip callbacks that arrive after the view
    // is destroyed.
    target.ll_filter = null;
    target.smartRefreshLayout = null;
    target.rcyv = null;
    target.ly_progress = null;
    target.btnRetry = null;
    target.ly_no_data = null;
    target.ll_sort = null;
    target.ll_genres = null;
    target.ll_release = null;
    target.ll_country = null;
    target.tv_sort = null;
    target.tv_genres = null;
    target.tv_release = null;
    target.tv_country = null;
    target.iv_sort = null;
    target.iv_genres = null;
    target.iv_release = null;
    target.iv_country = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
