/*
 * A ChangeBounds transition that keeps the parent's bounds animator but runs it for 500 ms with
 * the platform's fast-out-slow-in interpolator.
 */
package com.music.yizuu.util;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.transition.ChangeBounds;
import android.transition.TransitionValues;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

@SuppressLint("NewApi")
public class BoundsAnimTransition extends ChangeBounds{
    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues
            endValues) {
        Animator boundsAnimator = super.createAnimator(sceneRoot, startValues, endValues);
        // A null result tells the transition framework there is nothing to animate for this view;
        // this also covers the case where the parent produced no animator.
        if (startValues == null || endValues == null || boundsAnimator == null) {
            return null;
        }
        boundsAnimator.setDuration(500);
        boundsAnimator.setInterpolator(AnimationUtils.loadInterpolator(sceneRoot.getContext(),
                android.R.interpolator.fast_out_slow_in));
        return boundsAnimator;
    }
}
