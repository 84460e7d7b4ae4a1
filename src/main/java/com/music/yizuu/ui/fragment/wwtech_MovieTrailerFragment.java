/*
 * Shows a paged list of trending trailers in a RecyclerView inside a pull-to-refresh layout.
 * initList runs in onActivityCreated and must come before loadTrailers, because the callbacks use
 * the shared list and adapter. loadTrailers fetches page pageIndex of 30 items: page 1 replaces
 * the list and later pages are appended. Pull-to-refresh resets to page 1 and load-more advances
 * the page, while the first load starts either in onActivityCreated when forceLoad is set or
 * through loadData. An EventBus string event scrolls the list to the top and refreshes it while
 * this page and its parent are visible.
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
import com.music.yizuu.data.bean.wwbtech_TrailerBean;
import com.music.yizuu.ui.activity.wwtech_MovieTrailerPlayerActivity;
import com.music.yizuu.ui.adapter.wwtech_MovieTrailerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.jaltelor.jaltelor.R;

import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieTrailerFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.chip_group)
    Button btnRetry;
    @BindView(R.id.tt_bu_img)
    TextView tvProgress;
    @BindView(R.id.ly_progress)
    LinearLayout ly_progress;
    /**
     * pageIndex is 1-based and always names the page the next request will ask for; each request
     * asks for pageSize items.
     */
    private int pageIndex = 1;
    private int pageSize = 30;

    private wwtech_MovieTrailerAdapter trailerAdapter;
    /**
     * Created in initList and shared by the adapter, the click reporting and the player launch,
     * which receives the whole list plus the tapped position.
     */
    private ArrayList<wwbtech_TrailerBean.TrailerBean> trailers;
    private boolean forceLoad;
    /**
     * Set by the first loadTrailers call and not reset here, so it only stops loadData from
     * starting a second load; refresh, load-more and retry still load.
     */
    private boolean loading = false;
    private boolean viewCreated = false;
    private String tabName;
    /**
     * Ends the refresh animation; passing false also sets the no-more-data state, which stops
     * further load-more requests. The null check covers callbacks that arrive after the views are
     * unbound.
     */
    private void finishLoadState(boolean hasMoreData) {
        if(smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            if (!hasMoreData)
                smartRefreshLayout.setNoMoreData(true);
        }
    }

    /**
     * Ends the load-more animation, whichever gesture started the request.
     */
    private void finishRefreshState() {
        if(smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    private void initList() {
        trailers = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        trailerAdapter = new wwtech_MovieTrailerAdapter(getActivity());
        recyclerView.setAdapter(trailerAdapter);
        trailerAdapter.setOnItemClickListener(new wwtech_MovieTrailerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The click is reported only when a tab name was passed in; pos indexes the same
                // list the adapter shows.
                if(!TextUtils.isEmpty(tabName))
                    DataPointReporter.reportItemClick(tabName,"6",trailers.get(pos).getId(),trailers.get(pos).getName(),"4","","","");
                if (getActivity() != null) {
                    wwtech_MovieTrailerPlayerActivity.launchWithList(getActivity(), pos, trailers,"1");
                }
            }
        });
    }

    /**
     * isFirstTime only decides whether the page-load result is reported; every call clears
     * forceLoad, shows the spinner and hides the retry button.
     */
    private void loadTrailers(boolean isFirstTime) {
        loading = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        long startTiem = System.currentTimeMillis();
        MusicApi.getTrailerTrending(pageIndex, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(int code, String msg) {
                long duration = System.currentTimeMillis() - startTiem;
                // Page 1 clears the list before appending, so a refresh after 60 loaded items
                // leaves just the 30 new ones, while loading page 3 after 60 items gives 90.
                if (pageIndex == 1) {
                    trailers.clear();
                }
                finishRefreshState();
                finishLoadState(true);
                ly_progress.setVisibility(View.GONE);
                wwbtech_TrailerBean resultBean = JsonUtil.fromJson(msg, wwbtech_TrailerBean.class);
                // A response without a list leaves the existing items, redraws the adapter and
                // sets the no-more-data state; an empty list is appended without setting it.
                if (resultBean != null && resultBean.getData() != null && resultBean.getData().getList() != null) {
                    if(isFirstTime)DataPointReporter.reportPageLoad("1","",tabName,duration+"");
                    trailers.addAll(resultBean.getData().getList());
                    trailerAdapter.setTrailers(trailers);
                    trailerAdapter.notifyDataSetChanged();
                } else {
                    trailerAdapter.setTrailers(trailers);
                    trailerAdapter.notifyDataSetChanged();
                    finishLoadState(false);
                    if(isFirstTime)DataPointReporter.reportPageLoad("3","",tabName,duration+"");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                long duration = System.currentTimeMillis() - startTiem;
                if(isFirstTime) {
                    if(code == -2)DataPointReporter.reportPageLoad("2","",tabName,duration+"");
                    else DataPointReporter.reportPageLoad("4",msg,tabName,duration+"");
                }
                ly_progress.setVisibility(View.GONE);
                finishRefreshState();
                finishLoadState(true);
                // The retry button is shown after any failed request, including a failed refresh
                // or load-more.
                if(btnRetry != null)btnRetry.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ia_error_overlay;
    }

    /**
     * Stores forceLoad and the tab name, which onActivityCreated reads back and then uses for
     * reporting and for the first load.
     */
    public static wwtech_MovieTrailerFragment newInstance(boolean forceLoad, String tabName) {
        Bundle args = new Bundle();
        args.putBoolean("forceLoad", forceLoad);
        args.putString("tabName",tabName);
		wwtech_MovieTrailerFragment fragment = new wwtech_MovieTrailerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // 加载更多
        pageIndex++;
        // Reported as a later load, so it produces no page-load event.
        loadTrailers(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 刷新
        pageIndex = 1;
        loadTrailers(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration is guarded so a second call does not register this instance twice;
        // onDestroyView unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            //如果没有注册则直接注册
        }
        viewCreated = true;
        if(getArguments() != null) {
            forceLoad = getArguments().getBoolean("forceLoad");
            tabName = getArguments().getString("tabName");
        }
        initList();
        // Without forceLoad, the first load waits for loadData.
        if (forceLoad)
            loadTrailers(true);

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
    public void onEvent(String eventData) {
        //双击刷新时回到顶部并刷新
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(eventData, "DOUBLE_CLICK_REFRESH")) {
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                    // autoRefresh runs onRefresh, which resets pageIndex to 1 and reloads from the
                    // first page.
                    smartRefreshLayout.autoRefresh();
                }
            }
        }
    }

    @Override
    protected void loadData() {
        // Starts the first load only once the list has been set up in onActivityCreated and no
        // load has run yet.
        if (viewCreated && !loading)
            loadTrailers(true);
    }

    @OnClick(R.id.btn_cancel)
    public void retryClick() {
        // Retry restarts from page 1 and counts as a first load for reporting.
        pageIndex = 1;
        loadTrailers(true);
    }
}
