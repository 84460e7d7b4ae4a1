/*
 * Connects wwtech_DeatilRemoveAdsDialog to its layout. The constructor finds the three TextViews
 * inside the given root, failing on a missing required id. It sets debounced click listeners on
 * the remove-ads and close views that call onSubmitClick and onClose. unbind clears the fields and
 * listeners and throws if run twice.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_DeatilRemoveAdsDialog_ViewBinding implements Unbinder {
  private wwtech_DeatilRemoveAdsDialog target;

  private View closeView;

  private View submitView;

  @UiThread
  public wwtech_DeatilRemoveAdsDialog_ViewBinding(wwtech_DeatilRemoveAdsDialog target) {
    // Uses the window's decor view as the root, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_DeatilRemoveAdsDialog_ViewBinding(final wwtech_DeatilRemoveAdsDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tvDesc'", TextView.class);
    // One lookup feeds both the tv_remove_ads field and the submit click, since they share an id.
    view = Utils.findRequiredView(source, R.id.tt_bu_video_score_bar, "field 'tv_remove_ads' and method 'onSubmitClick'");
    target.tv_remove_ads = Utils.castView(view, R.id.tt_bu_video_score_bar, "field 'tv_remove_ads'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.path, "field 'tvClose' and method 'onClose'");
    target.tvClose = Utils.castView(view, R.id.path, "field 'tvClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_DeatilRemoveAdsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tv_remove_ads = null;
    target.tvClose = null;

    // The listeners are removed so the views no longer hold a reference to this dialog.
    submitView.setOnClickListener(null);
    submitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
