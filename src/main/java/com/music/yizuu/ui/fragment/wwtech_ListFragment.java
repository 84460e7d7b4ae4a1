/*
 * Abstract base for fragments that show a list in a RecyclerView with loading, content and error
 * states. Subclasses supply the adapter and loadData. A shared callback switches the visible state
 * and then passes success or error on to the subclass hooks. Data loads when the activity is
 * created and again when the user taps the error view. Pull-to-refresh is disabled, and load-more
 * is attached only when a subclass enables it.
 */
package com.music.yizuu.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.music.yizuu.util.LanguageManager;
import com.jaltelor.jaltelor.R;

public abstract class wwtech_ListFragment<T>
        extends wwtech_SubscripBaseFragment
        implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.loading_view)
    View loading;

    @BindView(R.id.error_view)
    View error;

    @BindView(R.id.progress)
    TextView tv_create_n;

    @BindView(R.id.rewarded_interstitial_control_button)
    TextView tv_delete;

    @BindView(R.id.mtrl_picker_header_toggle)
    TextView tv_addto;

    Unbinder unbinder;


    /**
     * The same callback instance goes to every loadData call, so subclasses must report results
     * through it for the state views to update. The state changes before the subclass hook runs.
     */
    protected ResultCallback<T> callback = new ResultCallback<T>() {
        @Override
        public void onSuccess(T data) {
            showContent();
            wwtech_ListFragment.this.onSuccess(data);
        }

        @Override
        public void onError(String error) {
            showEmptyOrError();
            wwtech_ListFragment.this.onError(error);
        }
    };

    private BaseQuickAdapter adapter;

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Returns false by default, so no load-more listener is set unless a subclass overrides this.
     */
    protected boolean isLoadMoreEnabled() {
        return  false ;
    }

    protected abstract BaseQuickAdapter createAdapter();

    protected abstract void loadData(ResultCallback<T> callback);

    @Override
    protected int getContentLayoutId() {
        return R.layout.i5cruise_simples;
    }


    @Override
    protected void initData() {

    }

    protected void initListView(View root) {
        showLoading();
        mSwipeLayout.setEnabled(false);
        // Tapping the error view retries: it shows the loading state, then reloads through the
        // shared callback.
        error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                loadData(callback);
            }
        });


        adapter = createAdapter();
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        // createAdapter may return null. In that case the recycler has no adapter and load-more is
        // skipped.
        if (adapter != null && isLoadMoreEnabled()) {
            adapter.setOnLoadMoreListener(this, recyclerView);
        }

        // Labels come from LanguageManager by numeric string ID, not from Android resources.
        tv_create_n.setText(LanguageManager.getInstance().getStringById(35));
        tv_delete.setText(LanguageManager.getInstance().getStringById(661));
        tv_addto.setText(LanguageManager.getInstance().getStringById(308));
    }

    protected void showContent() {
        // The null checks cover results that arrive after onDestroyView, when unbind has already
        // nulled these fields.
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (error != null) {
            error.setVisibility(View.GONE);
        }
    }

    protected void showEmptyOrError() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }

        // Example: with an adapter holding 0 items, the list hides and the error view shows. With
        // 5 items, the list stays visible and the error view hides, so a failed reload keeps the
        // old rows on screen. With no adapter, the list shows and the error view hides.
        if (recyclerView != null
                && recyclerView.getAdapter() != null
                && recyclerView.getAdapter().getItemCount() <= 0) {
            recyclerView.setVisibility(View.GONE);
        } else  if (recyclerView != null){
            recyclerView.setVisibility(View.VISIBLE);
        }

        if (error != null) {
            if ( recyclerView != null
                    && recyclerView.getAdapter() != null
                    && recyclerView.getAdapter().getItemCount() <= 0) {
                error.setVisibility(View.VISIBLE);
            } else {
                error.setVisibility(View.GONE);
            }
        }
    }

    protected void showLoading() {
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        if (error != null) {
            error.setVisibility(View.GONE);
        }
    }

    protected abstract void onError(String error);

    protected abstract void onSuccess(T data);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData(callback);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initListView(view);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, so this depends on onDestroyView running once for each
        // bind.
        unbinder.unbind();
    }

    interface ResultCallback<T> {
        void onSuccess(T data);

        void onError(String error);
    }
}
