/*
 * Builds the explore screen as one vertical RecyclerView whose rows are a flat list of
 * wwbtech_MovieTabBean entries handed to wwtech_ExploreAdapter. Each load clears that list, adds
 * three fixed rows plus an optional watch-history row from the two download managers, then
 * requests the discovery page and appends a header row and a content row for each non-empty movie,
 * TV, genre and tag section before passing the list to the adapter. Loads start from
 * onActivityCreated when the forceLoad argument is set, from onUserVisible, from pull-to-refresh,
 * from the retry button and from a double-click event bus message. On every resume the history row
 * is rebuilt after a one-second delay, without a network request.
 */
package com.music.yizuu.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

import com.music.yizuu.data.bean.ChartBean;
import com.music.yizuu.data.bean.wwbtech_MovieHistoryBean;
import com.music.yizuu.data.bean.wwbtech_MovieTabBean;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.jaltelor.jaltelor.mvc.fragment.BaseInitialFragment;
import com.music.yizuu.ui.adapter.wwtech_ExploreAdapter;
import com.music.yizuu.util.MainThreadHandler;
import com.music.yizuu.util.ListUtils;
import com.music.yizuu.util.LanguageManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.jaltelor.jaltelor.R;

import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.jaltelor.jaltelor.util.DataPointReporter;
import app.api.request.MusicApi;

