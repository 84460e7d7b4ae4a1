package com.music.yizuu.ui.irecyclerview.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The last row of an IRecyclerView. It says whether more rows are loading, loading failed (a tap
 * retries), or the list is at its end; GONE shows nothing.
 */
public class LoadMoreFooterView extends FrameLayout {

    public enum Status {
        GONE, LOADING, ERROR, THE_END
    }

    public interface OnRetryListener {
        void onRetry(LoadMoreFooterView view);
    }

    private final TextView label;
    private Status status = Status.GONE;
    private OnRetryListener retryListener;
    private CharSequence theEndText = "No more";

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == Status.ERROR && retryListener != null) {
                    retryListener.onRetry(LoadMoreFooterView.this);
                }
            }
        });
        setStatus(Status.GONE);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.retryListener = listener;
    }

    public void setTheEndText(CharSequence text) {
        this.theEndText = text;
        if (status == Status.THE_END) {
            label.setText(text);
        }
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        switch (status) {
            case LOADING:
                label.setText("Loading…");
                break;
            case ERROR:
                label.setText("Loading failed, tap to retry");
                break;
            case THE_END:
                label.setText(theEndText);
                break;
            default:
                label.setText("");
                break;
        }
        label.setVisibility(status == Status.GONE ? View.GONE : View.VISIBLE);
    }

    /**
     * A new page may be asked for unless one is loading or the list is at its end.
     */
    public boolean canLoadMore() {
        return status == Status.GONE || status == Status.ERROR;
    }
}
