/*
 * Connects the trailer fragment to the views of its inflated layout. The constructor looks up the
 * recycler list, retry button, refresh layout, progress text and progress container, and stores
 * each in a field of the fragment. It also routes clicks on the retry button to retryClick. unbind
 * undoes all of this, clearing the fields and detaching the click listener. It must run at most
 * once per binding.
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

public class wwtech_MovieTrailerFragment_ViewBinding implements Unbinder {
  private wwtech_MovieTrailerFragment target;

  /**
   * Kept only so unbind can detach the click listener from the same view object; the fragment's
   * btnRetry field is cleared separately.
   */
  private View retryView;

  @UiThread
  public wwtech_MovieTrailerFragment_ViewBinding(final wwtech_MovieTrailerFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dich, "field 'rcyv'", RecyclerView.class);
    // One lookup serves both the Button field and the click wiring: the view is found once, then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.chip_group, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.chip_group, "field 'btnRetry'", Button.class);
    retryView = view;
    // Butterknife's debouncing listener drops a tap that arrives while an earlier one is still
    // pending, so rapid taps call retryClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryClick();
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.djqA, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tt_bu_img, "field 'tvProgress'", TextView.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dbuG, "field 'ly_progress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_MovieTrailerFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding object is unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnRetry = null;
    target.smartRefreshLayout = null;
    target.tvProgress = null;
    target.ly_progress = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
