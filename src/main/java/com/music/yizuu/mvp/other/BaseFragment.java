package com.music.yizuu.mvp.other;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.ui.widget.stateview.StateView;

import app.presenter.BasePresenter;

/**
 * Base of the fragments that work through a presenter. The presenter comes from createPresenter()
 * in onCreate and a BasePresenter is detached in onDestroy. The view is inflated from
 * getLayoutId(), bound with ButterKnife and covered by a StateView (stateView, also statusView)
 * for the loading, empty and retry states; then initView and initEvents run. The fragment loads
 * its first page itself; lazyLoad and onLazyLoad run the first time it is visible to the user.
 */
public abstract class BaseFragment<P> extends Fragment {

    protected P presenter;
    protected Activity activity;
    protected Context context;
    protected StateView stateView;
    protected StateView statusView;

    private boolean lazyLoaded;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected void initView() {
    }

    public void initEvents() {
    }

    protected void loadData() {
    }

    public void refreshData() {
    }

    protected void lazyLoad() {
    }

    protected void onLazyLoad() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        if (view instanceof ViewGroup) {
            stateView = StateView.inject((ViewGroup) view);
            stateView.setEmptyResource(R.layout.d18verbose_bourbons);
            stateView.setRetryResource(R.layout.d5morsels_with);
            stateView.setLoadingResource(R.layout.d1refresh_danser);
            statusView = stateView;
        }
        initView();
        initEvents();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !lazyLoaded) {
            lazyLoaded = true;
            lazyLoad();
            onLazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed() && !lazyLoaded) {
            lazyLoaded = true;
            lazyLoad();
            onLazyLoad();
        }
    }

    /**
     * Shows the loading state over the view, whatever the type.
     */
    public void showLoadingView(int type) {
        if (stateView != null) {
            stateView.showLoading();
        }
    }

    public void hideLoadingView() {
        if (stateView != null) {
            stateView.showContent();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<?>) presenter).detachView();
        }
    }
}
