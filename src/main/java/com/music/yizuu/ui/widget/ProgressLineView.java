/*
 * Draws a rounded grey track across the whole view and, over it, an orange bar whose width is the
 * share current takes of total; setProgress stores both numbers and asks for a redraw.
 */
package com.music.yizuu.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar that fills from the left by current out of total, as the invite-friends progress.
 */
public class ProgressLineView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int total;
    private int current;

    public ProgressLineView(Context context) {
        this(context, null);
    }

    public ProgressLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(0xFFFF9800);
    }

    /**
     * Takes the values as given, with no clamping; onDraw handles zero, negative and overflowing
     * shares.
     */
    public void setProgress(int total, int current) {
        this.total = total;
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, trackPaint);
        if (total > 0 && current > 0) {
            // Capped at one, so total 10 and current 4 fill 40% of the width while current 15
            // fills it all.
            float fraction = Math.min(1f, current / (float) total);
            canvas.drawRoundRect(0, 0, getWidth() * fraction, getHeight(), radius, radius, progressPaint);
        }
    }
}
