/*
 * Both calls take a possibly null view and return without effect on null, and are meant as a pair:
 * startPulse picks its animation from the drawable the view holds now, while stopAnimation halts a
 * frame animation if present and also clears any view animation.
 */
package com.jaltelor.jaltelor.animation;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * The playing icon's animation: a frame animation where the icon holds one, else a fade in and
 * out that repeats until stopped.
 */
public class AnimationHelper {

    private static final long PULSE_MILLIS = 600;

    private AnimationHelper() {
    }

    public static void startPulse(ImageView view) {
        if (view == null) {
            return;
        }
        Drawable drawable = view.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
            return;
        }
        // Alpha runs from 1 to 0.3 in 600 ms, then reverses back, so one full fade cycle lasts 1.2
        // s.
        AlphaAnimation pulse = new AlphaAnimation(1f, 0.3f);
        pulse.setDuration(PULSE_MILLIS);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        view.startAnimation(pulse);
    }

    public static void stopAnimation(ImageView view) {
        if (view == null) {
            return;
        }
        Drawable drawable = view.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        // This runs for every drawable type, so a pulse started while the view held a plain
        // drawable is cleared too.
        view.clearAnimation();
    }
}
