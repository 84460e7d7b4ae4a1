package com.music.yizuu.ui.widget.stateview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

/**
 * A layer over a screen's content that shows one of three states in its place: loading, empty, or
 * a failure with a retry tap. showContent() hides the layer again. The layouts for the states are
 * set by the screen that injects it.
 */
public class StateView extends FrameLayout {

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    private int emptyResource;
    private int retryResource;
    private int loadingResource;
    private View emptyView;
    private View retryView;
    private View loadingView;
    private OnRetryClickListener retryClickListener;

    public StateView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    /**
     * Puts a state view over the activity's content (android.R.id.content). When inContent is set
     * and the content has a single view that can hold children, it goes inside that view instead.
     */
    public static StateView inject(Activity activity, boolean inContent) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (inContent && root.getChildCount() == 1 && root.getChildAt(0) instanceof ViewGroup) {
            root = (ViewGroup) root.getChildAt(0);
        }
        return inject(root);
    }

    public static StateView attach(Activity activity, boolean inContent) {
        return inject(activity, inContent);
    }

    /**
     * Puts a state view over a fragment's or item's view. A parent that stacks its children (a
     * FrameLayout or RelativeLayout) takes it directly; any other parent has its first child
     * wrapped in a FrameLayout together with the state view.
     */
    public static StateView inject(ViewGroup parent) {
        StateView stateView = new StateView(parent.getContext());
        if (parent instanceof FrameLayout || parent instanceof android.widget.RelativeLayout || parent.getChildCount() == 0) {
            parent.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return stateView;
        }
        View child = parent.getChildAt(0);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        parent.removeView(child);
        FrameLayout wrapper = new FrameLayout(parent.getContext());
        wrapper.addView(child);
        wrapper.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(wrapper, 0, params);
        return stateView;
    }

    public void setEmptyResource(@LayoutRes int emptyResource) {
        this.emptyResource = emptyResource;
    }

    public void setRetryResource(@LayoutRes int retryResource) {
        this.retryResource = retryResource;
    }

    public void setLoadingResource(@LayoutRes int loadingResource) {
        this.loadingResource = loadingResource;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        this.retryClickListener = listener;
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public View showEmpty() {
        emptyView = show(emptyView, emptyResource);
        return emptyView;
    }

    public View showLoading() {
        loadingView = show(loadingView, loadingResource);
        return loadingView;
    }

    public View showRetry() {
        if (retryView == null && retryResource != 0) {
            retryView = inflateState(retryResource);
            retryView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryClickListener != null) {
                        showLoading();
                        retryClickListener.onRetryClick();
                    }
                }
            });
        }
        return show(retryView, retryResource);
    }

    private View inflateState(@LayoutRes int layout) {
        View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        addView(view);
        return view;
    }

    private View show(View view, @LayoutRes int layout) {
        if (view == null && layout != 0) {
            view = inflateState(layout);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == view ? VISIBLE : GONE);
        }
        setVisibility(view == null ? GONE : VISIBLE);
        bringToFront();
        return view;
    }
}
