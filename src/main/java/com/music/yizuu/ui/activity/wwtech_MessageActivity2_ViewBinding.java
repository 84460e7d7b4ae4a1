/*
 * Finds the message box activity's views under one root view and stores them in the activity's
 * fields when constructed, then clears them again in unbind(). Six of the views also get a click
 * listener that calls the activity's onViewClicked. Those six are also kept in this object's own
 * fields, so unbind() can still reach them after it has set the activity's fields to null. If any
 * id is missing from the layout, or its view has another type, construction fails with an
 * IllegalStateException that names the field.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

/**
 * Binds the message box's views by id and routes its six tappable views to onViewClicked(View).
 * unbind() undoes all of it.
 */
public class wwtech_MessageActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set back to null by unbind(); null means the bindings are already
   * cleared.
   */
  private wwtech_MessageActivity2 target;

  /**
   * Refers to the same view as target.ivBack, and likewise for the five fields below. unbind()
   * sets the target's fields to null before it removes the listeners, so it needs these own
   * references.
   */
  private View ivBackView;

  private View ivIconPlayView;

  private View ivNotifyCloseView;

  private View tvDeleteLlView;

  private View tvNotifyOpenView;

  private View tvReadLlView;

  @UiThread
  public wwtech_MessageActivity2_ViewBinding(wwtech_MessageActivity2 target) {
    // The decor view is the root of the whole window, so this constructor only works once the
    // activity's content view is set; otherwise the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_MessageActivity2_ViewBinding(final wwtech_MessageActivity2 target, View source) {
    this.target = target;

    View view;
    // The text passed here appears in the exception thrown when the id is not found, which tells
    // the reader which field and method failed.
    view = Utils.findRequiredView(source, R.id.dGBe, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.dGBe, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener ignores a click that comes right after another one, so a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call this same method, so onViewClicked has to tell the views apart by
        // the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dHky, "field 'ivIconPlay' and method 'onViewClicked'");
    target.ivIconPlay = Utils.castView(view, R.id.dHky, "field 'ivIconPlay'", ImageView.class);
    ivIconPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dIVS, "field 'ivNotifyClose' and method 'onViewClicked'");
    target.ivNotifyClose = Utils.castView(view, R.id.dIVS, "field 'ivNotifyClose'", ImageView.class);
    ivNotifyCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only stored in fields, with no listener, so unbind() only needs to set them
    // to null.
    target.llManager = Utils.findRequiredViewAsType(source, R.id.daFk, "field 'llManager'", LinearLayout.class);
    target.lyHeaderAll = Utils.findRequiredViewAsType(source, R.id.dbUl, "field 'lyHeaderAll'", LinearLayout.class);
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.dgXF, "field 'rcyView'", RecyclerView.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.diAd, "field 'rlNotice'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.exo_track_selection_view, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rewarded_interstitial_control_view, "field 'tvDeleteLl' and method 'onViewClicked'");
    target.tvDeleteLl = Utils.castView(view, R.id.rewarded_interstitial_control_view, "field 'tvDeleteLl'", TextView.class);
    tvDeleteLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_view, "field 'tvNotifyOpen' and method 'onViewClicked'");
    target.tvNotifyOpen = Utils.castView(view, R.id.title_view, "field 'tvNotifyOpen'", TextView.class);
    tvNotifyOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotifyTxt = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'tvNotifyTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_bu_score_bar, "field 'tvReadLl' and method 'onViewClicked'");
    target.tvReadLl = Utils.castView(view, R.id.tt_bu_score_bar, "field 'tvReadLl'", TextView.class);
    tvReadLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stores the last field; after this, all thirteen fields of the target have a value.
    target.cbEditParent = Utils.findRequiredViewAsType(source, R.id.dAGB, "field 'cbEditParent'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_MessageActivity2 target = this.target;
    // A second call to unbind() throws here instead of failing on the view fields, which the first
    // call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivIconPlay = null;
    target.ivNotifyClose = null;
    target.llManager = null;
    target.lyHeaderAll = null;
    target.rcyView = null;
    target.rlNotice = null;
    target.toolbarTitle = null;
    target.tvDeleteLl = null;
    target.tvNotifyOpen = null;
    target.tvNotifyTxt = null;
    target.tvReadLl = null;
    target.cbEditParent = null;

    // Removing each listener breaks the reference from the view to the activity, so the views no
    // longer keep the activity reachable through its click handler.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivIconPlayView.setOnClickListener(null);
    ivIconPlayView = null;
    ivNotifyCloseView.setOnClickListener(null);
    ivNotifyCloseView = null;
    tvDeleteLlView.setOnClickListener(null);
    tvDeleteLlView = null;
    tvNotifyOpenView.setOnClickListener(null);
    tvNotifyOpenView = null;
    tvReadLlView.setOnClickListener(null);
    tvReadLlView = null;
  }
}
