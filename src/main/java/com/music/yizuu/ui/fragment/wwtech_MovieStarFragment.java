/*
 * Loads a paged list of star movies from MusicApi and shows them in a RecyclerView inside a
 * SmartRefreshLayout. Each response is parsed into ShowDetail, and its movies are grouped into
 * wwbtech_MovieTabBean entries that wwtech_MovieAdapter renders. The page field is shared by every
 * path. onLoadMore raises it, onRefresh and the retry button reset it to 1, and a failed later
 * page lowers it again. The first load runs from onActivityCreated when the forceLoad argument is
 * true, or else from loadIfNeeded once the view exists. A "DOUBLE_CLICK_REFRESH" string posted on
 * EventBus scrolls to the top and starts a refresh.
 */
package com.music.yizuu.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.music.yizuu.data.bean.ShowDetail;
import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.data.bean.wwbtech_MovieTabBean;
import com.jaltelor.jaltelor.mvc.fragment.BaseInitialFragment;
import com.music.yizuu.ui.adapter.wwtech_MovieAdapter;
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
 * Lists star movies page by page. It registers itself with smartRefreshLayout in initRecyclerView,
 * so the layout calls onLoadMore (next page) and onRefresh (back to page 1).
 */
public class wwtech_MovieStarFragment extends BaseInitialFragment implements OnLoadMoreListener, OnRefreshListener {

