package com.jaltelor.jaltelor.mvc.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the list and feed fragments that inflate and bind their own views. It keeps the host
 * activity in context, activity and mContext, and calls hooks at fixed points:
 * <ul>
 * <li>when the activity is created: the set-up hooks (initView, initData, initHook, onPrepare,
 * onSetupComplete), then the text hooks (updateTexts, refreshTexts, applyLocalizedText,
 * updateLabels, initText, showLoadingText);</li>
 * <li>whenever the fragment becomes visible to the user, and once when it first resumes while
 * visible: the lazy-load hooks (lazyLoad, onLazyLoad, loadIfNeeded, onVisible, onUserVisible,
 * isDataLoadEnabled), and the first time also onFirstVisible;</li>
 * <li>when it stops being visible: onInvisible, onUserInvisible, onLazyStop, stopLoad.</li>
 * </ul>
 * The fragments name these hooks differently; each fills in the ones it uses and the rest do
 * nothing.
 */
public abstract class BaseInitialFragment extends Fragment {

    protected Activity context;
    protected Activity activity;
    protected Activity mContext;

    private boolean viewReady;
    private boolean visibleLoadDone;
    private boolean firstVisibleDone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.context = (Activity) context;
            this.activity = (Activity) context;
            this.mContext = (Activity) context;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewReady = true;
        initView();
        initData();
        initHook();
        onPrepare();
        onSetupComplete();
        updateTexts();
        refreshTexts();
        applyLocalizedText();
        updateLabels();
        initText();
        showLoadingText();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewReady && getUserVisibleHint() && !visibleLoadDone) {
            onVisibleToUser();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!viewReady || !isResumed()) {
            return;
        }
        if (isVisibleToUser) {
            onVisibleToUser();
        } else {
            onInvisible();
            onUserInvisible();
            onLazyStop();
            stopLoad();
        }
    }

    private void onVisibleToUser() {
        visibleLoadDone = true;
        if (!firstVisibleDone) {
            firstVisibleDone = true;
            onFirstVisible();
        }
        lazyLoad();
        onLazyLoad();
        loadIfNeeded();
        onVisible();
        onUserVisible();
        isDataLoadEnabled();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        visibleLoadDone = false;
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initHook() {
    }

    public void onPrepare() {
    }

    public void onSetupComplete() {
    }

    public void updateTexts() {
    }

    public void refreshTexts() {
    }

    public void applyLocalizedText() {
    }

    public void updateLabels() {
    }

    public void initText() {
    }

    public void showLoadingText() {
    }

    protected void onFirstVisible() {
    }

    protected void lazyLoad() {
    }

    protected void onLazyLoad() {
    }

    protected void loadIfNeeded() {
    }

    protected void onVisible() {
    }

    protected void onUserVisible() {
    }

    protected void isDataLoadEnabled() {
    }

    public void onInvisible() {
    }

    public void onUserInvisible() {
    }

    public void onLazyStop() {
    }

    public void stopLoad() {
    }

    /**
     * Kept for the fragments that reload through it; the base never calls it.
     */
    public void refreshData() {
    }
}
