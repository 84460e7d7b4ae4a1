/*
 * A repeating ValueAnimator drives phase from 0 to 1 every two seconds, and each frame onDraw
 * paints three filled circles at evenly offset points of that cycle, growing in radius and fading
 * as they go; a null animator means nothing is drawn.
 */
package com.music.yizuu.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Rings that spread out from the centre and fade while listening is on: start() begins them,
 * stop() clears them.
 */
public class WaveView extends View {

    private static final int RINGS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF2196F3);
        paint.setStyle(Paint.Style.FILL);
    }

    public void start() {
        // Guards against a second animator and update listener running alongside the first.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stop() {
        // Setting animator to null is what makes onDraw draw nothing, so the rings vanish at once.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        phase = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < RINGS; i++) {
            // Rings sit a third of a cycle apart: at phase 0.5 the steps are 0.5, 0.83 and 0.17,
            // so one ring is at half the maximum radius with alpha 60 of 120.
            float step = (phase + i / (float) RINGS) % 1f;
            paint.setAlpha((int) (120 * (1f - step)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * step, paint);
        }
    }
}
