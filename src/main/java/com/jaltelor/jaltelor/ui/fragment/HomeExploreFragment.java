/*
 * Builds the home screen's explore tab as one flat list of FeedItem rows, all shown by a single
 * HomeExploreAdapter. A load can start from lazyLoad, the retry button, either refresh-layout
 * callback, or onActivityCreated when the forceLoad argument is true. loadData rebuilds the list
 * every time: it first adds the local header rows and the download/watch history, then appends
 * server sections when MusicApi answers. The exploreItems list is shared with loadWatchHistory,
 * which runs one second after each resume and patches the history row at index 3.
 * setupRecyclerView must run before any load, because it creates the list and the adapter.
 */
package com.jaltelor.jaltelor.ui.fragment;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.b.j;
import com.scwang.smartrefresh.layout.d.b;
import com.scwang.smartrefresh.layout.d.d_2;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.data.bean.ExploreResponse;
import com.jaltelor.jaltelor.data.bean.FeedItem;
import com.jaltelor.jaltelor.data.bean.HistoryItem;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.jaltelor.jaltelor.mvc.fragment.BaseInitialFragment;
import com.jaltelor.jaltelor.ui.adapter.HomeExploreAdapter;
import com.jaltelor.jaltelor.ui.widget.BetterRecyclerView;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.music.yizuu.util.MainThreadHandler;
import com.jaltelor.jaltelor.util.DataConverter;
import com.jaltelor.jaltelor.util.LocaleStrings;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

/**
 * b0 and e0 implement the d_2 and b roles, and both simply reload the whole list.
 */
public class HomeExploreFragment extends BaseInitialFragment implements d_2, b {
    private HomeExploreAdapter adapter;

    @BindView(R.id.dexB)
    Button btnRetry;
    /**
     * Created once in setupRecyclerView and cleared rather than replaced on each load, so setData
     * and the delayed history task are handed the same list instance.
     */
    private List<FeedItem> exploreItems;
    /**
     * Read from the arguments in onActivityCreated and reset to false by every loadData.
     */
    private boolean forceLoad;

    @BindView(R.id.dBry)
    View ly_progress;

    @BindView(R.id.ddXd)
    BetterRecyclerView rcyv;

    @BindView(R.id.dBVk)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unbinder;
    /**
     * Set by loadData and never cleared, so lazyLoad starts at most one load for this instance;
     * later loads come from retry, refresh or the forceLoad path.
     */
    private boolean loadStarted = false;
    /**
     * Keeps lazyLoad from running before setupRecyclerView has created the list and adapter.
     */
    private boolean activityCreated = false;

    /**
     * Adds a plain title row (type 0) and a type 3 tag row with data_type "S". Nothing is added
     * when the bean or its data is null or empty, so no title appears without content.
     */
    private void addBighitsSection(ExploreResponse.BighitsBean bighitsBean) {
        if (bighitsBean == null || bighitsBean.getData() == null || bighitsBean.getData().size() <= 0) {
            return;
        }
        FeedItem feedItem = new FeedItem();
        feedItem.exploreType = 0;
        feedItem.secdisplayname = bighitsBean.getName();
        this.exploreItems.add(feedItem);
        FeedItem feedItem2 = new FeedItem();
        feedItem2.exploreType = 3;
        feedItem2.data_type = "S";
        feedItem2.exploreTagData = bighitsBean.getData();
        this.exploreItems.add(feedItem2);
    }

    /**
     * Adds a type 1 title row carrying the icon, list id and see-all text, followed by a type 2
     * row holding the items; str is passed through as videoType on both rows.
     */
    private void addTsSection(ExploreResponse.TsBean tsBean, String str) {
        if (tsBean == null || tsBean.getData() == null || tsBean.getData().size() <= 0) {
            return;
        }
        FeedItem feedItem = new FeedItem();
        feedItem.exploreType = 1;
        feedItem.exploreTitleRes = R.drawable.h3strewed_ratings;
        feedItem.secdisplayname = tsBean.getName();
        feedItem.mlist_id = tsBean.getOpid();
        feedItem.moreTitle = tsBean.getSeeall();
        feedItem.videoType = str;
        feedItem.data_type = "1";
        this.exploreItems.add(feedItem);
        FeedItem feedItem2 = new FeedItem();
        feedItem2.exploreType = 2;
        feedItem2.secdisplayname = tsBean.getName();
        // The row gets its own new list filled by addAll, so later changes to featureData leave
        // the bean's list untouched.
        feedItem2.featureData = new ArrayList();
        feedItem2.featureData.addAll(tsBean.getData());
        feedItem2.videoType = str;
        feedItem2.display_type = "1";
        feedItem2.data_type = "1";
        this.exploreItems.add(feedItem2);
    }

