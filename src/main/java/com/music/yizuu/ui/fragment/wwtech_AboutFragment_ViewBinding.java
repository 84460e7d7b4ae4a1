/*
 * Wires the about fragment's views to its fields and click handlers. The constructor looks up six
 * required views in the inflated layout, stores four of them on the fragment, and gives five of
 * them a debouncing listener that forwards to onClickAction or onOpenBackGroundPlay. It keeps its
 * own reference to every clicked view so that unbind can detach the listeners later. unbind works
 * once per binding: it clears the fragment's fields and the listeners, and a second call fails.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_AboutFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private wwtech_AboutFragment target;

  private View policyView;

  private View updateView;

  private View logoView;

  /**
   * This view and webLinkView have no field on the fragment; they are held here only so unbind can
   * clear their listeners.
   */
  private View mrecControlView;

  private View webLinkView;

  @UiThread
  public wwtech_AboutFragment_ViewBinding(final wwtech_AboutFragment fragment, View source) {
    this.target = fragment;

    // These required lookups throw if the id is missing from the layout, and the quoted text names
    // the field or method in that error.
    fragment.tv_version = Utils.findRequiredViewAsType(source, R.id.view_tree_saved_state_registry_owner, "field 'tv_version'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.dfkj, "field 'policy' and method 'onClickAction'");
    fragment.policy = view;
    this.policyView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so rapid taps reach onClickAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dAaD, "field 'mUpdate' and method 'onClickAction'");
    fragment.mUpdate = view;
    this.updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dFEH, "field 'imgLogo' and method 'onOpenBackGroundPlay'");
    // castView checks that the view is an ImageView before storing it, unlike policy and mUpdate,
    // which stay plain View.
    fragment.imgLogo = Utils.castView(view, R.id.dFEH, "field 'imgLogo'", ImageView.class);
    this.logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onOpenBackGroundPlay(v);
      }
    });
    // Only a click target, so nothing is assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.mrec_control_view, "method 'onOpenBackGroundPlay'");
    this.mrecControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onOpenBackGroundPlay(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dfly, "method 'onClickAction'");
    this.webLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickAction(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_AboutFragment fragment = this.target;
    // Checked before any clearing, so a second call fails at once rather than on the null views
    // below.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the fragment.
    this.target = null;

    fragment.tv_version = null;
    fragment.policy = null;
    fragment.mUpdate = null;
    fragment.imgLogo = null;

    // Each listener captures the fragment, so removing them stops the views from calling into it
    // after unbind.
    this.policyView.setOnClickListener(null);
    this.policyView = null;
    this.updateView.setOnClickListener(null);
    this.updateView = null;
    this.logoView.setOnClickListener(null);
    this.logoView = null;
    this.mrecControlView.setOnClickListener(null);
    this.mrecControlView = null;
    this.webLinkView.setOnClickListener(null);
    this.webLinkView = null;
  }
}
