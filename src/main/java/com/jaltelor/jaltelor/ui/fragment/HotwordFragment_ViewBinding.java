/*
 * Acts as the ButterKnife Unbinder for HotwordFragment: it fills the fragment's six view fields
 * from an inflated view and later clears them. The constructor finds each id under source and
 * fails if a view is missing or has the wrong type. unbind sets the same fields back to null.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.view.flowlayout.TagFlowLayout;

public class HotwordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses this to tell whether it
   * has already run.
   */
  private HotwordFragment target;

  @UiThread
  public HotwordFragment_ViewBinding(HotwordFragment target, View source) {
    this.target = target;

    // Each lookup takes a field description, which goes into the error if the id is absent or the
    // view cannot be cast.
    target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.dBQf, "field 'mTagsLayout'", TagFlowLayout.class);
    target.mTvClear = Utils.findRequiredViewAsType(source, R.id.dbMC, "field 'mTvClear'", TextView.class);
    target.tv_trend = Utils.findRequiredViewAsType(source, R.id.dFmh, "field 'tv_trend'", TextView.class);
    target.tv_history = Utils.findRequiredViewAsType(source, R.id.djWe, "field 'tv_history'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.dHqM, "field 'mRecyclerview'", RecyclerView.class);
    target.mLlHistory = Utils.findRequiredViewAsType(source, R.id.dCNU, "field 'mLlHistory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotwordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled means a second unbind call throws instead of
    // running again.
    this.target = null;

    target.mTagsLayout = null;
    target.mTvClear = null;
    target.tv_trend = null;
    target.tv_history = null;
    target.mRecyclerview = null;
    target.mLlHistory = null;
  }
}
