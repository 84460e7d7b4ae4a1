/*
 * Binds the topic fragment's list, refresh layout, progress views and retry button to its fields,
 * and sends debounced retry clicks to retryClick. Each lookup is a required-view helper, so a
 * missing or mistyped id fails while binding rather than later. unbind detaches the click listener
 * and nulls every bound field.
 */
package com.music.yizuu.ui.fragment;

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

public class wwtech_CommonTopicFragment_ViewBinding implements Unbinder {
  private wwtech_CommonTopicFragment target;

  /**
   * Held only so that unbind can remove the listener from this view.
   */
  private View retryView;

  @UiThread
  public wwtech_CommonTopicFragment_ViewBinding(final wwtech_CommonTopicFragment fragment,
      View source) {
    this.target = fragment;

    View view;
    fragment.rcyv = Utils.findRequiredViewAsType(source, R.id.dich, "field 'rcyv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chip_group, "field 'btnRetry' and method 'retryClick'");
    fragment.btnRetry = Utils.castView(view, R.id.chip_group, "field 'btnRetry'", Button.class);
    retryView = view;
    // Debouncing drops a second click that arrives right after the first, so rapid taps do not
    // start overlapping reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.retryClick();
      }
    });
    fragment.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.djqA, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    fragment.tvProgress = Utils.findRequiredViewAsType(source, R.id.tt_bu_img, "field 'tvProgress'", TextView.class);
    fragment.ly_progress = Utils.findRequiredViewAsType(source, R.id.dbuG, "field 'ly_progress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_CommonTopicFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clears every field set in the constructor, so the fragment keeps no views after its view
        // is destroyed.
        target.rcyv = null;
        target.btnRetry = null;
        target.smartRefreshLayout = null;
        target.tvProgress = null;
        target.ly_progress = null;

        retryView.setOnClickListener(null);
        retryView = null;
  }
}
