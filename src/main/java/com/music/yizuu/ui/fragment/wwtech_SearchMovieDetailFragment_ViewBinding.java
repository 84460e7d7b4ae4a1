/*
 * Binds the movie search detail fragment to its layout. The constructor looks up the fragment's
 * sixteen bound views from the inflated root, casts each to its field type and stores it, and it
 * sends debounced clicks on the retry button to retryClick. unbind clears those same fields and
 * the click listener, and a second call throws.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltelor.jaltelor.R;

public class wwtech_SearchMovieDetailFragment_ViewBinding implements Unbinder {
  private wwtech_SearchMovieDetailFragment target;
  
  private View clickView;
  
  @UiThread
  public wwtech_SearchMovieDetailFragment_ViewBinding(final wwtech_SearchMovieDetailFragment target, View source) {
    this.target = target;
    // Each findRequired call throws when the id is missing from the layout or the view has another
    // type, naming the field, so a layout lacking any of these views fails at binding rather than
    // later in the fragment.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.djqA, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dgXX, "field 'rcyv'", RecyclerView.class);
    target.ly_progress = Utils.findRequiredView(source, R.id.dbuG, "field 'ly_progress'");
    // The retry view is fetched once, cast for the btnRetry field and kept in clickView so unbind
    // can remove its listener.
    View view = Utils.findRequiredView(source, R.id.chip_group, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.chip_group, "field 'btnRetry'", Button.class);
    this.clickView = view;
    // The debouncing listener collapses rapid repeated taps into one retryClick, which restarts
    // the search at page 1.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.retryClick();
          }
        });
    target.ly_no_data = Utils.findRequiredView(source, R.id.dbkk, "field 'ly_no_data'");
    target.ll_adcontainer = Utils.findRequiredViewAsType(source, R.id.dKfR, "field 'll_adcontainer'", LinearLayout.class);
    target.ly_report = Utils.findRequiredViewAsType(source, R.id.dbxd, "field 'ly_report'", LinearLayout.class);
    target.tv_report_text = Utils.findRequiredViewAsType(source, R.id.tt_comment_backup, "field 'tv_report_text'", TextView.class);
    target.tv_send_report = Utils.findRequiredViewAsType(source, R.id.tt_install_title, "field 'tv_send_report'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tt_bu_img, "field 'tv_progress'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.dGgT, "field 'iv_close'", ImageView.class);
    target.rg_select = Utils.findRequiredViewAsType(source, R.id.dgqY, "field 'rg_select'", RadioGroup.class);
    target.rb_all = Utils.findRequiredViewAsType(source, R.id.dgSP, "field 'rb_all'", RadioButton.class);
    target.rb_tv_show = Utils.findRequiredViewAsType(source, R.id.dgWJ, "field 'rb_tv_show'", RadioButton.class);
    target.rb_mov = Utils.findRequiredViewAsType(source, R.id.dgUS, "field 'rb_mov'", RadioButton.class);
    target.rb_trailers = Utils.findRequiredViewAsType(source, R.id.dgVP, "field 'rb_trailers'", RadioButton.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a second call reaches the IllegalStateException
    // below.
    wwtech_SearchMovieDetailFragment target = this.target;
    if (target != null) {
      this.target = null;
      target.smartRefreshLayout = null;
      target.rcyv = null;
      target.ly_progress = null;
      target.btnRetry = null;
      target.ly_no_data = null;
      target.ll_adcontainer = null;
      target.ly_report = null;
      target.tv_report_text = null;
      target.tv_send_report = null;
      target.tv_progress = null;
      target.iv_close = null;
      target.rg_select = null;
      target.rb_all = null;
      target.rb_tv_show = null;
      target.rb_mov = null;
      target.rb_trailers = null;
      // Clearing the listener drops the anonymous listener's hold on target, so later taps no
      // longer reach the fragment.
      this.clickView.setOnClickListener(null);
      this.clickView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
