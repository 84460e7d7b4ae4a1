/*
 * Keeps a copy of a cue list and an index into it that setProgress moves with the play position.
 * onDraw centres the current cue in currentPaint and draws its neighbours above and below in
 * normalPaint. Each text-size setter redraws at once. The Callback and its flag are only stored
 * here.
 */
package com.music.yizuu.view.SrtView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.avery.subtitle.model.Subtitle;

import java.util.ArrayList;
import java.util.List;

/**
 * Subtitle preview of the subtitle dialog: the cue due at the current play position, in the
 * current text size, between the cues before and after it in the normal size.
 */
public class SrtView extends View {

    /**
     * Receiver that the subtitle dialog hands on to this view.
     */
    public interface Callback {
    }

    private final List<Subtitle> subtitles = new ArrayList<>();
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentIndex = -1;
    private boolean callbackEnabled;
    private Callback callback;

    public SrtView(Context context) {
        this(context, null);
    }

    public SrtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // scaledDensity follows the user's font-size setting, so the default sizes are 16sp and
        // 13sp in pixels.
        float density = getResources().getDisplayMetrics().scaledDensity;
        currentPaint.setColor(Color.WHITE);
        currentPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setTextSize(16 * density);
        normalPaint.setColor(Color.GRAY);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setTextSize(13 * density);
    }

    public void setCurrentTextSize(float px) {
        currentPaint.setTextSize(px);
        invalidate();
    }

    public void setNormalTextSize(float px) {
        normalPaint.setTextSize(px);
        invalidate();
    }

    public void setCallback(boolean enabled, Callback callback) {
        this.callbackEnabled = enabled;
        this.callback = callback;
    }

    public void setSubtitles(List<Subtitle> list) {
        subtitles.clear();
        if (list != null) {
            subtitles.addAll(list);
        }
        // A new list drops the old position until the next setProgress.
        currentIndex = -1;
        invalidate();
    }

    /**
     * Moves to the cue that covers the play position (in milliseconds), or to the last one that
     * started before it.
     */
    public void setProgress(long positionMs) {
        // The scan stops at the first cue that starts after the position or has no start time, so
        // cues must be in start order; a position before the first cue leaves -1.
        int found = -1;
        for (int i = 0; i < subtitles.size(); i++) {
            Subtitle cue = subtitles.get(i);
            if (cue.start != null && cue.start.mseconds <= positionMs) {
                found = i;
            } else {
                break;
            }
        }
        // Redraws only when the index changes, so frequent progress calls within one cue cost no
        // drawing.
        if (found != currentIndex) {
            currentIndex = found;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (subtitles.isEmpty()) {
            return;
        }
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        // Lines sit 1.6 current text sizes apart, so 48 px text gives 76.8 px.
        float gap = currentPaint.getTextSize() * 1.6f;
        // At index -1, the first cue is drawn in the normal paint, with the second cue below it.
        int index = Math.max(0, currentIndex);
        drawCue(canvas, index, x, y, currentIndex >= 0 ? currentPaint : normalPaint);
        drawCue(canvas, index - 1, x, y - gap, normalPaint);
        drawCue(canvas, index + 1, x, y + gap, normalPaint);
    }

    private void drawCue(Canvas canvas, int index, float x, float y, Paint paint) {
        // Neighbours out of range and cues without text are skipped; line breaks become spaces
        // because drawText draws a single line.
        if (index < 0 || index >= subtitles.size() || subtitles.get(index).content == null) {
            return;
        }
        canvas.drawText(subtitles.get(index).content.replace('\n', ' '), x, y, paint);
    }
}
