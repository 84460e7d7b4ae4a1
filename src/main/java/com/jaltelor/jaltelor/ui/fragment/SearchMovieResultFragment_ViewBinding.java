/*
 * Connects each view of SearchMovieResultFragment's layout to its field, routes retry-button
 * clicks to retryClick, and undoes both in unbind.
 */
package com.jaltelor.jaltelor.ui.fragment;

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

public class SearchMovieResultFragment_ViewBinding implements Unbinder {
  private SearchMovieResultFragment target;

  /**
   * Holds the retry button so unbind can remove its click listener.
   */
  private View view2131297332;

  @UiThread
  public SearchMovieResultFragment_ViewBinding(final SearchMovieResultFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dBVk, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.ddXd, "field 'rcyv'", RecyclerView.class);
    target.ly_progress = Utils.findRequiredView(source, R.id.dBry, "field 'ly_progress'");
    view = Utils.findRequiredView(source, R.id.dexB, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dexB, "field 'btnRetry'", Button.class);
    view2131297332 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so one tap
    // starts one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryClick();
      }
    });
    target.ly_no_data = Utils.findRequiredView(source, R.id.dBZB, "field 'ly_no_data'");
    target.ll_adcontainer = Utils.findRequiredViewAsType(source, R.id.dioA, "field 'll_adcontainer'", LinearLayout.class);
    target.ly_report = Utils.findRequiredViewAsType(source, R.id.dEHS, "field 'ly_report'", LinearLayout.class);
    target.tv_report_text = Utils.findRequiredViewAsType(source, R.id.ddbF, "field 'tv_report_text'", TextView.class);
    target.tv_send_report = Utils.findRequiredViewAsType(source, R.id.dAkn, "field 'tv_send_report'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.dhBa, "field 'tv_progress'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.dIDE, "field 'iv_close'", ImageView.class);
    target.rg_select = Utils.findRequiredViewAsType(source, R.id.dbEX, "field 'rg_select'", RadioGroup.class);
    target.rb_all = Utils.findRequiredViewAsType(source, R.id.dbSh, "field 'rb_all'", RadioButton.class);
    target.rb_tv_show = Utils.findRequiredViewAsType(source, R.id.djjy, "field 'rb_tv_show'", RadioButton.class);
    target.rb_mov = Utils.findRequiredViewAsType(source, R.id.dAjw, "field 'rb_mov'", RadioButton.class);
    target.rb_trailers = Utils.findRequiredViewAsType(source, R.id.dcob, "field 'rb_trailers'", RadioButton.class);
  }

  /**
   * Nulls every bound field, so code in the fragment that runs afterwards has to check for null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchMovieResultFragment target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Drops the listener so the button no longer keeps a reference to the fragment.
    view2131297332.setOnClickListener(null);
    view2131297332 = null;
  }
}
