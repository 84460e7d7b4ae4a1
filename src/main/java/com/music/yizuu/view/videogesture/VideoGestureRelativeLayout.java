/*
 * Once a listener is set, every touch goes through a GestureDetector, whose callbacks are mapped
 * onto the GestureListener. scrollMode holds the kind of the current drag: onDown resets it to
 * NONE, the first onScroll fixes it, and later scrolls of the same drag go to that same callback
 * even if the direction turns. onTouchEvent ends a seek when the finger lifts or the touch is
 * cancelled. Without a listener, touches fall back to RelativeLayout's own handling.
 */
package com.music.yizuu.view.videogesture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * The touch surface over a video. A drag is read once, at its start: sideways seeks (FF/REW), up
 * or down on the left half changes brightness, on the right half volume. Taps and double taps are
 * passed on as they are; lifting the finger after a seek ends it with onEndFF_REW.
 */
public class VideoGestureRelativeLayout extends RelativeLayout {

    /**
     * Values of scrollMode; NONE means the current drag has not been classified yet.
     */
    private static final int NONE = 0;
    private static final int VOLUME = 1;
    private static final int BRIGHTNESS = 2;
    private static final int FF_REW = 3;

    public interface GestureListener {
        void onDown(MotionEvent e);

        void onEndFF_REW(MotionEvent e);

        void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onSingleTapGesture(MotionEvent e);

        void onDoubleTapGesture(MotionEvent e);
    }

    /**
     * The same listener under the name the player screens of the other package use.
     */
    public interface VideoGestureListener extends GestureListener {
    }

    private GestureListener listener;
    private int scrollMode = NONE;
    private final GestureDetector detector;

    public VideoGestureRelativeLayout(Context context) {
        this(context, null);
    }

    public VideoGestureRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Resetting here makes each new touch classify its drag afresh, even when the
                // previous drag was brightness or volume and was never closed.
                scrollMode = NONE;
                if (listener != null) {
                    listener.onDown(e);
                }
                // onDown must return true for the detector to go on and report scrolls and taps
                // for this touch.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // e1 is the down event of the drag. Without it, the half of the view where the
                // drag began can't be found, so the scroll is left unhandled.
                if (listener == null || e1 == null) {
                    return false;
                }
                if (scrollMode == NONE) {
                    // A tie goes to the vertical branch: distanceX 5 with distanceY -5 gives
                    // brightness or volume, not a seek.
                    if (Math.abs(distanceX) > Math.abs(distanceY)) {
                        scrollMode = FF_REW;
                    } else {
                        // The side is taken from where the drag began, not where the finger is
                        // now: on a 1080 px wide view, a drag starting at x 300 is brightness even
                        // if it crosses the middle.
                        scrollMode = e1.getX() < getWidth() / 2f ? BRIGHTNESS : VOLUME;
                    }
                }
                switch (scrollMode) {
                    case FF_REW:
                        listener.onFF_REWGesture(e1, e2, distanceX, distanceY);
                        break;
                    case BRIGHTNESS:
                        listener.onBrightnessGesture(e1, e2, distanceX, distanceY);
                        break;
                    // Reached only for VOLUME, because the NONE case has already been resolved
                    // above.
                    default:
                        listener.onVolumeGesture(e1, e2, distanceX, distanceY);
                        break;
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onSingleTapGesture(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) {
                    listener.onDoubleTapGesture(e);
                }
                return true;
            }
        });
    }

    public void setVideoGestureListener(GestureListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        // The detector sees each event before the up/cancel check, so scrollMode already reflects
        // this drag when the finger lifts.
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Only a seek gets an explicit end. Brightness and volume drags simply stop, and their
        // mode is cleared by the next onDown.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scrollMode == FF_REW) {
            listener.onEndFF_REW(event);
            scrollMode = NONE;
        }
        // Claims every event while a listener is set, so the rest of the gesture keeps coming to
        // this view.
        return true;
    }
}