    public static final String TAG = "wtf";
    /**
     * The four view fields are null until onCreateView calls ButterKnife.bind, which fills them
     * through the generated binding.
     */
    @BindView(R.id.djqA)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dgXX)
    RecyclerView rcyv;
    @BindView(R.id.chip_group)
    Button btnRetry;
    @BindView(R.id.dbuG)
    View ly_progress;
    /**
     * Holds the binding returned in onCreateView; its unbind sets the view fields back to null.
     */
    Unbinder unbinder;
    private wwtech_MovieAdapter adapter;
    /**
     * The single list given to the adapter; page 1 responses rebuild it and later pages add to it.
     */
    private List<wwbtech_MovieTabBean> movieTabs;
    /**
     * One-based page number, read by the response callback when the response arrives.
     */
    private int page = 1;
    /**
     * Sent as the page size with every request.
     */
    private int pageSize = 30;
    /**
     * Set by every loadMovies call; loadIfNeeded starts a load only while it is false.
     */
    private boolean loadingStarted = false;
    /**
     * Becomes true in onActivityCreated, so loadIfNeeded does not touch views or the adapter
     * before they exist.
     */
    private boolean hasLoadedView = false;
    private boolean forceLoad;
    private String tabName;

    /**
     * Ends the pull-to-refresh animation; success false also marks no more data, so later pages
     * stop loading after a page comes back empty.
     */
    private void finishRefresh(boolean success) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            if (!success) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Must run after binding and after tabName is read, because the adapter is built with tabName.
     */
    private void initRecyclerView() {
        movieTabs = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rcyv.setLayoutManager(linearLayoutManager);
        adapter = new wwtech_MovieAdapter(context, tabName, "1");
        rcyv.setAdapter(adapter);
    }

    /**
     * The callback reads page when the response arrives, not when the request was sent. If page
     * changes while a request is in flight, the clear and the placement follow the new value.
     * loadingStarted is never reset, so loadIfNeeded can start at most one load.
     */
    private void loadMovies(boolean isFirstFlow) {
        // Marking the load as started and clearing forceLoad keeps loadIfNeeded from starting
        // another first load.
        loadingStarted = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // The start time feeds the cost value sent with DataPointReporter.reportTabLoad on
        // first-flow loads.
        long start = System.currentTimeMillis();
        MusicApi.getShowStarList("2000002", page, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(int code, String info) {
                long end = System.currentTimeMillis();
                long cost = end - start;
                // Both indicators are stopped whichever gesture began the request, since one
                // callback serves refresh, load-more and retry.
                finishLoadMore();
                finishRefresh(true);
                // On page 1 the old entries are dropped, so a refresh or retry replaces the list
                // instead of adding to it.
                if (page == 1) {
                    movieTabs.clear();
                }
                ly_progress.setVisibility(View.GONE);
                // A null parse result or missing data takes the else branch, which hides the list
                // and shows retry, and is reported as "3" on first flows.
                ShowDetail showDetail = JsonUtil.fromJson(info, ShowDetail.class);
                if (showDetail != null && showDetail.getData() != null) {
                    if (isFirstFlow)
                        DataPointReporter.reportTabLoad("1", "", tabName, cost + "");
                    List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies = showDetail.getData().getMovies();
                    // An empty later page leaves the shown list in place and only stops load-more;
                    // an empty first page hides the list and shows retry.
                    if (movies != null && movies.size() > 0) {
                        rcyv.setVisibility(View.VISIBLE);
                        addMovieTabs(movies);
                    } else {
                        finishRefresh(false);
                        if (page == 1) {
                            rcyv.setVisibility(View.GONE);
                            btnRetry.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (isFirstFlow)
                        DataPointReporter.reportTabLoad("3", "", tabName, cost + "");
                    rcyv.setVisibility(View.GONE);
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                // First-flow failures are reported as "2" when code is -2, and otherwise as "4"
                // with the error text.
                if (isFirstFlow) {
                    long end = System.currentTimeMillis();
                    long cost = end - start;
                    if (code == -2) {
                        DataPointReporter.reportTabLoad("2", "", tabName, cost + "");
                    } else {
                        DataPointReporter.reportTabLoad("4", error, tabName, cost + "");
                    }
                }
                finishLoadMore();
                finishRefresh(true);
                ly_progress.setVisibility(View.GONE);
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again. For example, if page 3 fails, page becomes 2 and the next onLoadMore
                // requests 3 again; a failed page 1 stays 1.
                if (page > 1) {
                    page -= 1;
                }
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * isFirstFlow is stored under "forceLoad". When it is true, onActivityCreated loads at once;
     * otherwise loading waits for loadIfNeeded.
     */
    public static wwtech_MovieStarFragment newInstance(boolean isFirstFlow, String tabName) {
        Bundle args = new Bundle();
        args.putBoolean("forceLoad", isFirstFlow);
        args.putString("tabName", tabName);
        wwtech_MovieStarFragment fragment = new wwtech_MovieStarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With 30 movies on page 1 this builds three entries: type 8 with movies 0 to 8, type 2, and
     * type 8 with the other 21. With 5 movies it builds two entries: type 8 with all five, then
     * type 2. Later pages go into the third entry when the list has exactly three entries (page 2
     * with 30 more makes it 51); otherwise each later page adds its own type 7 entry.
     */
    private void addMovieTabs(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies) {
        if (page == 1) {
            // first page: the first nine movies, a type-2 entry, then the remaining movies
            if (movies.size() >= 9) {
                wwbtech_MovieTabBean movieTabBean1 = new wwbtech_MovieTabBean();
                movieTabBean1.type = 8;
                movieTabBean1.featureData = new ArrayList<>();
                movieTabBean1.featureData.addAll(movies.subList(0, 9));
                movieTabs.add(movieTabBean1);
                wwbtech_MovieTabBean movieTabBean2 = new wwbtech_MovieTabBean();
                movieTabBean2.type = 2;
                movieTabs.add(movieTabBean2);
                wwbtech_MovieTabBean movieTabBean3 = new wwbtech_MovieTabBean();
                movieTabBean3.type = 8;
                movieTabBean3.featureData = new ArrayList<>();
                movieTabBean3.featureData.addAll(movies.subList(9, movies.size()));
                movieTabs.add(movieTabBean3);
            } else {
                wwbtech_MovieTabBean movieTabBean1 = new wwbtech_MovieTabBean();
                movieTabBean1.type = 8;
                movieTabBean1.featureData = new ArrayList<>();
                movieTabBean1.featureData.addAll(movies);
                movieTabs.add(movieTabBean1);
                wwbtech_MovieTabBean movieTabBean2 = new wwbtech_MovieTabBean();
                movieTabBean2.type = 2;
                movieTabs.add(movieTabBean2);
            }
        } else {
            if (movieTabs.size() == 3) {
                movieTabs.get(2).featureData.addAll(movies);
            } else {
                wwbtech_MovieTabBean movieTabBean = new wwbtech_MovieTabBean();
                movieTabBean.type = 7;
                movieTabBean.featureData = new ArrayList<>();
                movieTabBean.featureData.addAll(movies);
                movieTabs.add(movieTabBean);
            }
        }
        // The adapter gets the whole movieTabs list after every page, followed by a full
        // notifyDataSetChanged.
        adapter.setData(movieTabs, "startype", "5", "2000002", "1", "");
        rcyv.scrollBy(0, 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; the failure path in loadMovies lowers it again.
        page++;
        loadMovies(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset to 1 so the callback clears movieTabs and rebuilds the first-page layout.
        page = 1;
        loadMovies(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Checked first because EventBus rejects registering the same subscriber twice, and
        // onActivityCreated can run again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        hasLoadedView = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean("forceLoad");
            tabName = getArguments().getString("tabName");
        }
        initRecyclerView();
        // Only a true forceLoad argument loads at once, and that load is reported as a first flow.
        if (forceLoad) {
            loadMovies(true);
        }
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.i4cudgel_outsider, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.chip_group)
    public void retryClick() {
        // Retry always restarts from page 1 and reports its result as a first flow.
        page = 1;
        loadMovies(true);
    }

    @Subscribe
    public void onEvent(String code) {
        // Acts only when both this fragment and its parent report a visible hint, so only the tab
        // on screen reacts. autoRefresh ends up in onRefresh, which reloads page 1.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(code, "DOUBLE_CLICK_REFRESH") && rcyv != null) {
                rcyv.scrollToPosition(0);
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    protected void loadIfNeeded() {
        // Starts the deferred first load only after onActivityCreated has run and only if no load
        // has begun yet.
        if (hasLoadedView && !loadingStarted) {
            loadMovies(true);
        }
    }
}
