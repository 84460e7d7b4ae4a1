/*
 * Butter Knife view binding for wwtech_SearchYoutubeDialog. It fills the dialog's five text view
 * fields from a root view. Four of those views, for download, play, add-next and close, get
 * debounced listeners that call the matching dialog method. tvDesc gets only a field. The four
 * clickable views are kept in this object so unbind can detach their listeners. After unbind, the
 * dialog's fields are null and this binding cannot be unbound again.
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

public class wwtech_SearchYoutubeDialog_ViewBinding implements Unbinder {
  private wwtech_SearchYoutubeDialog target;

  /**
   * These four fields hold the views whose listeners unbind must remove.
   */
  private View downloadView;

  private View playView;

  private View addNextView;

  private View closeView;

  @UiThread
  public wwtech_SearchYoutubeDialog_ViewBinding(wwtech_SearchYoutubeDialog target) {
    // The root is the dialog window's decor view, so the dialog's content must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wwtech_SearchYoutubeDialog_ViewBinding(final wwtech_SearchYoutubeDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and then castView, so one lookup fills both the field and the listener. A
    // missing id or a view that is not a TextView throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.search_button, "field 'tvDownload' and method 'onDownload'");
    target.tvDownload = Utils.castView(view, R.id.search_button, "field 'tvDownload'", TextView.class);
    downloadView = view;
    // The debouncing listener ignores taps that come before its posted reset, so rapid repeated
    // taps give one onDownload call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownload();
      }
    });
    view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.transition_layout_save, "field 'tvPlay' and method 'onPlay'");
    target.tvPlay = Utils.castView(view, com.jaltelor.jaltelor.R.id.transition_layout_save, "field 'tvPlay'", TextView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlay();
      }
    });
    view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.mtrl_picker_header_title_and_selection, "field 'tvAddNext' and method 'onAddNext'");
    target.tvAddNext = Utils.castView(view, com.jaltelor.jaltelor.R.id.mtrl_picker_header_title_and_selection, "field 'tvAddNext'", TextView.class);
    addNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.parentPanel, "field 'tvClose' and method 'onClose'");
    target.tvClose = Utils.castView(view, R.id.parentPanel, "field 'tvClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    // tvDesc is looked up only as a field, with no click handler.
    target.tvDesc = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.tt_titlebar_close, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_SearchYoutubeDialog target = this.target;
    // Clearing target on the first call makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDownload = null;
    target.tvPlay = null;
    target.tvAddNext = null;
    target.tvClose = null;
    target.tvDesc = null;

    // Each anonymous listener captures the dialog. Detaching them lets the views stop referencing
    // the dialog once unbind returns.
    downloadView.setOnClickListener(null);
    downloadView = null;
    playView.setOnClickListener(null);
    playView = null;
    addNextView.setOnClickListener(null);
    addNextView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
