/*
 * Lists feature movies fetched page by page through MusicApi.getMFeatureSp3 in a single-column
 * RecyclerView, with pull-to-refresh and load-more from SmartRefreshLayout. onActivityCreated
 * registers with EventBus, reads the arguments from newInstance, builds the list and loads at once
 * only when forceLoad is set; otherwise the inherited loadData() hook starts a load once the
 * fragment is initialized. Each reply becomes adapter rows: one row per entry, a collection row in
 * front for flagged entries, and an extra row on page 1. The page field and the items list are
 * shared by every load path. A failed later page moves page back.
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

/**
 * Shows feature movies in pages of pageSize entries. onRefresh restarts at page 1 and onLoadMore asks for the
 * next page. Neither passes isRefresh, so neither sends a tab-load report.
 */
public class wwtech_MovieOrTVTopicFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.dich)
    RecyclerView rcyv;

    @BindView(R.id.chip_group)
    Button btnRetry;
    @BindView(R.id.djqA)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Page number sent with the next request: onLoadMore raises it, onRefresh and retryClick reset
     * it to 1, and a failure above page 1 moves it back.
     */
    private int page=1;
    private int pageSize=30;
    @BindView(R.id.tt_bu_img)
    TextView tvProgress;
    @BindView(R.id.dbuG)
    LinearLayout ly_progress;
    /**
     * Rows handed to the adapter; created in initRecyclerView and cleared when page 1 succeeds, so
     * later pages add to it.
     */
    private List<wwbtech_MovieTabBean> items;
    private wwtech_MovieMixTVAdapter adapter;
    /**
     * Read from the arguments in onActivityCreated and cleared by every load, so it only decides
     * whether onActivityCreated starts one.
     */
    private boolean forceLoad;
    private String tabName;
    /**
     * Set when a load starts; the loadData() hook checks it before starting another.
     */
    private boolean loading = false;
    /**
     * Set in onActivityCreated so the loadData() hook does nothing before the views, list and
     * adapter exist.
     */
    private boolean initialized = false;

    /**
     * Ends the refresh animation; with false it also sets no-more-data, so load-more stops
     * offering pages. The null check covers replies that arrive after unbind has cleared the
     * field.
     */
    private void finishLoading(boolean isFinishing) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            if (!isFinishing){
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * Ends the load-more animation, the counterpart of finishLoading; both run after every reply,
     * so whichever gesture started the load is closed.
     */
    private void finishRefreshing() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Creates the row list and adapter and registers this fragment for refresh and load-more. It
     * must run after binding and before any load, since the load callback clears items and writes
     * to the adapter.
     */
    private void initRecyclerView() {
        items=new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(layoutManager);
        // The adapter gets tabName, so the arguments must be read before this call, as
        // onActivityCreated does.
        adapter=new wwtech_MovieMixTVAdapter(getActivity(),0, tabName);
        rcyv.setAdapter(adapter);
    }

    /**
     * Requests the current page and rebuilds the rows from the reply. isRefresh only decides
     * whether a tab-load report is sent, and only when tabName is not empty.
     */
    private void loadData(final boolean isRefresh) {
        loading = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // Start time for the load duration passed to DataPointReporter.
        final long startTime = System.currentTimeMillis();
        MusicApi.getMFeatureSp3(page,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(final int code, final String result) {
                long loadTime = System.currentTimeMillis() - startTime;
                // Page 1 replaces the rows; later pages append to what is already there.
                if (page == 1) {
                    items.clear();
                }
                finishRefreshing();
                // Passing true leaves no-more-data unset here; the else branch below sets it when
                // the reply has no entries.
                finishLoading(true);
                ly_progress.setVisibility(View.GONE);
                // A reply that fails to parse, has no data, or has an empty list goes to the else
                // branch.
                wwbtech_FeatureMovieBean fBean = JsonUtil.fromJson(result, wwbtech_FeatureMovieBean.class);
                if (fBean!= null&& fBean.getData() != null && fBean.getData().size() >0) {
                    if (isRefresh && !TextUtils.isEmpty(tabName)) {
                        DataPointReporter.reportTabLoad("1", "", tabName, loadTime + "");
                    }
                    // entries flagged top_coll are gathered into one row of type 12
                    wwbtech_MovieTabBean toItem = new wwbtech_MovieTabBean();
                    toItem.type = 12;
                    toItem.newTopicData = new ArrayList<>();
                    for (int i = 0; i < fBean.getData().size(); i++) {
                        wwbtech_FeatureMovieBean.DataBeanX item = fBean.getData().get(i);
                        wwbtech_MovieTabBean wwbtechMovieNewBean = new wwbtech_MovieTabBean();
                        // Example on page 1 with ten entries where entries 0 and 3 are flagged:
                        // the rows become the collection row holding 0 and 3, then entries 1, 2,
                        // 4, 5, 6, the type 2 row, then 7, 8, 9.
                        if (TextUtils.equals(item.getTop_coll(), "1")) {
                            toItem.newTopicData.add(item);
                        } else {
                            wwbtechMovieNewBean.type = 10;
                            wwbtechMovieNewBean.newTopicData = new ArrayList<>();
                            wwbtechMovieNewBean.newTopicData.add(item);
                            items.add(wwbtechMovieNewBean);
                        }
                        // on the first page, a row of type 2 follows the seventh entry
                        if (page == 1 && fBean.getData().size() >= 7 && i == 6) {
                            wwbtech_MovieTabBean wwbtechMovieNewBean2 = new wwbtech_MovieTabBean();
                            wwbtechMovieNewBean2.type = 2;
                            items.add(wwbtechMovieNewBean2);
                        }
                    }
                    // On pages after the first the collection row is not added, so flagged entries
                    // on those pages produce no row.
                    if (toItem.newTopicData.size() > 0&& page == 1) {
                        items.add(0, toItem);
                    }
                    // The adapter receives the whole list and redraws it after each successful
                    // page.
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty reply is taken as the end of the list; page is not moved back here.
                    finishLoading(false);
                    if (isRefresh && !TextUtils.isEmpty(tabName)) {
                        DataPointReporter.reportTabLoad("3", "", tabName, loadTime + "");
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed later page is rolled back, so the next load-more asks for it again;
                // page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                if (isRefresh && !TextUtils.isEmpty(tabName)) {
                    long loadTime = System.currentTimeMillis() - startTime;
                    // Callback code -2 is reported with "2", and any other code with "4" together
                    // with the failure message.
                    if (code ==-2) {
                        DataPointReporter.reportTabLoad("2", "", tabName, loadTime + "");
                    } else {
                        DataPointReporter.reportTabLoad("4", msg, tabName, loadTime + "");
                    }
                }
                ly_progress.setVisibility(View.GONE);
                finishRefreshing();
                finishLoading(true);
                // Retry stays visible until the next load hides it; pressing it restarts at page
                // 1.
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ia_error_overlay;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Arguments are read back in onActivityCreated. When forceLoad is true the fragment loads as
     * soon as its views are ready instead of waiting for the loadData() hook.
     */
    public static wwtech_MovieOrTVTopicFragment newInstance(boolean forceLoad, String tabName) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("forceLoad", forceLoad);
        bundle.putString("tabName", tabName);
        wwtech_MovieOrTVTopicFragment wwtechMovieFragment = new wwtech_MovieOrTVTopicFragment();
        wwtechMovieFragment.setArguments(bundle);
        return wwtechMovieFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
       // page moves before the request so the callback works on the page that was asked for.
       page++;
       loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page=1;
        loadData(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration pairs with unregister in onDestroyView; the check avoids the exception
        // EventBus throws when an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initialized = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean("forceLoad");
            tabName = getArguments().getString("tabName");
        }
        initRecyclerView();
        if (forceLoad) {
            loadData(true);
        }
    }

    @Override
    protected void loadData() {
        if (initialized && !loading) {
            loadData(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String msg) {
        // Acts only when both this fragment and its parent report that they are visible to the
        // user, so only the tab on screen reacts; this assumes the fragment sits inside a parent
        // fragment.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(msg, "DOUBLE_CLICK_REFRESH")) {
                if(rcyv!=null) {
                    rcyv.scrollToPosition(0);
                    // autoRefresh plays the refresh animation and calls onRefresh, which reloads
                    // page 1.
                    smartRefreshLayout.autoRefresh();
                }
            }
        }
    }

    @OnClick({R.id.chip_group})
    public void retryClick() {
        // Unlike the refresh and load-more gestures, retry passes true, so this load is reported.
        page=1;
        loadData(true);
    }

}
