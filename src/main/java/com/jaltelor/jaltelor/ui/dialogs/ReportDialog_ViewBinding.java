/*
 * Binds ReportDialog's three radio buttons and seven text views as fields. It sends clicks from
 * five views to onClickListeners with the clicked view: the report and cancel texts, which are
 * also fields, and three option rows that exist only as click targets. Each listener is debounced
 * and its View is kept so unbind() can remove it. unbind() runs once, clearing the target, all ten
 * fields and the five listeners, and a second call throws.
 */
package com.jaltelor.jaltelor.ui.dialogs;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class ReportDialog_ViewBinding implements Unbinder {
  private ReportDialog target;

  private View viewReport;

  private View viewCancel;

  /**
   * The option rows, not the radio buttons, carry these listeners.
   */
  private View viewOption1;

  private View viewOption2;

  private View viewOption3;

  @UiThread
  public ReportDialog_ViewBinding(ReportDialog target) {
    // Uses the decor view as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDialog_ViewBinding(final ReportDialog target, View source) {
    this.target = target;

    View view;
    // Typed lookups fail if an id is missing or the view is not a RadioButton, so layout mistakes
    // surface at bind time.
    target.rdbt1 = Utils.findRequiredViewAsType(source, R.id.dcCr, "field 'rdbt1'", RadioButton.class);
    target.rdbt2 = Utils.findRequiredViewAsType(source, R.id.dccA, "field 'rdbt2'", RadioButton.class);
    target.rdbt3 = Utils.findRequiredViewAsType(source, R.id.dcbr, "field 'rdbt3'", RadioButton.class);
    // tvReport is both a field and a click source, so it is found once and cast, and the field and
    // listener share one View.
    view = Utils.findRequiredView(source, R.id.dgFz, "field 'tvReport' and method 'onClickListeners'");
    target.tvReport = Utils.castView(view, R.id.dgFz, "field 'tvReport'", TextView.class);
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListeners(p0);
      }
    });
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.diWm, "field 'tv_4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dhXI, "field 'tv_cancel' and method 'onClickListeners'");
    target.tv_cancel = Utils.castView(view, R.id.dhXI, "field 'tv_cancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListeners(p0);
      }
    });
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.diWp, "field 'tv_3'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.dgiN, "field 'tv_2'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.diyF, "field 'tv_1'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dihK, "field 'tv_title'", TextView.class);
    // onClickListeners tells these rows apart with getId(), so these ids must match its cases.
    view = Utils.findRequiredView(source, R.id.daaa, "method 'onClickListeners'");
    viewOption1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListeners(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dabt, "method 'onClickListeners'");
    viewOption2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListeners(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daAL, "method 'onClickListeners'");
    viewOption3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListeners(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind() fails at the check above.
    this.target = null;

    target.rdbt1 = null;
    target.rdbt2 = null;
    target.rdbt3 = null;
    target.tvReport = null;
    target.tv_4 = null;
    target.tv_cancel = null;
    target.tv_3 = null;
    target.tv_2 = null;
    target.tv_1 = null;
    target.tv_title = null;

    // Each anonymous listener holds the dialog, so removing all five drops those references from
    // the views.
    viewReport.setOnClickListener(null);
    viewReport = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOption1.setOnClickListener(null);
    viewOption1 = null;
    viewOption2.setOnClickListener(null);
    viewOption2 = null;
    viewOption3.setOnClickListener(null);
    viewOption3 = null;
  }
}
