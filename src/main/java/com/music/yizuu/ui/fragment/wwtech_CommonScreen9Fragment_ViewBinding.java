/*
 * Binds the layout's views to the grid fragment's fields and sends clicks on the retry button to
 * retryClick; unbind later releases them. Each lookup uses a required-view helper, which fails at
 * bind time when an id is missing from the layout or has the wrong type, instead of leaving a null
 * field behind.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltelor.jaltelor.R;

public class wwtech_CommonScreen9Fragment_ViewBinding implements Unbinder {
  private wwtech_CommonScreen9Fragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View retryView;

  @UiThread
  public wwtech_CommonScreen9Fragment_ViewBinding(final wwtech_CommonScreen9Fragment fragment, View source) {
    this.target = fragment;

    View view;
    fragment.ll_filter = Utils.findRequiredViewAsType(source, R.id.dKrF, "field 'll_filter'", LinearLayout.class);
    fragment.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.djqA, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    fragment.rcyv = Utils.findRequiredViewAsType(source, R.id.dgXX, "field 'rcyv'", RecyclerView.class);
    fragment.ly_progress = Utils.findRequiredView(source, R.id.dbuG, "field 'ly_progress'");
    view = Utils.findRequiredView(source, R.id.chip_group, "field 'btnRetry' and method 'retryClick'");
    fragment.btnRetry = Utils.castView(view, R.id.chip_group, "field 'btnRetry'", Button.class);
    retryView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
    // retries at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.retryClick();
      }
    });
    fragment.ly_no_data = Utils.findRequiredView(source, R.id.dbkk, "field 'ly_no_data'");
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_CommonScreen9Fragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields keeps the fragment from holding views after its view is destroyed;
        // the fragment null-checks some of them in its callbacks.
        target.ll_filter = null;
        target.smartRefreshLayout = null;
        target.rcyv = null;
        target.ly_progress = null;
        target.btnRetry = null;
        target.ly_no_data = null;

        retryView.setOnClickListener(null);
        retryView = null;
  }
}
