/*
 * Wraps an activity's content so that a rightward drag slides it: onInterceptTouchEvent decides
 * from the first moves whether the gesture is a back swipe, then onTouchEvent moves the content
 * with the finger, and on release it either animates the content off to the right and finishes the
 * activity or slides it back. downX, downY and dragging are shared by the two touch methods for
 * the length of one gesture.
 */
package com.music.yizuu.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Swipe-to-go-back for an activity: once bound, a drag to the right moves the whole screen along
 * with the finger, and letting go past a third of the width finishes the activity. With
 * fullScreen the drag may start anywhere, otherwise only at the left edge.
 */
public class SlidingLayout extends FrameLayout {

    private final boolean fullScreen;
    private final int touchSlop;
    private final int edgeSize;
    private Activity activity;
    private View content;
    private float downX;
    private float downY;
    private boolean dragging;

    public SlidingLayout(Context context, boolean fullScreen) {
        super(context);
        this.fullScreen = fullScreen;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Width of the left-edge start zone: 24dp, e.g. 72px at density 3.
        this.edgeSize = (int) (24 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Moves the activity's whole window content into this layout.
     */
    public void bindActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        // Removed before being added here, since a view can have only one parent.
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    public void attachTo(Activity activity) {
        bindActivity(activity);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = Math.abs(ev.getY() - downY);
                // A back swipe needs a rightward move past the touch slop that is more than twice
                // the vertical move: dx 30 with dy 10 qualifies, dx 30 with dy 20 does not.
                if ((fullScreen || downX < edgeSize) && dx > touchSlop && dx > dy * 2) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                // Claiming the down only inside the allowed zone lets the rest of the gesture
                // reach this method.
                return fullScreen || downX < edgeSize;
            case MotionEvent.ACTION_MOVE:
                if (dragging || ev.getX() - downX > touchSlop) {
                    dragging = true;
                    // Clamped at zero so dragging back past the start point never moves the
                    // content left.
                    content.setTranslationX(Math.max(0, ev.getX() - downX));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Finishes only on a real lift past a third of the width, e.g. beyond 360px on a
                // 1080px layout; a cancelled gesture always slides back.
                if (dragging && content.getTranslationX() > getWidth() / 3f && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    content.animate().translationX(getWidth()).setDuration(200).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            activity.finish();
                            activity.overridePendingTransition(0, 0);
                        }
                    }).start();
                } else {
                    content.animate().translationX(0).setDuration(200).setListener(null).start();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
