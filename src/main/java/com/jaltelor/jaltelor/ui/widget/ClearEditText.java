package com.jaltelor.jaltelor.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.ui.widget.SearchTextWatcher;

/**
 * A search box with a clear button at its end, shown while it holds text. A tap on the button goes
 * to the cancel listener, which clears the box; with no listener the box clears itself. Every text
 * change is also passed to the SearchTextWatcher set with setListener.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * Told when the clear button is tapped. The search screens name their handler differently, so
     * every name is offered and each screen fills in the one it uses.
     */
    public interface OnCancelClickListener {
        default void onCancel() {
        }

        default void onCancelClick() {
        }

        default void onClearClick() {
        }

        default void clearInput() {
        }

        default void onHistoryCleared() {
        }
    }

    /**
     * The cancel listener under the other name the search screens use.
     */
    public interface CancelClickListener extends OnCancelClickListener {
    }

    private Drawable clearDrawable;
    private OnCancelClickListener cancelClickListener;
    private SearchTextWatcher listener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.ui_bases_clear);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (listener != null) {
                    listener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
                if (listener != null) {
                    listener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.afterTextChanged(s);
                }
            }
        });
        updateClearButton();
    }

    public void setListener(SearchTextWatcher listener) {
        this.listener = listener;
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.cancelClickListener = listener;
    }

    /**
     * Sets the clear button's size and place, in pixels.
     */
    public void setDrawableBounds(int left, int top, int right, int bottom) {
        clearDrawable.setBounds(left, top, right, bottom);
        updateClearButton();
    }

    public void setClearIconBounds(int left, int top, int right, int bottom) {
        setDrawableBounds(left, top, right, bottom);
    }

    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawables();
        Drawable end = length() > 0 ? clearDrawable : null;
        setCompoundDrawables(drawables[0], drawables[1], end, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            if (cancelClickListener != null) {
                cancelClickListener.onCancel();
                cancelClickListener.onCancelClick();
                cancelClickListener.onClearClick();
                cancelClickListener.clearInput();
                cancelClickListener.onHistoryCleared();
            } else {
                setText("");
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
