/*
 * Binds a wwtech_PassionDialog's views and click handlers in the manner of ButterKnife-generated
 * binders. The constructor looks up six views into the dialog's fields. It then attaches debounced
 * click listeners to four option views, and each listener passes the clicked view to the dialog's
 * onPassionListener so that one handler can tell the options apart. The option views are kept in
 * fields so that unbind can detach their listeners, and unbind releases everything once.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_PassionDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private wwtech_PassionDialog target;

  /**
   * Held only so unbind can remove this view's click listener; the same holds for the next three
   * fields.
   */
  private View passionOptionView1;

  private View passionOptionView2;

  private View passionOptionView3;

  private View passionOptionView4;

  @UiThread
  public wwtech_PassionDialog_ViewBinding(wwtech_PassionDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog must already have a
    // window holding its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_PassionDialog_ViewBinding(final wwtech_PassionDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing. The typed form
    // also fails if the view has another type.
    target.more = Utils.findRequiredViewAsType(source, R.id.dhlk, "field 'more'", RelativeLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.dBzG, "field 'divider'");
    target.tvDownText = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.search_bar, "field 'tvDownText'", TextView.class);
    target.tvMoreText = Utils.findRequiredViewAsType(source, R.id.test_checkbox_android_button_tint, "field 'tvMoreText'", TextView.class);
    target.tvLikeText = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.start, "field 'tvLikeText'", TextView.class);
    target.tvReportText = Utils.findRequiredViewAsType(source, R.id.tt_comment_backup, "field 'tvReportText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dKoM, "method 'onPassionListener'");
    passionOptionView1 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls
    // onPassionListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPassionListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.daJn, "method 'onPassionListener'");
    passionOptionView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPassionListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.daBN, "method 'onPassionListener'");
    passionOptionView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPassionListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.daTJ, "method 'onPassionListener'");
    passionOptionView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPassionListener(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_PassionDialog target = this.target;
    // A second unbind throws here instead of working on views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more = null;
    target.divider = null;
    target.tvDownText = null;
    target.tvMoreText = null;
    target.tvLikeText = null;
    target.tvReportText = null;

    // Removing the listener drops the anonymous class's reference to the dialog, which would
    // otherwise stay reachable from the view.
    passionOptionView1.setOnClickListener(null);
    passionOptionView1 = null;
    passionOptionView2.setOnClickListener(null);
    passionOptionView2 = null;
    passionOptionView3.setOnClickListener(null);
    passionOptionView3 = null;
    passionOptionView4.setOnClickListener(null);
    passionOptionView4 = null;
  }
}
