package com.music.yizuu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that appears one character at a time, as if typed. The listener hears when the whole text
 * is shown.
 */
public class MyTypeTextView extends AppCompatTextView {

    private static final long CHAR_DELAY_MS = 60;

    public interface TypeViewListener {
        void onTypingComplete();
    }

    private TypeViewListener listener;
    private String fullText = "";
    private int shown;

    private final Runnable typeNext = new Runnable() {
        @Override
        public void run() {
            if (shown < fullText.length()) {
                shown++;
                setText(fullText.substring(0, shown));
                postDelayed(this, CHAR_DELAY_MS);
            } else if (listener != null) {
                listener.onTypingComplete();
            }
        }
    };

    public MyTypeTextView(Context context) {
        super(context);
    }

    public MyTypeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTypeViewListener(TypeViewListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the view and types text from its start; a typing still running is dropped.
     */
    public void startTyping(String text) {
        removeCallbacks(typeNext);
        fullText = text == null ? "" : text;
        shown = 0;
        setText("");
        post(typeNext);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(typeNext);
        super.onDetachedFromWindow();
    }
}