    /**
     * Like addBighitsSection but the content row is type 7, and data_type takes the tag given by
     * onSuccess ("M" or "T").
     */
    private void addGenresSection(ExploreResponse.GenresBean genresBean, String str) {
        if (genresBean == null || genresBean.getData() == null || genresBean.getData().size() <= 0) {
            return;
        }
        FeedItem feedItem = new FeedItem();
        feedItem.exploreType = 0;
        feedItem.secdisplayname = genresBean.getName();
        this.exploreItems.add(feedItem);
        FeedItem feedItem2 = new FeedItem();
        feedItem2.exploreType = 7;
        feedItem2.data_type = str;
        feedItem2.exploreGenresData = genresBean.getData();
        this.exploreItems.add(feedItem2);
    }

    /**
     * Null-checked because the view binding's unbind sets smartRefreshLayout to null.
     */
    private void finishLoadMore() {
        SmartRefreshLayout smartRefreshLayout = this.smartRefreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.N();
        }
    }

    private void finishRefresh() {
        SmartRefreshLayout smartRefreshLayout = this.smartRefreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.p();
        }
    }

    /**
     * Always adds three fixed rows whose texts come from LocaleStrings. Downloads, converted to
     * HistoryItem, are merged with DownMovieManager records and sorted, and a type 5 history row
     * is added only when the merged list is not empty. For example, 2 downloads and 0 records give
     * 4 rows with history at index 3; none gives 3 rows.
     */
    private void addHeaderItems() {
        FeedItem feedItem = new FeedItem();
        feedItem.exploreType = 0;
        feedItem.secdisplayname = LocaleStrings.getInstance().getString(717);
        this.exploreItems.add(feedItem);
        FeedItem feedItem2 = new FeedItem();
        feedItem2.exploreType = 6;
        feedItem2.secdisplayname = LocaleStrings.getInstance().getString(124) + " " + LocaleStrings.getInstance().getString(706);
        feedItem2.exploreTitleRes = R.drawable.i6placement_scale;
        this.exploreItems.add(feedItem2);
        FeedItem feedItem3 = new FeedItem();
        feedItem3.exploreType = 0;
        feedItem3.type = 1;
        feedItem3.moreTitle = LocaleStrings.getInstance().getString(238);
        feedItem3.secdisplayname = LocaleStrings.getInstance().getString(101);
        feedItem3.exploreTitleRes = R.drawable.w18language_handler;
        this.exploreItems.add(feedItem3);
        ArrayList arrayList = new ArrayList();
        ArrayList<HistoryItem> downloads = DataConverter.toHistoryItems(TvDownloadManager.getInstance().getDownloads());
        if (downloads != null && downloads.size() > 0) {
            arrayList.addAll(downloads);
        }
        ArrayList<HistoryItem> records = DownMovieManager.getInstance().getRecords();
        if (records != null && records.size() > 0) {
            arrayList.addAll(records);
        }
        if (arrayList.size() > 0) {
            DataConverter.sortItems(arrayList);
            FeedItem feedItem4 = new FeedItem();
            feedItem4.exploreType = 5;
            feedItem4.historyData = arrayList;
            this.exploreItems.add(feedItem4);
        }
    }

    private void setupRecyclerView() {
        this.exploreItems = new ArrayList();
        this.smartRefreshLayout.i0(this);
        this.smartRefreshLayout.I(false);
        this.rcyv.setFocusableInTouchMode(false);
        this.rcyv.setFocusable(false);
        this.rcyv.setHasFixedSize(true);
        this.rcyv.setNestedScrollingEnabled(false);
        // Lets RecyclerView keep up to 300 off-screen views before sending them to the recycled
        // pool.
        this.rcyv.setItemViewCacheSize(300);
        this.rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        this.rcyv.setLayoutManager(new LinearLayoutManager(this.context));
        this.adapter = new HomeExploreAdapter(this.context);
        this.rcyv.setAdapter(this.adapter);
    }

    /**
     * Shows progress and hides retry before the request. The header rows are added at once, but
     * the adapter only sees them when a callback ends in refreshAdapter.
     */
    private void loadData() {
        this.loadStarted = true;
        this.forceLoad = false;
        this.ly_progress.setVisibility(0);
        this.btnRetry.setVisibility(8);
        this.exploreItems.clear();
        addHeaderItems();
        MusicApi.getExploreData(new ResultCallback() {
            @Override
            public void onFailed(int i, String str) {
                Log.d("xxxutils", str);
                HomeExploreFragment.this.ly_progress.setVisibility(8);
                HomeExploreFragment.this.finishRefresh();
                HomeExploreFragment.this.finishLoadMore();
                Button button = HomeExploreFragment.this.btnRetry;
                if (button != null) {
                    button.setVisibility(0);
                }
            }

            @Override
            public void onSuccess(int i, String str) {
                HomeExploreFragment.this.ly_progress.setVisibility(8);
                HomeExploreFragment.this.finishRefresh();
                HomeExploreFragment.this.finishLoadMore();
                // A null response or missing data hides the list and shows retry, but
                // refreshAdapter below still hands the header rows to the adapter.
                ExploreResponse exploreResponse = JsonUtil.fromJson(str, ExploreResponse.class);
                if (exploreResponse == null || exploreResponse.getData() == null) {
                    HomeExploreFragment.this.rcyv.setVisibility(8);
                    HomeExploreFragment.this.btnRetry.setVisibility(0);
                } else {
                    HomeExploreFragment.this.rcyv.setVisibility(0);
                    ExploreResponse.DataBean data = exploreResponse.getData();
                    // Sections are appended in a fixed order (two ts lists, two genre grids,
                    // bighits), and each helper skips its section when it is empty.
                    HomeExploreFragment.this.addTsSection(data.getTs_m(), "mtype");
                    HomeExploreFragment.this.addTsSection(data.getTs_t(), "tttype");
                    HomeExploreFragment.this.addGenresSection(data.getM_genres(), "M");
                    HomeExploreFragment.this.addGenresSection(data.getT_genres(), "T");
                    HomeExploreFragment.this.addBighitsSection(data.getBighits());
                }
                HomeExploreFragment.this.refreshAdapter();
            }
        });
    }

    /**
     * The flag goes into the arguments, which Fragment keeps across recreation, and
     * onActivityCreated reads it back.
     */
    public static HomeExploreFragment newInstance(boolean z) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("forceLoad", z);
        HomeExploreFragment homeExploreFragment = new HomeExploreFragment();
        homeExploreFragment.setArguments(bundle);
        return homeExploreFragment;
    }

    /**
     * Passes the whole list to the adapter, nudges the list by one pixel, then redraws every row.
     */
    private void refreshAdapter() {
        this.adapter.setData(this.exploreItems);
        this.rcyv.scrollBy(0, 1);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * After 1000 ms on the main-thread handler, rebuilds the merged and sorted history the same
     * way addHeaderItems does.
     */
    private void loadWatchHistory() {
        MainThreadHandler.get(getContext()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fewer than four rows means only the headers exist, so index 3 would be out of
                // range.
                if (HomeExploreFragment.this.exploreItems.size() < 4) {
                    return;
                }
                ArrayList arrayList = new ArrayList();
                ArrayList<HistoryItem> downloads = DataConverter.toHistoryItems(TvDownloadManager.getInstance().getDownloads());
                if (downloads != null && downloads.size() > 0) {
                    arrayList.addAll(downloads);
                }
                ArrayList<HistoryItem> records = DownMovieManager.getInstance().getRecords();
                if (records != null && records.size() > 0) {
                    arrayList.addAll(records);
                }
                if (arrayList.size() > 0) {
                    DataConverter.sortItems(arrayList);
                }
                // The history row sits right after the three header items
                FeedItem feedItem = (FeedItem) HomeExploreFragment.this.exploreItems.get(3);
                // An existing history row is updated in place and only position 3 is redrawn.
                if (feedItem.exploreType == 5) {
                    feedItem.historyData = arrayList;
                    if (HomeExploreFragment.this.adapter != null) {
                        HomeExploreFragment.this.adapter.notifyItemChanged(3);
                        return;
                    }
                    return;
                }
                // Otherwise a new row is inserted at 3, pushing the rest down; for example,
                // headers plus a ts title at 3 becomes history at 3 and the title at 4.
                FeedItem feedItem2 = new FeedItem();
                feedItem2.exploreType = 5;
                feedItem2.historyData = arrayList;
                HomeExploreFragment.this.exploreItems.add(3, feedItem2);
                HomeExploreFragment.this.adapter.setData(HomeExploreFragment.this.exploreItems);
                HomeExploreFragment.this.adapter.notifyDataSetChanged();
            }
        }, 1000L);
    }

    @Override
    public void b0(@NonNull j refreshLayout) {
        loadData();
    }

    @Override
    public void e0(@NonNull j refreshLayout) {
        // Same full reload as b0.
        loadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // The isRegistered guard is needed because EventBus throws if the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.activityCreated = true;
        this.forceLoad = getArguments().getBoolean("forceLoad");
        // Sets up the list and adapter before the optional load, which needs both.
        setupRecyclerView();
        if (this.forceLoad) {
            loadData();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.g10vertical_choices, viewGroup, false);
        // Binding creates HomeExploreFragment_ViewBinding, which fills the @BindView fields.
        this.unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String str) {
        BetterRecyclerView betterRecyclerView;
        if (getUserVisibleHint() && TextUtils.equals(str, "DOUBLE_CLICK_REFRESH") && (betterRecyclerView = this.rcyv) != null) {
            betterRecyclerView.scrollToPosition(0);
            this.smartRefreshLayout.X();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume schedules a history refresh, so history changes made while away appear
        // about a second after return.
        loadWatchHistory();
    }

    @OnClick({R.id.dexB})
    public void retryClick() {
        loadData();
    }

    @Override
    protected void lazyLoad() {
        if (this.activityCreated && !this.loadStarted) {
            DataPointReporter.report();
            loadData();
        }
    }

    @Override
    public void onLazyStop() {
    }
}
