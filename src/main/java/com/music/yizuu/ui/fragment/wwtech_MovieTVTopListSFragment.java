/*
 * Shows one sub-chart's movie list inside the top-list pager, with pull-to-refresh, load-more
 * paging and a retry button. onActivityCreated reads the arguments from newInstance, sets up the
 * recycler and loads at once when asked to; otherwise the base class's loadData hook starts the
 * first load. requestList is the single entry for every load. It shows a preloaded list handed
 * over by the parent when one is present. Otherwise it requests page pageIndex of the chart by
 * group id and sid and appends the result to the items list behind the adapter.
 */
package com.music.yizuu.ui.fragment;

import android.os.Bundle;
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
import com.music.yizuu.data.bean.wwbtech_movietvTopBean;
import com.music.yizuu.ui.adapter.wwtech_MovieTVTopListItemAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jaltelor.jaltelor.R;

import com.jaltelor.jaltelor.core.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import app.api.request.ResultCallback;
import app.api.request.MusicApi;

public class wwtech_MovieTVTopListSFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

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
     * pageIndex is 1-based and moves with refresh (reset), load-more (increment) and a failed
     * load-more (rollback). pageSize is the fixed number of entries asked for per request.
     */
    private int pageIndex = 1;
    private int pageSize = 30;

    private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> items;
    private wwtech_MovieTVTopListItemAdapter adapter;
    private String groupId;
    private String sid;
    private String chartName;
    private boolean forceLoad;
    private ArrayList<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> preloadedList;

    /**
     * loading is set when a request starts so that loadData does not start another. argsLoaded
     * guards loadData until the arguments are read.
     */
    private boolean loading = false;
    private boolean argsLoaded = false;
    private int fromType;

    private void appendItems(ArrayList<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> newItems) {
        items.addAll(newItems);
        adapter.setMovies(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Ends the refresh animation. Passed false, it also marks the list as having no more data,
     * which stops further load-more.
     */
    private void finishLoading(boolean isLoadMore) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            if (!isLoadMore) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * Ends the load-more animation. Both finishers run after each response, so whichever gesture
     * started the request stops spinning.
     */
    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Must run before requestList, because it creates the items list and the adapter that every
     * load writes into.
     */
    private void setupRecycler() {
        items = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(layoutManager);

        adapter = new wwtech_MovieTVTopListItemAdapter(getActivity(), fromType, chartName, sid);
        rcyv.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ia_error_overlay;
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Clearing the preloaded list makes this and every later load go to the network instead of
        // appending the handed-over data again.
        preloadedList = null;
        pageIndex++;
        requestList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        preloadedList = null;
        pageIndex = 1;
        requestList();
    }

    private void requestList() {
        loading = true;
        forceLoad = false;
        // data handed over from the parent page is shown without a request
        if (preloadedList != null) {
            appendItems(preloadedList);
            return;
        }

        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);

        MusicApi.getMtChartsPaging(groupId, sid, pageIndex, pageSize, new ResultCallback() {
            @Override
            public void onFailure(int code, String msg) {

                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoading(true);
                // A failed load-more steps back so the next attempt asks for the same page. If
                // page 3 fails, pageIndex returns to 2 and the next load-more requests 3 again.
                // Page 1 stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }

                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(int mode, String object) {
                // Page 1 replaces the list, which covers refresh and retry; later pages append.
                if (pageIndex == 1) {
                    items.clear();
                }

                finishRefresh();
                finishLoading(true);
                ly_progress.setVisibility(View.GONE);
                wwbtech_movietvTopBean result = JsonUtil.fromJson(object, wwbtech_movietvTopBean.class);
                if (result != null) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        items.addAll(result.getData());
                        adapter.setMovies(items);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * loadDefault is stored as the force flag that makes the page load as soon as it is created.
     * fromType and chartName are passed on to the item adapter.
     */
    public static wwtech_MovieTVTopListSFragment newInstance(String chartName, String groupId, String id, boolean loadDefault,
                                                             ArrayList<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> listData, int fromType) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("forceLoad", loadDefault);
        bundle.putSerializable("listData", listData);
        bundle.putString("g2", id);
        bundle.putString("g1", groupId);
        bundle.putString("chartName", chartName);
        bundle.putInt("fromType", fromType);
        wwtech_MovieTVTopListSFragment fragment = new wwtech_MovieTVTopListSFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        argsLoaded = true;

        if (getArguments() != null) {
            preloadedList = (ArrayList<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean>) getArguments().getSerializable("listData");
            forceLoad = getArguments().getBoolean("forceLoad");
            groupId = getArguments().getString("g1");
            sid = getArguments().getString("g2");
            chartName = getArguments().getString("chartName");
            fromType = getArguments().getInt("fromType");
        }

        setupRecycler();
        if (forceLoad) {
            requestList();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData() {
        // Skips the load before the arguments are read or once a request has already started.
        if (!argsLoaded || loading) {
            return;
        }
        requestList();
    }

    /**
     * Retry discards the handed-over data and reloads from page 1, replacing the list on success.
     */
    @OnClick(R.id.chip_group)
    public void retryClick() {
        preloadedList = null;
        pageIndex = 1;
        requestList();
    }
}