public class wwtech_ExploreFragment extends BaseInitialFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.djqA)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.dgXX)
    RecyclerView rcyv;
    @BindView(R.id.dbuG)
    View ly_progress;

    @BindView(R.id.chip_group)
    Button btnRetry;

    private wwtech_ExploreAdapter adapter;
    /**
     * Row models in display order; created in initRecyclerView, so every method that touches it
     * must run after onActivityCreated.
     */
    private List<wwbtech_MovieTabBean> tabBeans;

    /**
     * True from the start of loadData until either callback fires; onUserVisible checks it to
     * avoid a second overlapping request, while refresh, retry and load-more call loadData without
     * checking it.
     */
    private boolean loading = false;
    /**
     * Read from the fragment arguments in onActivityCreated to decide whether to load at once;
     * loadData resets it to false.
     */
    private boolean forceLoad;


    /**
     * Appends a plain header row (exploreType 0) titled from the data, then one row (exploreType
     * 3) carrying the whole tag list; a null or empty list adds nothing, so no header appears
     * without content.
     */
    private void addTagSection(ChartBean.Genre data) {
        if (data == null || data.getList() == null || data.getList().size() <= 0)
            return;
        wwbtech_MovieTabBean headBean = new wwbtech_MovieTabBean();
        headBean.exploreType = 0;
        headBean.secdisplayname = data.getTitle();
        tabBeans.add(headBean);


        wwbtech_MovieTabBean item = new wwbtech_MovieTabBean();
        item.exploreType = 3;
        item.data_type = "S";
        item.exploreTagData = data.getList();
        tabBeans.add(item);
    }

    /**
     * Appends a header row (exploreType 1) carrying the list id, more-title and videoType,
     * followed by a row (exploreType 2) holding a copy of the item list; loadData passes "mtype"
     * for movies and "tttype" for TV shows.
     */
    private void addVideoSection(ChartBean.ChartMovies data, String videoType) {
        if (data == null || data.getList() == null || data.getList().size() <= 0)
            return;
        wwbtech_MovieTabBean headBean = new wwbtech_MovieTabBean();
        headBean.exploreType = 1;
        headBean.exploreTitleRes = R.drawable.mr_cast_thumb;
        headBean.secdisplayname = data.getTitle();
        headBean.mlist_id = data.getListId();
        headBean.moreTitle = data.getMoreTitle();
        headBean.videoType = videoType;
        headBean.data_type = "1";
        tabBeans.add(headBean);

        wwbtech_MovieTabBean item = new wwbtech_MovieTabBean();
        item.exploreType = 2;
        item.secdisplayname = data.getTitle();
        item.featureData = new ArrayList<>();
        item.featureData.addAll(data.getList());
        item.videoType = videoType;
        item.display_type = "1";
        item.data_type = "1";
        tabBeans.add(item);

    }

    /**
     * Same header-plus-content pattern as addTagSection, but the content row is exploreType 7 and
     * data_type is "M" for movie genres or "T" for TV genres, as passed from loadData.
     */
    private void addGenreSection(ChartBean.Series data, String dataType) {
        if (data == null || data.getList() == null || data.getList().size() <= 0)
            return;

        wwbtech_MovieTabBean headBean = new wwbtech_MovieTabBean();
        headBean.exploreType = 0;
        headBean.secdisplayname = data.getTitle();
        tabBeans.add(headBean);

        wwbtech_MovieTabBean item = new wwbtech_MovieTabBean();
        item.exploreType = 7;
        item.data_type = dataType;
        item.exploreGenresData = data.getList();
        tabBeans.add(item);
    }

    /**
     * Each of these two helpers stops one indicator on smartRefreshLayout; loadData's callbacks
     * call both, so whichever gesture started the load, its indicator is stopped.
     */
    private void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Always adds three fixed rows at indices 0 to 2: a header, a row with exploreType 6, and a
     * header with type 1 and a more-title, all texts taken from LanguageManager by numeric id. A
     * fourth row (exploreType 5) is added only when the two history sources together are
     * non-empty, which refreshHistory relies on when it inspects index 3.
     */
    private void addHistorySection() {
        wwbtech_MovieTabBean headBean = new wwbtech_MovieTabBean();
        headBean.exploreType = 0;
        headBean.secdisplayname = LanguageManager.getInstance().getStringById(717);
        tabBeans.add(headBean);

        wwbtech_MovieTabBean payItem = new wwbtech_MovieTabBean();
        payItem.exploreType = 6;
        payItem.secdisplayname = LanguageManager.getInstance().getStringById(124) + " " + LanguageManager.getInstance().getStringById(706);
        payItem.exploreTitleRes = R.drawable.mr_cast_stop;
        tabBeans.add(payItem);

        wwbtech_MovieTabBean headBean1 = new wwbtech_MovieTabBean();
        headBean1.exploreType = 0;
        headBean1.type = 1;
        headBean1.moreTitle = LanguageManager.getInstance().getStringById(238);
        headBean1.secdisplayname = LanguageManager.getInstance().getStringById(101);
        headBean1.exploreTitleRes = R.drawable.ic_mr_button_connected_04_dark;
        tabBeans.add(headBean1);

        // Merges history from TvDownloadManager (converted with ListUtils.toHistoryList) and from
        // DownMovieManager; null or empty sources are skipped and the merged list is ordered with
        // ListUtils.sort.
        ArrayList<wwbtech_MovieHistoryBean> oldData = new ArrayList<>();
        ArrayList<wwbtech_MovieHistoryBean> movieHistories = ListUtils.toHistoryList(TvDownloadManager.getInstance().getHistoryList());
        if (movieHistories != null && movieHistories.size() > 0) {
            oldData.addAll(movieHistories);
        }
        ArrayList<wwbtech_MovieHistoryBean> movieHistories2 = DownMovieManager.getInstance().getHistory();
        if (movieHistories2 != null && movieHistories2.size() > 0) {
            oldData.addAll(movieHistories2);
        }
        if (oldData.size() > 0) {
            ListUtils.sort(oldData);
            wwbtech_MovieTabBean history = new wwbtech_MovieTabBean();
            history.exploreType = 5;
            history.historyData = oldData;

            tabBeans.add(history);
        }
    }

    /**
     * Must run before any load, because it creates tabBeans and the adapter. Only refresh is
     * wired: load more is switched off here, so the layout does not call onLoadMore unless that is
     * enabled again.
     */
    private void initRecyclerView() {
        tabBeans = new ArrayList<>();


        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableLoadMore(false);


        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen row views bound instead of recycling them, and gives this
        // list its own view pool rather than a shared one.
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rcyv.setLayoutManager(layoutManager);

        adapter = new wwtech_ExploreAdapter(mContext);
        rcyv.setAdapter(adapter);
    }


    /**
     * Rebuilds the whole row list: the history rows go in synchronously first, so they occupy the
     * first three or four indices and stay in the list even if the request fails.
     */
    private void loadData() {
        loading = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        tabBeans.clear();
        addHistorySection();

        MusicApi.getDiscoveryPage2(new ResultCallback() {
            @Override
            public void onSuccess(int code, String str) {
                loading = false;
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore();

                // A body that doesn't parse, or parses without chart data, hides the list and
                // shows retry even though the history rows were already built.
                ChartBean bean = JsonUtil.fromJson(str, ChartBean.class);
                if (bean == null || bean.getChartData() == null) {
                    rcyv.setVisibility(View.GONE);
                    btnRetry.setVisibility(View.VISIBLE);
                } else {
                    rcyv.setVisibility(View.VISIBLE);
                    ChartBean.ChartSections sections = bean.getChartData();
                    // The call order fixes row order on screen: movies, TV shows, movie genres, TV
                    // genres, tags; a missing or empty section is skipped by its helper, so with
                    // no TV shows the movie rows are followed directly by the movie-genre header.
                    addVideoSection(sections.getMovies(), "mtype");//电影
                    addVideoSection(sections.getTvShows(), "tttype");  //电视剧
                    addGenreSection(sections.getMovieGenres(), "M");//电影类型
                    addGenreSection(sections.getTvGenres(), "T");//电视剧类型
                    addTagSection(sections.getTags());//标签
                }
                // Runs for both the failed-parse and filled cases so the adapter always receives
                // the rebuilt list.
                refreshAdapter();
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the indicators are cleared and retry is shown; rcyv keeps its current
                // visibility and the adapter gets a list holding only the history rows.
                Log.d("xxxutils", msg);
                loading = false;
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore();

                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
                refreshAdapter();
            }


        });
    }


    /**
     * The flag goes into the arguments Bundle so it is kept when the system recreates the
     * fragment; onActivityCreated reads it back.
     */
    public static wwtech_ExploreFragment newInstance(boolean forceLoad) {
        Bundle args = new Bundle();
        args.putBoolean("forceLoad", forceLoad);
        wwtech_ExploreFragment fragment = new wwtech_ExploreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hands the current row list to the adapter, scrolls the list by one pixel, then redraws every
     * row.
     */
    private void refreshAdapter() {
        adapter.setItems(tabBeans);
        rcyv.scrollBy(0, 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.i4cudgel_outsider, container, false);
        // Binding fills the four view fields through wwtech_ExploreFragment_ViewBinding; the
        // returned Unbinder is kept in the unbinder field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    Unbinder unbinder;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers only when not already registered, since EventBus throws when the same
        // subscriber is registered twice; onDestroyView unregisters it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Set before the first load so onUserVisible may start loads from this point on.
        created = true;
        // getArguments() must be non-null, which holds when the fragment comes from newInstance;
        // with forceLoad false the first load waits for onUserVisible.
        forceLoad = getArguments().getBoolean("forceLoad");
        initRecyclerView();
        if (forceLoad) {
            loadData();
        }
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

    /**
     * False until onActivityCreated has built the list and adapter; onUserVisible checks it so a
     * visibility change before then does not call loadData on null fields.
     */
    private boolean created = false;


    /**
     * After a one-second delay on the main thread, re-reads both history sources and updates the
     * row at index 3. With fewer than four rows it returns, so when only the three fixed rows
     * exist no history row is added until the next load. If index 3 already holds the history row,
     * its data is replaced (even by an empty list) and only that row is redrawn; otherwise a new
     * history row is inserted at 3, so [header, pay, header, movies header, ...] becomes [header,
     * pay, header, history, movies header, ...].
     */
    private void refreshHistory() {
        MainThreadHandler.getHandler(getContext()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tabBeans.size() < 4) return;
                ArrayList<wwbtech_MovieHistoryBean> oldData = new ArrayList<>();
                ArrayList<wwbtech_MovieHistoryBean> movieHistories = ListUtils.toHistoryList(TvDownloadManager.getInstance().getHistoryList());
                if (movieHistories != null && movieHistories.size() > 0) {
                    oldData.addAll(movieHistories);
                }
                ArrayList<wwbtech_MovieHistoryBean> movieHistories2 = DownMovieManager.getInstance().getHistory();
                if (movieHistories2 != null && movieHistories2.size() > 0) {
                    oldData.addAll(movieHistories2);
                }

                if (oldData.size() > 0) {
                    ListUtils.sort(oldData);
                }

                wwbtech_MovieTabBean historyBean = tabBeans.get(3);
                if (historyBean.exploreType == 5) {
                    historyBean.historyData = oldData;
                    if (adapter != null) {
                        adapter.notifyItemChanged(3);
                    }
                } else {
                    historyBean = new wwbtech_MovieTabBean();
                    historyBean.exploreType = 5;
                    historyBean.historyData = oldData;

                    tabBeans.add(3, historyBean);
                    adapter.setItems(tabBeans);
                    adapter.notifyDataSetChanged();
                }
            }
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the history row reflects changes made while the fragment was in
        // the background.
        refreshHistory();
    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {
        // Each time the fragment becomes visible after creation, it reports the explore view and
        // reloads everything, unless a request is already running.
        if (created && !loading) {
            DataPointReporter.reportExplore();
            loadData();
        }
    }


    /**
     * Reacts only while visible to the user; the "DOUBLE_CLICK_REFRESH" message scrolls to the top
     * and starts the layout's refresh, which calls onRefresh and so loadData, and any other string
     * is ignored.
     */
    @Subscribe
    public void onEvent(String s) {
        if (!getUserVisibleHint()) {
            return;
        }
        if (TextUtils.equals(s, "DOUBLE_CLICK_REFRESH")) {
            if (rcyv != null) {
                rcyv.scrollToPosition(0);
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    /**
     * Same full reload as onLoadMore.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    /**
     * Reached through the ViewBinding's debounced click listener; reloads the screen from scratch.
     */
    @OnClick(R.id.chip_group)
    public void retryClick() {
        loadData();
    }
}
