/*
 * Connects a search home tab fragment to its layout. The constructor looks up each required view
 * from the inflated root, casts it where a type is needed and stores it in the fragment's fields.
 * It also sends clicks on the retry button to the fragment's retryClick. unbind clears the same
 * fields and the click listener, and it works only once.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_SearchHomeTabFragment_ViewBinding implements Unbinder {
  private wwtech_SearchHomeTabFragment target;
  
  private View clickView;
  
  @UiThread
  public wwtech_SearchHomeTabFragment_ViewBinding(final wwtech_SearchHomeTabFragment target, View source) {
    this.target = target;
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dgXX, "field 'rcyv'", RecyclerView.class);
    target.ly_progress = Utils.findRequiredView(source, R.id.dbuG, "field 'ly_progress'");
    // The retry view is fetched once and then used twice: cast for the btnRetry field, and kept in
    // clickView so unbind can later detach its listener.
    View view = Utils.findRequiredView(source, R.id.chip_group, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.chip_group, "field 'btnRetry'", Button.class);
    this.clickView = view;
    // The debouncing listener collapses rapid repeated taps into a single retryClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.retryClick();
          }
        });
    target.ly_search = Utils.findRequiredView(source, R.id.dcJE, "field 'ly_search'");
    target.tv_s_title = Utils.findRequiredViewAsType(source, R.id.tt_dislike_title_content, "field 'tv_s_title'", TextView.class);
    target.tv_search_text = Utils.findRequiredViewAsType(source, R.id.tt_insert_ad_img, "field 'tv_search_text'", TextView.class);
    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.sponsored_text, "field 'tv_hot'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so calling it a second time reaches the
    // IllegalStateException below.
    wwtech_SearchHomeTabFragment target = this.target;
    if (target != null) {
      this.target = null;
      target.rcyv = null;
      target.ly_progress = null;
      target.btnRetry = null;
      target.ly_search = null;
      target.tv_s_title = null;
      target.tv_search_text = null;
      target.tv_hot = null;
      this.clickView.setOnClickListener(null);
      this.clickView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
