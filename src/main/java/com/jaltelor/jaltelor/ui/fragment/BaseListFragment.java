/*
 * Shows a loading, list or error state for a RecyclerView list whose data subclasses fetch.
 * onActivityCreated starts the first load through loadData with the shared callback2. Success
 * switches to the list and passes the data to onDataLoaded, while failure calls updateEmptyState
 * and then the subclass onError. Tapping the error view shows loading again and repeats the same
 * load. Subclasses supply the adapter, the load and both result handlers, and may switch on
 * load-more.
 */
package com.jaltelor.jaltelor.ui.fragment;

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
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.util.LocaleStrings;

public abstract class BaseListFragment<T> extends SubscriptionFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.dGBe)
    SwipeRefreshLayout mSwipeLayout;

    @BindView(R.id.dHqM)
    RecyclerView recyclerView;

    @BindView(R.id.dkfx)
    View loading;

    @BindView(R.id.dBvf)
    View error;

    @BindView(R.id.dcfd)
    TextView tv_create_n;

    @BindView(R.id.dcXC)
    TextView tv_delete;

    @BindView(R.id.dCSY)
    TextView tv_addto;

    Unbinder unbinder;

    private BaseQuickAdapter adapter;
    /**
     * Used by both the first load and the retry tap, so both paths change the view state before
     * the subclass sees the result.
     */
    protected LoadCallback callback2 = new LoadCallback<T>() {
        @Override
        public void onSuccess(T t) {
            showContent();
            onDataLoaded(t);
        }

        @Override
        public void onError(String msg) {
            // The view state is set before the subclass onError runs, so the subclass can still
            // change visibility afterwards.
            updateEmptyState();
            BaseListFragment.this.onError(msg);
        }
    };

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initView() {

    }

    protected void initViews(View view) {
        showLoading();
        // Pull-to-refresh starts switched off, and a subclass must enable it itself.
        mSwipeLayout.setEnabled(false);
        error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                loadData(callback2);
            }

        });

        // createAdapter may return null. The list then has no adapter and load-more is not
        // registered.
        adapter = createAdapter();
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Every concrete subclass must implement onLoadMoreRequested because this class takes the
        // listener interface. The adapter calls it only when isLoadMoreEnabled is overridden to
        // return true.
        if (adapter != null && isLoadMoreEnabled()) {
            adapter.setOnLoadMoreListener(this, recyclerView);
        }
        // The labels come from LocaleStrings by numeric index.
        tv_create_n.setText(LocaleStrings.getInstance().getString(35));
        tv_delete.setText(LocaleStrings.getInstance().getString(661));
        tv_addto.setText(LocaleStrings.getInstance().getString(308));
    }

    /**
     * Each view is null-checked, so a result that arrives after onDestroyView has unbound the
     * fields does nothing instead of throwing.
     */
    protected void showContent() {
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

    // Hides the list and shows the error view only when the adapter has no items
    protected void updateEmptyState() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
        // For example, an adapter with 0 items hides the list and shows the error view. With 3
        // items, or with no adapter at all, the list stays visible and the error view stays
        // hidden, so a failed reload keeps the existing items on screen.
        if (recyclerView != null && recyclerView.getAdapter() != null
                && recyclerView.getAdapter().getItemCount() <= 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
        }

        if (error != null) {
            if (recyclerView != null && recyclerView.getAdapter() != null
                    && recyclerView.getAdapter().getItemCount() <= 0) {
                error.setVisibility(View.VISIBLE);
            } else {
                error.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Used before the first fill and on retry. It hides both the list and the error view, so only
     * the loading view shows.
     */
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

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts here, after onCreateView has set up the list.
        loadData(callback2);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews(view);
        // The Unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields back to null, which is why the show methods check each
        // one. A second unbind on the same binding throws IllegalStateException.
        unbinder.unbind();
    }

    protected abstract BaseQuickAdapter createAdapter();

    protected abstract void loadData(LoadCallback callback);

    @Override
    protected int getLayoutId() {
        return R.layout.k25bakers_called;
    }

    /**
     * Returns false by default. Return true to have initViews register this fragment as the
     * adapter's load-more listener.
     */
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    protected abstract void onError(String msg);

    protected abstract void onDataLoaded(T t);

    /**
     * Result contract for loadData. A subclass reports either data through onSuccess or a message
     * through onError.
     */
    interface LoadCallback<T> {
        void onSuccess(T data);

        void onError(String msg);
    }
}
