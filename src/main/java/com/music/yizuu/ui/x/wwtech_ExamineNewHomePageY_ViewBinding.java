/*
 * Binds the recognizer fragment's five view fields by hand, as ButterKnife does. The constructor
 * takes the fragment's root view explicitly and assigns each required, type-checked view to its
 * field. unbind clears them once and throws if it is called again.
 */
package com.music.yizuu.ui.x;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.yizuu.ui.widget.WaveView;
import com.jaltelor.jaltelor.R;

public class wwtech_ExamineNewHomePageY_ViewBinding implements Unbinder {
  private wwtech_ExamineNewHomePageY target;

  @UiThread
  public wwtech_ExamineNewHomePageY_ViewBinding(wwtech_ExamineNewHomePageY target, View source) {
    // The target is kept so unbind can null the same fields later.
    this.target = target;

    target.waveview = Utils.findRequiredViewAsType(source, R.id.d2Qy, "field 'waveview'", WaveView.class);
    target.mStart = Utils.findRequiredViewAsType(source, R.id.dkQE, "field 'mStart'", ImageView.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.d0Xz, "field 'volume'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.exo_buffering, "field 'time'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.dgkB, "field 'result'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wwtech_ExamineNewHomePageY target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waveview = null;
    target.mStart = null;
    target.volume = null;
    target.time = null;
    target.result = null;
  }
}
