/*
 * Wires ChartsFragment to its layout: the constructor looks up the retry button, list, loading
 * view and error view by id and stores them in the fragment's fields. No click handler is attached
 * here; ChartsFragment sets the retry listener itself in initViews. unbind nulls those fields and
 * may run only once.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

/**
 * 榜单页面视图绑定实现类。
 */
public class ChartsFragment_ViewBinding implements Unbinder {
  private ChartsFragment target;

  @UiThread
  public ChartsFragment_ViewBinding(ChartsFragment target, View source) {
    this.target = target;

    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dexB, "field 'btn_retry'", Button.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.dbRi, "field 'mListView'", RecyclerView.class);
    target.loading = Utils.findRequiredView(source, R.id.dkfx, "field 'loading'");
    target.error = Utils.findRequiredView(source, R.id.dBvf, "field 'error'");
  }

  @CallSuper
  @Override
  public void unbind() {
    ChartsFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_retry = null;
    target.mListView = null;
    target.loading = null;
    target.error = null;
  }
}
