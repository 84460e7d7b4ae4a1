/*
 * Binds views of a settings layout into fields of wwtech_SettingFragment and sends clicks on eight
 * of them to the fragment's onAction(View). The constructor looks up each view under the given
 * root and throws if one is missing. It keeps the clickable views in fields so that unbind can
 * later detach their listeners. unbind reverses the binding: it nulls the fragment's bound fields,
 * removes every click listener and may run only once per binding.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.yizuu.ui.widget.SwitchButton;
import com.music.yizuu.view.CircleImageView;
import com.jaltelor.jaltelor.R;

public class wwtech_SettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value here as a second call and
   * throws.
   */
  private wwtech_SettingFragment target;

  /**
   * Each click target is kept here only so unbind can clear its listener. The switch view is also
   * stored in the fragment; the others are held only here.
   */
  private View viewDgtZ;
  private View viewDhMt;
  private View viewDhjX;
  private View viewDiFG;
  private View viewDhZB;
  private View viewDiPJ;
  private View viewSwitchActivate;
  private View viewDhaM;

  @UiThread
  public wwtech_SettingFragment_ViewBinding(final wwtech_SettingFragment fragment, View source) {
    this.target = fragment;

    View view;

    // The switch is both a bound field and a click target, so one lookup serves both. The
    // description string names the field and method in the exception thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.dkky, "field 'mSwitchActivate' and method 'onAction'");
    fragment.mSwitchActivate = Utils.castView(view, R.id.dkky, "field 'mSwitchActivate'", SwitchCompat.class);
    viewSwitchActivate = view;
    // Clicks pass through a debouncing listener, so rapid repeat taps are dropped before they
    // reach onAction. onAction receives the clicked view, which is all it has to tell the eight
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onAction(p0);
      }
    });
    // A typed lookup casts the found view and fails if it is not of the requested class, here
    // SwitchButton.
    fragment.switchQuick = Utils.findRequiredViewAsType(source, R.id.dklu, "field 'switchQuick'", SwitchButton.class);

    fragment.view_down_dot = Utils.findRequiredView(source, R.id.view_down_dot, "field 'view_down_dot'");
    fragment.ly_ads_isshow = Utils.findRequiredView(source, R.id.day, "field 'ly_ads_isshow'");
    fragment.rl_pro_info = Utils.findRequiredViewAsType(source, R.id.diCc, "field 'rl_pro_info'", RelativeLayout.class);
    fragment.tv_user_name = Utils.findRequiredViewAsType(source, R.id.view_tree_lifecycle_owner, "field 'tv_user_name'", TextView.class);
    fragment.tv_power_bg = Utils.findRequiredViewAsType(source, R.id.tt_bu_dislike, "field 'tv_power_bg'", TextView.class);
    fragment.tv_pro = Utils.findRequiredViewAsType(source, R.id.tt_bu_download, "field 'tv_pro'", TextView.class);
    fragment.tv_login = Utils.findRequiredViewAsType(source, R.id.start_text_container, "field 'tv_login'", TextView.class);
    fragment.tv_sign_out = Utils.findRequiredViewAsType(source, R.id.tt_pangle_ad_btn, "field 'tv_sign_out'", TextView.class);
    fragment.ll_login = Utils.findRequiredViewAsType(source, R.id.daDn, "field 'll_login'", LinearLayout.class);

    fragment.tv_search = Utils.findRequiredViewAsType(source, R.id.tt_group_image3, "field 'tv_search'", TextView.class);

    fragment.civ_user_head = Utils.findRequiredViewAsType(source, R.id.dAfk, "field 'civ_user_head'", CircleImageView.class);
    fragment.rl_quick = Utils.findRequiredViewAsType(source, R.id.diDT, "field 'rl_quick'", RelativeLayout.class);

    // The remaining click targets have no fragment field. Each is bound the same way and stored so
    // that its listener can be removed.
    view = Utils.findRequiredView(source, R.id.diFG, "method 'onAction'");
    viewDiFG = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dgtZ, "method 'onAction'");
    viewDgtZ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dhZB, "method 'onAction'");
    viewDhZB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dhaM, "method 'onAction'");
    viewDhaM = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dhjX, "method 'onAction'");
    viewDhjX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dhMt, "method 'onAction'");
    viewDhMt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diPJ, "method 'onAction'");
    viewDiPJ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onAction(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_SettingFragment fragment = this.target;
    // A second unbind finds target null and throws, so each binding must be paired with exactly
    // one unbind.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding counts as cleared even if a later step in this
    // method fails.
    this.target = null;

    fragment.mSwitchActivate = null;
    fragment.switchQuick = null;
    fragment.view_down_dot = null;
    fragment.ly_ads_isshow = null;
    fragment.rl_pro_info = null;
    fragment.tv_user_name = null;
    fragment.tv_power_bg = null;
    fragment.tv_pro = null;
    fragment.tv_login = null;
    fragment.tv_sign_out = null;
    fragment.ll_login = null;
    fragment.tv_search = null;
    fragment.civ_user_head = null;
    fragment.rl_quick = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released fragment.
    viewSwitchActivate.setOnClickListener(null);
    viewSwitchActivate = null;
    viewDiFG.setOnClickListener(null);
    viewDiFG = null;
    viewDgtZ.setOnClickListener(null);
    viewDgtZ = null;
    viewDhZB.setOnClickListener(null);
    viewDhZB = null;
    viewDiPJ.setOnClickListener(null);
    viewDiPJ = null;
    viewDhMt.setOnClickListener(null);
    viewDhMt = null;
    viewDhaM.setOnClickListener(null);
    viewDhaM = null;
    viewDhjX.setOnClickListener(null);
    viewDhjX = null;
  }
}
