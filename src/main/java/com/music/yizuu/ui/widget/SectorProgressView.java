/*
 * Paints a translucent full circle inside the padding and, over it, an orange wedge whose size
 * setProgress sets, redrawing on each call.
 */
package com.music.yizuu.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download progress as a pie: setProgress takes the swept angle, 0 to 360 degrees, drawn
 * clockwise from twelve o'clock over a faint full circle.
 */
public class SectorProgressView extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int angle;

    public SectorProgressView(Context context) {
        this(context, null);
    }

    public SectorProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(0x33000000);
        sectorPaint.setColor(0xFFFF5722);
    }

    public void setProgress(int angle) {
        // Clamped to a full turn: 400 becomes 360 and -5 becomes 0.
        this.angle = Math.max(0, Math.min(360, angle));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval fills the content area, so padding shrinks the pie and a non-square area
        // stretches it into an ellipse.
        oval.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawOval(oval, backgroundPaint);
        // Passing true for useCenter joins the arc to the centre, giving a wedge rather than a
        // rim.
        canvas.drawArc(oval, -90, angle, true, sectorPaint);
    }
}
