/*
 * Binds FragmentHostActivity's views. The constructors find the playing icon and the frame layout
 * under the given root, store them in the activity's fields, and route icon clicks to
 * onViewClicked through a debouncing listener. unbind clears those fields and detaches the
 * listener, and it may be called only once per binding.
 */
package com.jaltelor.jaltelor.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class FragmentHostActivity_ViewBinding implements Unbinder {
  private FragmentHostActivity target;

  private View ivPlayingView;

  @UiThread
  public FragmentHostActivity_ViewBinding(FragmentHostActivity target) {
    // Binds against the window's decor view so that the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FragmentHostActivity_ViewBinding(final FragmentHostActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and the method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.dagx, "field 'ivPlaying' and method 'onViewClicked'");
    target.ivPlaying = Utils.castView(view, R.id.dagx, "field 'ivPlaying'", ImageView.class);
    // Kept so that unbind can later detach the click listener from this same view.
    ivPlayingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.dCdO, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHostActivity target = this.target;
    // A second unbind call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlaying = null;
    target.frameLayout = null;

    ivPlayingView.setOnClickListener(null);
    ivPlayingView = null;
  }
}
