/*
 * A footer view for a pull-to-refresh list that shows a spinning loading icon, or a short message
 * before hiding itself. The list owner calls startRotation while loading, then hide or
 * showLoadingThenHide when done. Both hide paths stop the spin and scroll the list back by the
 * footer's height.
 */
package com.music.yizuu.ui.widget.refreshrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.music.yizuu.util.AppContextHolder;
import com.jaltelor.jaltelor.R;

public class LoadMoreView extends LinearLayout {

    private TextView messageView;

    private ImageView loadingIcon;

    private ValueAnimator rotateAnimator;

    public LoadMoreView(Context context) {
        this(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated without a root and then added as a child, so the inflated view takes this
        // layout's default child params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.n11agent_until, null);

        loadingIcon = view.findViewById(R.id.dEzi);

        messageView = view.findViewById(R.id.dragStart);

        messageView.setVisibility(GONE);
        messageView.setText(AppContextHolder.getString(2131755584));

        addView(view);
    }

    public void hide(final PullToRefreshRecyclerView recyclerView) {

        setVisibility(GONE);

        stopRotation();

        // getHeight still holds the last laid-out height, so scrolling by its negative pulls the
        // list back over the space the footer occupied.
        recyclerView.scrollBy(0, -getHeight());
    }

    /**
     * INVISIBLE keeps the icon's space. After 800 ms the footer hides and both views are reset, so
     * the next load shows the icon with the message hidden.
     */
    public void showLoadingThenHide(final PullToRefreshRecyclerView recyclerView) {

        messageView.setVisibility(VISIBLE);

        loadingIcon.setVisibility(INVISIBLE);

        postDelayed(new Runnable() {
            @Override
            public void run() {

                setVisibility(GONE);

                stopRotation();

                recyclerView.scrollBy(0, -getHeight());

                messageView.setVisibility(INVISIBLE);

                loadingIcon.setVisibility(VISIBLE);
            }
        }, 800);
    }

    public void startRotation() {

        // Starts from the current rotation, so a restart continues from where the icon stopped.
        // Linear interpolation with infinite repeat gives a steady spin of about one turn per
        // second.
        rotateAnimator = ValueAnimator.ofFloat(loadingIcon.getRotation(), loadingIcon.getRotation() + 359);

        rotateAnimator.setInterpolator(new LinearInterpolator());

        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);

        rotateAnimator.setDuration(1000);

        rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                loadingIcon.setRotation((Float) animation.getAnimatedValue());
            }
        });

        rotateAnimator.start();
    }

    public void stopRotation() {

        // Null before the first startRotation.
        if (rotateAnimator != null) {

            rotateAnimator.end();
        }
    }

    public void setLoadMoreResource(@DrawableRes int resId) {
        loadingIcon.setImageResource(resId);
    }
}
