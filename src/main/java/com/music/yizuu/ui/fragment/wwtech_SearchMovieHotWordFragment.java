/*
 * Shows a two-column grid of hot words for one searchId, fetched through MusicApi.getSearchPage2,
 * with a progress row while loading and a retry button after a failure. The parsed response is
 * cached in hotWordBean, so later calls to loadHotWords (reload, refresh, load-more, retry) rebind
 * the cached list without a new request once a response has parsed. The listener and searchId come
 * through the constructor and are passed on to the adapter, whose clicks go back to the search
 * screen. Views are injected by the generated binding class before onActivityCreated, which builds
 * the adapter and then starts the first load.
 */
package com.music.yizuu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.base.BaseFragment;
import com.music.yizuu.data.bean.wwbtech_SearchMovieHotWordBean;
import com.music.yizuu.ui.adapter.wwtech_SearchMovieHotWordAdapter;
import com.music.yizuu.view.ScrollViewGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jaltelor.jaltelor.R;

import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;

import java.util.List;

public class wwtech_SearchMovieHotWordFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    private List<String> hotWords;
    private int sourceType;
    @BindView(R.id.dich)
    RecyclerView rcyv;
    @BindView(R.id.chip_group)
    Button btnRetry;
    @BindView(R.id.djqA)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tt_bu_img)
    TextView tvProgress;
    @BindView(R.id.dbuG)
    LinearLayout ly_progress;
    /**
     * Sent to the hot-word request and given to the adapter.
     */
    private final int searchId;
    private int pageIndex = 1;
    private int pageSize = 30;
    private boolean loading = false;
    private boolean initialized = false;
    private boolean dataLoaded;
    private final wwtech_NewSearchMovieFragment.SearchListener listener;
    private wwbtech_SearchMovieHotWordBean hotWordBean;
    private wwtech_SearchMovieHotWordAdapter hotWordAdapter;


    public wwtech_SearchMovieHotWordFragment( wwtech_NewSearchMovieFragment.SearchListener listener, int searchId) {
        this.listener = listener;
        this.searchId = searchId;

    }

    /**
     * Ends the refresh animation; passing false also marks that no more data exists.
     */
    private void finishLoading(boolean totalSize) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            if (!totalSize) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    private void stopRefreshing() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Pull-to-refresh and load-more are both turned off, so the grid is filled only by
     * loadHotWords. The adapter must exist before any load, because both load paths call into it.
     */
    private void initRecycler() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        ScrollViewGridLayoutManager gridLayoutManager = new ScrollViewGridLayoutManager(getActivity(), 2);
        rcyv.setLayoutManager(gridLayoutManager);
        hotWordAdapter = new wwtech_SearchMovieHotWordAdapter(getActivity(), searchId, listener, sourceType);
        rcyv.setAdapter(hotWordAdapter);
        hotWordAdapter.notifyDataSetChanged();
    }

    /**
     * Returns early while the progress view is unbound. A cached bean is rebound without a
     * request, and only a non-empty list replaces the adapter's data.
     */
    private void loadHotWords() {
        if (ly_progress == null || ly_progress == null) {
            return;
        }
        if (hotWordBean != null) {
            if (hotWordBean != null) {
                List<com.music.yizuu.data.bean.wwbtech_SearchMovieHotWordBean.HotWord> data = hotWordBean.data;
                if (data != null && data.size() > 0) {
                    hotWordAdapter.setHotWords(hotWordBean.data);
                    hotWordAdapter.notifyDataSetChanged();
                }
            }
            return;
        }
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        MusicApi.getSearchPage2(searchId, new ResultCallback() {
            @Override
            public void onFailure(int httpCode, String data) {
                // On failure the cache stays null, so the next retry click issues a new request.
                ly_progress.setVisibility(View.GONE);
                stopRefreshing();
                finishLoading(true);
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(int httpCode, String data) {
                stopRefreshing();
                finishLoading(true);
                ly_progress.setVisibility(View.GONE);
                // The bean is cached even when its list is empty. For example, a response with an
                // empty data list leaves the grid unchanged, and later loads reuse that empty
                // cache instead of asking again. If parsing yields null, the next load requests
                // again.
                hotWordBean = JsonUtil.fromJson(data, wwbtech_SearchMovieHotWordBean.class);
                if (hotWordBean != null && hotWordBean.data != null && hotWordBean.data.size() > 0) {
                    hotWordAdapter.setHotWords(hotWordBean.data);
                    hotWordAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    public void reload() {
        loadHotWords();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        loadHotWords();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadHotWords();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before initRecycler because the adapter is constructed with it.
        sourceType = getActivity().getIntent().getIntExtra("source", 0);
        initialized = true;
        initRecycler();
        loadHotWords();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ia_error_overlay;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Bound to the retry button by the binding class.
     */
    @OnClick(R.id.chip_group)
    public void retryClick() {
        pageIndex = 1;
        loadHotWords();
    }
}
