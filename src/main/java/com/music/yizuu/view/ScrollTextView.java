package com.music.yizuu.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of text that cycles through a list, as the search hints in the main search bar. The
 * next entry slides up into place every few seconds; getText() is the entry shown now.
 */
public class ScrollTextView extends FrameLayout {

    private static final long SWITCH_DELAY_MS = 3000;

    private final TextView textView;
    private final List<String> items = new ArrayList<>();
    private int index;

    private final Runnable switchNext = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                index = (index + 1) % items.size();
                textView.setTranslationY(getHeight());
                textView.setText(items.get(index));
                textView.animate().translationY(0).setDuration(300).start();
            }
            postDelayed(this, SWITCH_DELAY_MS);
        }
    };

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.GRAY);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setList(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        index = 0;
        textView.setText(items.isEmpty() ? "" : items.get(0));
    }

    /**
     * Starts cycling from the first entry; calling it again restarts the timer.
     */
    public void start2() {
        removeCallbacks(switchNext);
        postDelayed(switchNext, SWITCH_DELAY_MS);
    }

    public String getText() {
        return items.isEmpty() ? "" : items.get(index);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(switchNext);
        super.onDetachedFromWindow();
    }
}
