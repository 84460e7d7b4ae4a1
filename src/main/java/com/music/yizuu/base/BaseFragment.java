package com.music.yizuu.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the fragments in this package. It inflates getLayoutId() (or getContentLayoutId()),
 * binds it with ButterKnife and calls initViews and initData. loadData runs whenever the fragment
 * becomes visible to the user, and once when it first resumes while visible; tabs that must load
 * at once do so themselves (their forceLoad argument).
 */
public abstract class BaseFragment extends Fragment {

    private boolean visibleLoadDone;

    protected int getLayoutId() {
        return getContentLayoutId();
    }

    protected int getContentLayoutId() {
        return 0;
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    /**
     * Asked by the host before the fragment goes away; false by default.
     */
    public boolean isCacheEnabled() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initViews();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !visibleLoadDone) {
            visibleLoadDone = true;
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            visibleLoadDone = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        visibleLoadDone = false;
    }
}
