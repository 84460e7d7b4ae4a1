/*
 * Binds the list, retry button, refresh layout and progress views of a
 * wwtech_MovieOrTVTopicFragment to its fields and clears them again in unbind. The constructor
 * requires each view in source under its id and class and throws if one is absent; retry clicks go
 * through a debouncing listener to retryClick. unbind may run only once; nulling the fields makes
 * the fragment's null checks on smartRefreshLayout and btnRetry treat the views as gone.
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

public class wwtech_MovieOrTVTopicFragment_ViewBinding implements Unbinder {
  private wwtech_MovieOrTVTopicFragment target;

  private View retryView;

  @UiThread
  public wwtech_MovieOrTVTopicFragment_ViewBinding(final wwtech_MovieOrTVTopicFragment target,
      View source) {
    this.target = target;

    View view;
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dich, "field 'rcyv'", RecyclerView.class);
    // Taken as a plain View so it can keep the listener, while the field gets the Button cast.
    view = Utils.findRequiredView(source, R.id.chip_group, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.chip_group, "field 'btnRetry'", Button.class);
    retryView = view;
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
    wwtech_MovieOrTVTopicFragment target = this.target;
    // Calling unbind twice throws here, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyv = null;
    target.btnRetry = null;
    target.smartRefreshLayout = null;
    target.tvProgress = null;
    target.ly_progress = null;

    // Detaching the listener releases the view's reference to the fragment.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
