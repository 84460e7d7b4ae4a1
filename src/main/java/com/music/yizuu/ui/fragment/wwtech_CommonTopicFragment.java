/*
 * A paged vertical list of topic rows, loaded from tabUrl with the same lifecycle, refresh,
 * load-more, retry and double-click-refresh handling as the grid fragment. Each response item is
 * wrapped in a wwbtech_MovieTabBean. Items whose top_coll is "1" are gathered into one type-12
 * row, which is put first on page 1. Every other item becomes its own type-10 row. On a page 1
 * reply with at least seven items, a type-2 row is inserted after the seventh item is handled.
 * Page-load reports are sent only when tabName is non-empty.
 */
package com.music.yizuu.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.base.BaseFragment;
import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.data.bean.wwbtech_MovieTabBean;
import com.music.yizuu.ui.adapter.wwtech_MovieMixTVAdapter;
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

public class wwtech_CommonTopicFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.dich) RecyclerView rcyv;
    @BindView(R.id.djqA) SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tt_bu_img) TextView tvProgress;
    @BindView(R.id.dbuG) LinearLayout ly_progress;
    @BindView(R.id.chip_group) Button btnRetry;


    private wwtech_MovieMixTVAdapter adapter;
    /**
     * Filled by the success callback. The adapter receives it only through setItems there, not in
     * initView.
     */
    private List<wwbtech_MovieTabBean> items;
    private String tabUrl;
    private int page = 1;
    private int pageSize = 30;
    private boolean loading = false;
    private boolean initialized = false;
    private String tabName;
    private boolean forceLoad;

    @Override
    protected int getLayoutId() {
        return R.layout.ia_error_overlay;
    }


    @Override
    protected void initViews() {

    }

    /**
     * Fetches page `page` of tabUrl; firstTime allows reporting, provided tabName is not empty.
     */
    private void loadData(boolean firstTime) {
        loading = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        final long startTime = System.currentTimeMillis();
        MusicApi.getPagedByPath(tabUrl, page, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(int statusCode, String responseBody) {
                final long endTime = System.currentTimeMillis();
                final long timeCosts = endTime - startTime;
                // The page 1 clear happens before parsing, so a page 1 reply with no data leaves
                // the list cleared.
                if (page == 1) {
                    items.clear();
                }
                stopRefreshing();
                finishLoad(true);
                ly_progress.setVisibility(View.GONE);
                wwbtech_FeatureMovieBean moreTabsBean = JsonUtil.fromJson(responseBody, wwbtech_FeatureMovieBean.class);
                // A missing bean, missing data or an empty list all take the else branch, which
                // sets no-more-data and reports "3".
                if (moreTabsBean != null && moreTabsBean.getData() != null && moreTabsBean.getData().size() > 0) {
                    if(firstTime && !TextUtils.isEmpty(tabName)){
                        DataPointReporter.reportPageLoad("1", "", tabName, timeCosts + "");
                    }
                    // Collects top_coll items into one header row; it is added to the list only on
                    // page 1.
                    wwbtech_MovieTabBean dataXbean3 = new wwbtech_MovieTabBean();
                    dataXbean3.type = 12;
                    dataXbean3.newTopicData = new ArrayList<>();
                    for (int i = 0; i < moreTabsBean.getData().size(); i++) {
                        wwbtech_FeatureMovieBean.DataBeanX item = moreTabsBean.getData().get(i);

                        wwbtech_MovieTabBean dataBean = new wwbtech_MovieTabBean();
                        if (TextUtils.equals(item.getTop_coll(), "1")) {
                            dataXbean3.newTopicData.add(item);
                        } else {
                            // Each item without the flag gets its own type-10 row holding just
                            // that item.
                            dataBean.type = 10;
                            dataBean.newTopicData = new ArrayList<>();
                            dataBean.newTopicData.add(item);
                            items.add(dataBean);
                        }

                        // The type-2 row is added when i is 6, right after the seventh item. For
                        // example, if ten items arrive and none is flagged, rows 0–6 are type 10,
                        // row 7 is type 2, and rows 8–10 are type 10; a header row inserted below
                        // shifts each of these down by one.
                        if (page == 1 && moreTabsBean.getData().size() >= 7) {
                            if (i == 6) {
                                wwbtech_MovieTabBean dataxx = new wwbtech_MovieTabBean();
                                dataxx.type = 2;
                                items.add(dataxx);
                            }
                        }
                    }

                    if (dataXbean3.newTopicData.size() > 0 && page == 1) {
                        // Inserting at index 0 after the loop keeps the header above every row
                        // added in it.
                        items.add(0, dataXbean3);
                    }

                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                } else {
                    finishLoad(false);
                    if(firstTime && !TextUtils.isEmpty(tabName)) {
                        DataPointReporter.reportPageLoad("3", "", tabName, timeCosts + "");
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                if(firstTime && !TextUtils.isEmpty(tabName)){
                    final long endTime = System.currentTimeMillis();
                    final long timeCosts = endTime - startTime;
                    // Status -2 is reported as "2"; any other failure is reported as "4" together
                    // with the error string.
                    if(statusCode == -2) {
                        DataPointReporter.reportPageLoad("2", "", tabName, timeCosts + "");
                    } else {
                        DataPointReporter.reportPageLoad("4", error, tabName, timeCosts + "");
                    }
                }
                // Undoes the load-more increment so the failed page is asked for again; page 1
                // stays at 1.
                if (page > 1) {
                    page--;
                }
                ly_progress.setVisibility(View.GONE);
                stopRefreshing();
                finishLoad(true);
                if(null != btnRetry) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void initView() {
        items = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // A single-column list, unlike the grid fragment; the adapter takes 0 and tabName.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(manager);
        adapter = new wwtech_MovieMixTVAdapter(getActivity(), 0, tabName);
        rcyv.setAdapter(adapter);
    }

    /**
     * The keys must match those read in onActivityCreated.
     */
    public static wwtech_CommonTopicFragment newInstance(String tabUrl, boolean forceLoad, String tabName){
        Bundle args = new Bundle();
        args.putBoolean("forceLoad", forceLoad);
        args.putString("tabName", tabName);
        args.putString("tabUrl", tabUrl);
        wwtech_CommonTopicFragment fragment = new wwtech_CommonTopicFragment();
        fragment.setArguments(args);
        return fragment;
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

    private void stopRefreshing() {
        if (null != smartRefreshLayout) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Ends the refresh animation and, when mHasMore is false, stops further load-more requests.
     */
    private void finishLoad(boolean mHasMore) {
        if (null != smartRefreshLayout) {
            smartRefreshLayout.finishRefresh();
            if (!mHasMore) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    @OnClick({R.id.chip_group})
    public void retryClick(){
        // Retry always restarts from page 1 and reports like a first load.
        page = 1;
        loadData(true);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check avoids EventBus throwing on a second register if this method runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Set before the arguments are read and initView runs; all of these happen on the same
        // call, so the base hook cannot see a half-built state.
        initialized = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean("forceLoad");
            tabName = getArguments().getString("tabName");
            tabUrl = getArguments().getString("tabUrl");
        }
        initView();
        if (forceLoad) {
            loadData(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onEvent(String submit) {
        // Requires a parent fragment; the event is acted on only while both fragments are
        // user-visible.
        if(getParentFragment().getUserVisibleHint() && getUserVisibleHint()){
            if(TextUtils.equals(submit, "DOUBLE_CLICK_REFRESH") && null != rcyv){
                rcyv.scrollToPosition(0);
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    protected void loadData() {
        // Called by BaseFragment; it fetches only after onActivityCreated and when no fetch has
        // been started.
        if(initialized && !loading){
            loadData(true);
        }
    }
}
