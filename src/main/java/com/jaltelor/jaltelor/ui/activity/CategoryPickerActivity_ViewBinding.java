/*
 * Connects CategoryPickerActivity's annotated fields to the views in its layout and attaches click
 * handling to match the BindView and OnClick annotations. The constructor looks up each id in the
 * source view and fails if a required view is missing or has the wrong type. It gives the back
 * icon and the error view debouncing listeners that both call onBackClick. unbind clears the
 * fields and listeners and may be called only once.
 */
package com.jaltelor.jaltelor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class CategoryPickerActivity_ViewBinding implements Unbinder {
  private CategoryPickerActivity target;

  /**
   * Kept so that unbind can detach the listeners set in the constructor.
   */
  private View backClickView;
  private View errorClickView;

  @UiThread
  public CategoryPickerActivity_ViewBinding(CategoryPickerActivity target) {
    // Binds against the window's decor view, so the ids are searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryPickerActivity_ViewBinding(final CategoryPickerActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.dbfs, "field 'mToolBar'", Toolbar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.dkGr, "field 'mListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dcQx, "field 'mIvBack' and method 'onBackClick'");
    target.mIvBack = Utils.castView(view, R.id.dcQx, "field 'mIvBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dewg, "field 'mTitle'", TextView.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.dDPr, "field 'tv_error'", TextView.class);
    target.loading = Utils.findRequiredView(source, R.id.dkfx, "field 'loading'");
    view = Utils.findRequiredView(source, R.id.dBvf, "field 'error' and method 'onBackClick'");
    target.error = view;
    errorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryPickerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mListView = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.tv_error = null;
    target.loading = null;
    target.error = null;

    // Removing the listeners drops their references to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    errorClickView.setOnClickListener(null);
    errorClickView = null;
  }
}
