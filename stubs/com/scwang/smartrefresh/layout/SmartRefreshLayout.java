package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which Maven Central does
 * not serve. It wraps one content view: pulling the content down at its top starts a refresh,
 * pulling it up at its end (or scrolling a RecyclerView to its last row) starts a load-more. A
 * strip at the top or bottom says what is going on until finishRefresh/finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;

    private TextView header;
    private TextView footer;
    private View content;

    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    /** 1 while pulling down to refresh, -1 while pulling up to load more, 0 otherwise. */
    private int dragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child 0 is taken as the content whatever it is, whereas the library sets aside children
        // that are its own header or footer views and takes the remaining one as content.
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
        header = createStrip(Gravity.TOP);
        footer = createStrip(Gravity.BOTTOM);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    private TextView createStrip(int gravity) {
        TextView strip = new TextView(getContext());
        int pad = triggerDistance / 4;
        strip.setPadding(pad, pad, pad, pad);
        strip.setGravity(Gravity.CENTER);
        strip.setTextColor(Color.DKGRAY);
        strip.setBackgroundColor(0xFFEEEEEE);
        strip.setVisibility(GONE);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return strip;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData) {
            finishLoadMore();
        }
        return this;
    }

    /**
     * Starts a refresh at once, as if the user had pulled the content down.
     */
    public boolean autoRefresh() {
        // Only a running refresh blocks this: enableRefresh and a running load-more are not
        // checked, and no delay or header animation runs, whereas the library auto-refreshes only
        // from its idle state with refresh enabled.
        if (refreshing) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        hideStrip(header);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        hideStrip(footer);
        return this;
    }

    private void hideStrip(TextView strip) {
        if (strip != null) {
            strip.setVisibility(GONE);
        }
    }

    private void showStrip(TextView strip, String text) {
        if (strip != null) {
            strip.setText(text);
            strip.setVisibility(VISIBLE);
            strip.bringToFront();
        }
    }

    private void startRefresh() {
        refreshing = true;
        // A new first page may have more after it.
        noMoreData = false;
        showStrip(header, "Refreshing…");
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (!enableLoadMore || noMoreData || loading || refreshing || loadMoreListener == null) {
            return;
        }
        loading = true;
        showStrip(footer, "Loading…");
        loadMoreListener.onLoadMore(this);
    }

    private int directionFor(float dy) {
        if (refreshing || loading || content == null) {
            return 0;
        }
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && enableLoadMore && !noMoreData && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                dragDirection = directionFor(ev.getY() - downY);
                return dragDirection != 0;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    dragDirection = directionFor(dy);
                }
                if (dragDirection != 0 && content != null) {
                    // Half the finger distance, and only in the direction of the pull.
                    float offset = dragDirection > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
                    content.setTranslationY(offset);
                    boolean armed = Math.abs(offset) >= triggerDistance;
                    if (dragDirection > 0) {
                        showStrip(header, armed ? "Release to refresh" : "Pull down to refresh");
                    } else {
                        showStrip(footer, armed ? "Release to load more" : "Pull up to load more");
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null && dragDirection != 0) {
                    boolean armed = Math.abs(content.getTranslationY()) >= triggerDistance
                            && ev.getActionMasked() == MotionEvent.ACTION_UP;
                    content.animate().translationY(0).setDuration(200).start();
                    if (dragDirection > 0) {
                        if (armed) {
                            startRefresh();
                        } else {
                            hideStrip(header);
                        }
                    } else {
                        hideStrip(footer);
                        if (armed) {
                            startLoadMore();
                        }
                    }
                }
                dragDirection = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
