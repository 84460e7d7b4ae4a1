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

import com.jaltelor.jaltelor.R;

/**
 * Binds the fragment's view fields and routes retry-button clicks to retryClick. a() releases all
 * of them.
 */
public class DownloadListFragment_ViewBinding implements Unbinder {
  private DownloadListFragment target;

  private View retryView;

  @UiThread
  public DownloadListFragment_ViewBinding(final DownloadListFragment target, View source) {
    this.target = target;

    target.rcyv = f_2.f(source, R.id.ddXd, "field 'rcyv'", RecyclerView.class);
    // Bound without a type cast because the field is declared as a plain View.
    target.ly_progress = f_2.e(source, R.id.dBry, "field 'ly_progress'");
    View view;
    // This one view is cast to btnRetry and also gets the click listener. It is kept in retryView
    // so a() can detach that listener.
    view = f_2.e(source, R.id.dexB, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = f_2.c(view, R.id.dexB, "field 'btnRetry'", Button.class);
    retryView = view;
    view.setOnClickListener(new c() {
      @Override
      public void a(View clicked) {
        target.retryClick();
      }
    });
    target.tv_select_all = f_2.f(source, R.id.dJur, "field 'tv_select_all'", TextView.class);
    target.tv_delete = f_2.f(source, R.id.dcXC, "field 'tv_delete'", TextView.class);
    target.ly_button = f_2.f(source, R.id.dAyd, "field 'ly_button'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void a() {
    DownloadListFragment target = this.target;
    // Unbinding works only once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyv = null;
    target.ly_progress = null;
    target.btnRetry = null;
    target.tv_select_all = null;
    target.tv_delete = null;
    target.ly_button = null;

    // Removes the anonymous listener, which holds a reference to the fragment.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
