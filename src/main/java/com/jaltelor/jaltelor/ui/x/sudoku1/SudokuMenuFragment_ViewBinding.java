/*
 * Fills the menu fragment's four view fields by looking up each id in the inflated view, and sets
 * them to null again on unbind. Each lookup is required, so a missing or wrong-typed view fails at
 * construction with the quoted field name.
 */
package com.jaltelor.jaltelor.ui.x.sudoku1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class SudokuMenuFragment_ViewBinding implements Unbinder {
  private SudokuMenuFragment target;

  @UiThread
  public SudokuMenuFragment_ViewBinding(SudokuMenuFragment target, View source) {
    this.target = target;

    target.tv_go_search = Utils.findRequiredViewAsType(source, R.id.dgEE, "field 'tv_go_search'", TextView.class);
    target.tv_continue_game = Utils.findRequiredViewAsType(source, R.id.dDLf, "field 'tv_continue_game'", TextView.class);
    target.tv_new_game = Utils.findRequiredViewAsType(source, R.id.dclH, "field 'tv_new_game'", TextView.class);
    target.iv_remove_ad = Utils.findRequiredViewAsType(source, R.id.dfRe, "field 'iv_remove_ad'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SudokuMenuFragment target = this.target;
    // A second unbind call throws, because target is nulled on the first; clearing target before
    // the fields is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_go_search = null;
    target.tv_continue_game = null;
    target.tv_new_game = null;
    target.iv_remove_ad = null;
  }
}
