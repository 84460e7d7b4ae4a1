/*
 * Connects wwtech_FeedbackFragment to its layout: the constructor fills three required view fields
 * and sends debounced clicks on the submit view to onViewClicked, while unbind clears the fields
 * and the listener and throws if called a second time.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_FeedbackFragment_ViewBinding implements Unbinder {
  private wwtech_FeedbackFragment target;

  private View submitView;

  @UiThread
  public wwtech_FeedbackFragment_ViewBinding(final wwtech_FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.dCnj, "field 'mEtDesc'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.dCoC, "field 'mEtEmail'", EditText.class);
    target.tv_remove_ads = Utils.findRequiredViewAsType(source, R.id.tt_bu_video_score_bar, "field 'tv_remove_ads'", TextView.class);
    // The submit view has no field in the fragment, so it is held here only so unbind can remove
    // its click listener.
    view = Utils.findRequiredView(source, R.id.diQw, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDesc = null;
    target.mEtEmail = null;
    target.tv_remove_ads = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
