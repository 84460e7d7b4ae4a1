/*
 * Builds its own icon, text and horizontal bar in code, stacked vertically and centred on a
 * rounded, translucent dark background, and starts hidden. Callers set the icon, text and bar
 * value, then call show(). Each show() restarts a one-second timer whose Runnable sets the box
 * back to GONE, so gestures that keep calling show() keep it on screen.
 */
package com.music.yizuu.view.videogesture;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * The box a video player shows in its middle while a gesture changes volume, brightness or the
 * play position: an icon, a value text and a bar. show() makes it appear, and it hides itself a
 * second after the last show().
 */
public class ShowChangeLayout extends LinearLayout {

    private static final long HIDE_DELAY_MS = 1000;

    private final ImageView icon;
    private final TextView progressText;
    private final ProgressBar progressBar;
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public ShowChangeLayout(Context context) {
        this(context, null);
    }

    public ShowChangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Twelve dp in pixels. It is used for the padding and the corner radius, and as the unit
        // for the icon (3 units square) and the bar width (8 units); at density 2 that gives 24 px
        // padding, a 72 px icon and a 192 px bar.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xB0000000);
        background.setCornerRadius(pad);
        setBackground(background);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(pad * 3, pad * 3));
        progressText = new TextView(context);
        progressText.setTextColor(Color.WHITE);
        progressText.setGravity(Gravity.CENTER);
        addView(progressText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The horizontal style attribute gives a determinate bar, and a max of 100 lets
        // setProgress take a percent as is.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(pad * 8, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void setImageResource(@DrawableRes int resId) {
        icon.setImageResource(resId);
    }

    public void setTvProgress(String text) {
        progressText.setText(text);
    }

    /** Percent, 0 to 100. */
    public void setProgress(int progress) {
        // Makes the bar visible again after an earlier setProgressVisibility(GONE).
        progressBar.setVisibility(VISIBLE);
        progressBar.setProgress(progress);
    }

    public void setProgressVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    public void show() {
        setVisibility(VISIBLE);
        // Dropping the pending hide before posting a new one keeps a single timer, so the box
        // hides one second after the latest show() rather than the first.
        removeCallbacks(hide);
        postDelayed(hide, HIDE_DELAY_MS);
    }
}
