/*
 * Binds six views of a hot-word layout onto fields of a wwtech_HotWordFragment and clears them
 * later. The constructor looks up each view by ID in the given root and casts it to the field's
 * type. unbind drops the target and nulls the same six fields.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.yizuu.view.flowlayout.TagFlowLayout;
import com.jaltelor.jaltelor.R;

public class wwtech_HotWordFragment_ViewBinding implements Unbinder {
  private wwtech_HotWordFragment target;

  @UiThread
  public wwtech_HotWordFragment_ViewBinding(wwtech_HotWordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the ID is missing from source
    // or the view has another type, so the layout must contain all six views.
    target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'mTagsLayout'", TagFlowLayout.class);
    target.mTvClear = Utils.findRequiredViewAsType(source, R.id.overflow_show, "field 'mTvClear'", TextView.class);
    target.tv_trend = Utils.findRequiredViewAsType(source, R.id.tt_video_time_play, "field 'tv_trend'", TextView.class);
    target.tv_history = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.spacer, "field 'tv_history'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerview'", RecyclerView.class);
    target.mLlHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'mLlHistory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_HotWordFragment target = this.target;
    // A second unbind finds target already null and throws. This check works only because target
    // is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagsLayout = null;
    target.mTvClear = null;
    target.tv_trend = null;
    target.tv_history = null;
    target.mRecyclerview = null;
    target.mLlHistory = null;
  }
}
