/*
 * A paged, three-column grid of movie items, loaded from the URL path given in the fragment
 * arguments. newInstance stores the arguments. onActivityCreated registers for EventBus, reads the
 * arguments, builds the grid and, when forceLoad is set, fetches page 1 at once. Pull-to-refresh,
 * load-more, the retry button and the base-class loadData() hook all go through loadData(boolean);
 * only retry, the hook and the forced first load report page-load timing. Page 1 results replace
 * the contents of the items list that the adapter shares, and later pages are appended to it.
 */
package com.music.yizuu.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.base.BaseFragment;
import com.music.yizuu.data.bean.wwbtech_MovieOrTVScreenBean;
import com.music.yizuu.data.bean.wwbtech_SearchMovieDetailBean;
import com.music.yizuu.ui.adapter.wwtech_MovieCommonItemdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.jaltelor.jaltelor.R;

import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_CommonScreen9Fragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Passed to the adapter and to every page-load report.
     */
    private String tabName;
    /**
     * Read from the arguments, then cleared at the start of every fetch.
     */
    private boolean forceLoad;
    private String urlPath;
    /**
     * Set when a fetch starts; the base loadData() hook skips while it is true.
     */
    private boolean loading = false;
    /**
     * Set in onActivityCreated before initView, so the base hook cannot fetch before the views and
     * the list exist.
     */
    private boolean initialized = false;
    /**
     * One-based page number sent with each request; load-more raises it, refresh and retry reset
     * it to 1.
     */
    private int page = 1;
    private int pageSize = 30;

    @BindView(R.id.djqA) SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dgXX) RecyclerView rcyv;
    @BindView(R.id.dbuG) View ly_progress;
    @BindView(R.id.dbkk) View ly_no_data;
    @BindView(R.id.chip_group) Button btnRetry;
    @BindView(R.id.dKrF) LinearLayout ll_filter;

    /**
     * The same list object is handed to the adapter, so clearing it or adding to it changes the
     * grid once notifyDataSetChanged runs.
     */
    private List<com.music.yizuu.data.bean.MovieDetailItem> items;
    private wwtech_MovieCommonItemdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.i9cellular_decompress;
    }

    @Override
    protected void initViews() {
    }

    /**
     * Requests page `page` of `pageSize` items from urlPath; firstTime decides whether the outcome
     * and elapsed time are reported.
     */
    private void loadData(boolean firstTime) {
        loading = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // Elapsed time runs from here to the start of the callback, so it covers the request but
        // not the JSON parsing.
        final long startTime = System.currentTimeMillis();
        MusicApi.getFilterPagedByPath(urlPath, page, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(int statusCode, String responseBody) {
                final long endTime = System.currentTimeMillis();
                final long timeCosts = endTime - startTime;
                if (null != ly_progress) {
                    ly_progress.setVisibility(View.GONE);
                }
                stopRefreshing();
                // Ends the refresh animation without setting no-more-data; the empty-list branch
                // below sets it separately.
                finishLoad(true);
                // The grid is cleared before the body is parsed, so a page 1 reply that fails to
                // parse still leaves the grid empty.
                if (page == 1) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                }
                wwbtech_MovieOrTVScreenBean moreTabsBean = JsonUtil.fromJson(responseBody, wwbtech_MovieOrTVScreenBean.class);
                if (moreTabsBean != null && moreTabsBean.data != null) {
                    if(firstTime){
                        // Reported as "1" whenever the bean and its data parse, even if minfo
                        // turns out to be empty.
                        DataPointReporter.reportPageLoad("1", "", tabName, timeCosts + "");
                    }
                    List<com.music.yizuu.data.bean.MovieDetailItem> datas = moreTabsBean.data.minfo;
                    if (datas != null && datas.size() > 0) {
                        if (null != ly_no_data) {
                            ly_no_data.setVisibility(View.GONE);
                        }
                        appendItems(moreTabsBean.data.minfo);
                    } else {
                        // An empty or null list sets no-more-data, so the footer stops offering
                        // load-more; for example, if page 4 comes back empty, loading stops at
                        // page 3.
                        finishLoad(false);
                    }
                } else if(firstTime){
                    // Reported as "3" only when the body parses to no bean or to a bean without
                    // data.
                    DataPointReporter.reportPageLoad("3", "", tabName, timeCosts + "");
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                if(firstTime){
                    final long endTime = System.currentTimeMillis();
                    final long timeCosts = endTime - startTime;
                    // Status -2 is reported as "2" with no error text; every other failure is
                    // reported as "4" with the error string.
                    if(statusCode == -2) {
                        DataPointReporter.reportPageLoad("2", "", tabName, timeCosts + "");
                    } else {
                        DataPointReporter.reportPageLoad("4", error, tabName, timeCosts + "");
                    }
                }
                if(null != btnRetry) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
                if(null != ly_progress) {
                    ly_progress.setVisibility(View.GONE);
                }
                stopRefreshing();
                finishLoad(true);
                // Undoes the increment from onLoadMore so the same page is asked for next time:
                // page 3 fails and becomes 2, and the next load-more asks for 3 again. Page 1
                // stays at 1.
                if (page > 1) {
                    page--;
                }
                System.out.println();
            }
        });
    }


    /**
     * Needs the bound views. It runs after the arguments are read so that tabName reaches the
     * adapter.
     */
    private void initView() {
        items = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        rcyv.setLayoutManager(manager);
        adapter = new wwtech_MovieCommonItemdapter(getActivity(), tabName);
        adapter.setItems(items);
        rcyv.setAdapter(adapter);
        ll_filter.setVisibility(View.GONE);
    }

    /**
     * The three keys must match the ones read back in onActivityCreated.
     */
    public static wwtech_CommonScreen9Fragment newInstance(String urlPath, boolean forceLoad, String tabName){
        Bundle args = new Bundle();
        args.putBoolean("forceLoad", forceLoad);
        args.putString("urlPath", urlPath);
        args.putString("tabName", tabName);
        wwtech_CommonScreen9Fragment fragment = new wwtech_CommonScreen9Fragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * A null list adds nothing, but the adapter is still re-bound and notified.
     */
    private void appendItems(List<com.music.yizuu.data.bean.MovieDetailItem> data1) {
        if (data1 != null) {
            items.addAll(data1);
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData(false);
    }

    /**
     * Ends only the load-more animation; finishLoad ends the refresh animation. Both are called on
     * every reply, so whichever gesture started the fetch is stopped.
     */
    private void stopRefreshing() {
        if (null != smartRefreshLayout) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    private void finishLoad(boolean mHasMore) {
        if (null != smartRefreshLayout) {
            smartRefreshLayout.finishRefresh();
            if (!mHasMore) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check avoids EventBus throwing on a second register if this method runs again for
        // the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean("forceLoad");
            urlPath = getArguments().getString("urlPath");
            tabName = getArguments().getString("tabName");
        }
        initialized = true;
        initView();
        if (forceLoad) {
            loadData(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @OnClick({R.id.chip_group})
    public void retryClick(){
        // Retry always restarts from page 1 and reports like a first load.
        page = 1;
        loadData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onEvent(String submit) {
        // This fragment must be nested in a parent fragment. The event is acted on only while both
        // fragments are user-visible, so hidden tabs ignore it.
        if(getParentFragment().getUserVisibleHint() && getUserVisibleHint()){
            if(TextUtils.equals(submit, "DOUBLE_CLICK_REFRESH") && null != rcyv){
                rcyv.scrollToPosition(0);
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    protected void loadData() {
        // Entry point from BaseFragment. It fetches only after initialization and when no fetch
        // has been started.
        if(initialized && !loading){
            loadData(true);
        }
    }
}
