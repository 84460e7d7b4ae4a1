package com.jaltelor.jaltelor.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the fragments in this package. It inflates getLayoutId(), binds it with ButterKnife and
 * calls initView and initText. The data comes lazily: loadData and onLazyLoad run whenever the
 * fragment becomes visible to the user, and once when it first resumes while visible. Tabs that
 * must load at once do so themselves (their forceLoad argument).
 */
public abstract class BaseFragment extends Fragment {

    private boolean visibleLoadDone;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initText() {
    }

    protected void loadData() {
    }

    protected void onLazyLoad() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        initText();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !visibleLoadDone) {
            onVisibleToUser();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onVisibleToUser();
        }
    }

    private void onVisibleToUser() {
        visibleLoadDone = true;
        loadData();
        onLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        visibleLoadDone = false;
    }
}
