/*
 * Shows a feed of movie and show sections in a pull-to-refresh list and pages more sections in
 * from the server. Loading starts either in onActivityCreated, when the arguments ask for it, or
 * on the first lazyLoad call, and goes through loadData. loadData either reuses a response bean
 * passed in the arguments or fetches a page with MusicApi. buildTabs flattens each response into
 * the tabBeans row list that the adapter renders: refresh replaces the rows on the next page-1
 * success, and load-more appends to them. Item clicks fetch more entries for one row and rebind
 * only that row, while EventBus and RxBus messages trigger a scroll-to-top refresh, row removal or
 * a full rebind.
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

import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.data.bean.wwbtech_MovieTabBean;
import com.jaltelor.jaltelor.mvc.fragment.BaseInitialFragment;
import com.music.yizuu.ui.adapter.wwtech_MovieMixTVAdapter;
import com.music.yizuu.util.ShareUtil;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.ListUtils;
import com.music.yizuu.util.LanguageManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.shapps.mintubeapp.utils.RxBus;
import com.jaltelor.jaltelor.R;

import app.api.request.ResultCallback;
import app.api.request.MusicApi;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.music.yizuu.data.bean.ShowDetail;
import com.music.yizuu.data.event.PositionEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Serves as its own refresh, load-more and adapter item-click listener, so initViews wires all
 * three callbacks by passing this.
 */
public class wwtech_MovieFeatureFragment extends BaseInitialFragment implements OnLoadMoreListener, OnRefreshListener, wwtech_MovieMixTVAdapter.ItemClickListener {

    public static final String TAG = "wtf";
    /**
     * Holds the ButterKnife binding created in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.djqA)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dgXX)
    RecyclerView rcyv;
    @BindView(R.id.dbuG)
    View ly_progress;

    /**
     * The view with id chip_group is bound as the retry button. It is shown only after a failed
     * feature-page request and is hidden again when the next network request starts.
     */
    @BindView(R.id.chip_group)
    Button btnRetry;

    /**
     * Read from the arguments. When true, onActivityCreated loads at once instead of waiting for
     * lazyLoad, and loadData clears it.
     */
    private boolean forceLoad;
    /**
     * Passed unchanged to the adapter's constructor.
     */
    private String tabName;
    private wwtech_MovieMixTVAdapter adapter;
    /**
     * Flat list of rows in display order. buildTabs appends to it, the RxBus handler removes from
     * it, and refreshAdapter hands all of it to the adapter.
     */
    private List<wwbtech_MovieTabBean> tabBeans;
    /**
     * Response bean supplied through the arguments. While it is non-null, loadData builds rows
     * from it and makes no network call. Refresh, load-more and the double-click event set it to
     * null so that they always fetch.
     */
    private wwbtech_FeatureMovieBean netData;
    /**
     * Kept so that onDestroyView can unsubscribe the RxBus handler.
     */
    private Subscription rxSubscription;
    /**
     * One-based. It is reset to 1 by onRefresh and retryClick, and incremented by onLoadMore before fetching.
     */
    private int page = 1;
    /**
     * Number of sections requested for each feature page.
     */
    private int pageSize = 30;
    /**
     * Set by the first loadData call so that lazyLoad does not start a second initial load.
     */
    private boolean dataRequested = false;
    /**
     * Set in onActivityCreated. Before it is set, lazyLoad does nothing, because the views and the
     * adapter do not exist yet.
     */
    private boolean activityCreated = false;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.i4cudgel_outsider, container, false);
        // The @BindView fields are non-null only after this bind returns.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Guarded because EventBus throws when the same subscriber is registered twice, and
        // onActivityCreated can run again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        activityCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean("forceLoad");
            tabName = getArguments().getString("tabName");
            netData = (wwbtech_FeatureMovieBean)getArguments().getSerializable("netData");
        }
        // initViews must run before loadData, because loadData and its callbacks use the adapter,
        // tabBeans and the bound views.
        initViews();
        if (forceLoad) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the EventBus registration made in onActivityCreated. The RxBus subscription is
        // released too, so its handler stops touching tabBeans.
        EventBus.getDefault().unregister(this);
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
            rxSubscription = null;
        }
    }

    /**
     * Stores the three argument keys that onActivityCreated reads back. netData travels through
     * the Bundle as a Serializable.
     */
    public static wwtech_MovieFeatureFragment newInstance(boolean forceLoad, wwbtech_FeatureMovieBean netData, String tabName) {
        Bundle args = new Bundle();
        args.putBoolean("forceLoad", forceLoad);
        args.putSerializable("netData", netData);
        args.putString("tabName", tabName);
        wwtech_MovieFeatureFragment fragment = new wwtech_MovieFeatureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe
    public void onEvent(String dClick) {
        // Acts only when both this fragment and its parent report themselves visible and the
        // message is exactly DOUBLE_CLICK_REFRESH; any other String event is ignored. netData is
        // cleared first so that the refresh started by autoRefresh, which shows the header and
        // calls onRefresh, goes to the network.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint() && TextUtils.equals(dClick, "DOUBLE_CLICK_REFRESH") && rcyv != null) {
            netData = null;
            rcyv.scrollToPosition(0);
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onInvisible() {
    }

    @Override
    protected void lazyLoad() {
        // Two cases do nothing here: a call before onActivityCreated and a call after any load has
        // already been requested. So this path starts at most one initial load.
        if (activityCreated && !dataRequested) {
            loadData();
        }
    }

    private void initViews() {
        // Runs before tabBeans is created, which is why the handler checks tabBeans for null.
        registerRxBus();
        tabBeans = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen row views without rebinding them when they scroll back into
        // view.
        rcyv.setItemViewCacheSize(300);
        // A fresh pool, so recycled row views are not shared with any other list.
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rcyv.setLayoutManager(linearLayoutManager);
        adapter = new wwtech_MovieMixTVAdapter(context, 0, tabName);
        adapter.setItemListener(this);
        rcyv.setAdapter(adapter);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is advanced before loading. If the request fails, onFailure steps it back.
        netData = null;
        page++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The rows are not cleared here. The old list stays on screen until a page-1 response that
        // contains sections replaces it.
        netData = null;
        page = 1;
        loadData();
    }

    /**
     * Ends the load-more footer animation. The null check makes a late callback harmless if the
     * field has been cleared.
     */
    private void finishRefreshing() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Ends the refresh header animation. With success false it also marks that no more data
     * exists, which stops further load-more. For example, a page that returns no sections calls
     * this with true and then with false.
     */
    private void finishLoading(boolean success) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            if (!success) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * Receives RxBus objects on the main thread. A PositionEvent removes rows from tabBeans. Any
     * object whose toString is ShareData rebinds every row. All other objects are only logged.
     */
    public void registerRxBus() {
        rxSubscription = RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        Log.d(TAG, "call: onAction: DoubleClickUtil");
                        if (o != null) {
                            if (o instanceof PositionEvent) {
                                PositionEvent event = (PositionEvent)o;
                                // The size check stops remove from throwing on a position past the
                                // end. For example, with 5 rows and position 4, only row 4 goes,
                                // because no row follows it.
                                if (tabBeans != null && tabBeans.size() > event.position) {
                                    // drops the item at the position and the one that follows it
                                    tabBeans.remove(event.position);
                                    if (tabBeans.size() > event.position) {
                                        tabBeans.remove(event.position);
                                    }
                                }
                            } else if (TextUtils.equals(o.toString(), "ShareData")) {
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                })
                .subscribe(RxBus.defaultSubscriber());
    }

    /**
     * Marks the initial load as done and consumes forceLoad. If netData is held, rows are built
     * straight from it, with no progress view and no request. Otherwise the progress view is
     * shown, the retry button is hidden and the current page is requested.
     */
    private void loadData() {
        dataRequested = true;
        forceLoad = false;
        if (netData != null) {
            buildTabs(netData);
        } else {
            ly_progress.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.GONE);
            MusicApi.getFeatureFlex180(page, pageSize, new ResultCallback() {
                @Override
                public void onSuccess(int code, String descriptor) {
                    ly_progress.setVisibility(View.GONE);
                    // Both animations are stopped on every success, whichever gesture started the
                    // request.
                    finishRefreshing();
                    finishLoading(true);
                    // A null parse result, a missing section list and an empty section list all
                    // lead to the no-more-data branch.
                    wwbtech_FeatureMovieBean bean = JsonUtil.fromJson(descriptor, wwbtech_FeatureMovieBean.class);
                    if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                        // Earlier rows are dropped only after a page-1 response with sections
                        // arrives. Later pages append.
                        if (page == 1) {
                            tabBeans.clear();
                        }
                        buildTabs(bean);
                    } else {
                        finishLoading(false);
                    }
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    Log.d("xxxutils", error_msg);
                    // Undoes the increment made by onLoadMore, so the next load-more asks for the
                    // same page again. For example, a failed page 3 leaves page at 2, and the next
                    // load-more requests 3. Page 1 stays at 1.
                    if (page > 1) {
                        page--;
                    }
                    ly_progress.setVisibility(View.GONE);
                    finishRefreshing();
                    // Failure ends the animations with success true, so no-more-data is not set.
                    // The retry button becomes the way to reload.
                    finishLoading(true);
                    if (btnRetry != null) {
                        btnRetry.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Turns one response into rows appended to tabBeans, then rebinds the list. On page 1 it first
     * adds a type 11 shortcut row when shortcuts exist and a type 9 search row for English. Each
     * banner section is inserted at index 0, above everything else. Every other section adds a
     * type 3 title row, unless its data_type is 7 or 8, and then a type 0 content row.
     */
    private void buildTabs(wwbtech_FeatureMovieBean bean) {
        if (page == 1) {
            if (bean.getShortcut() != null && bean.getShortcut().size() > 0) {
                wwbtech_MovieTabBean category = new wwbtech_MovieTabBean();
                category.type = 11;
                category.smallTagsData = bean.getShortcut();
                tabBeans.add(category);
            }
            if (LanguageManager.isEnglish()) {
                wwbtech_MovieTabBean search = new wwbtech_MovieTabBean();
                search.type = 9;
                tabBeans.add(search);
            }
        }

        // Trace for page 1, with shortcuts, English, and sections A, B and banner, all of
        // data_type 1. The rows become banner, 11, 9, 3A, 0A, 3B, 0B, 2, because the banner is
        // inserted at index 0 last.
        for (int i = 0; i < bean.getData().size(); i++) {
            wwbtech_FeatureMovieBean.DataBeanX dataBeanX = bean.getData().get(i);
            if (TextUtils.equals(dataBeanX.getSecname(), "banner")) {
                wwbtech_MovieTabBean movieTabBean = new wwbtech_MovieTabBean();
                movieTabBean.type = 4;
                movieTabBean.videoType = dataBeanX.getInfo_type();
                movieTabBean.data_type = dataBeanX.getData_type();
                movieTabBean.secname = dataBeanX.getSecname();
                movieTabBean.secdisplayname = dataBeanX.getName();
                movieTabBean.bannerData = dataBeanX.getData();
                tabBeans.add(0, movieTabBean);
            } else {
                // When the CLOSE_18_MOVIE preference is on, a section of data_type 4 adds no rows
                // at all.
                if (PrefUtil.getBoolean(context, "CLOSE_18_MOVIE", false) && TextUtils.equals(dataBeanX.getData_type(), "4")) {
                    continue;
                }
                // Sections of data_type 7 or 8 get a content row but no title row.
                if (!TextUtils.equals("7", dataBeanX.getData_type())
                        && !TextUtils.equals("8", dataBeanX.getData_type())) {
                    wwbtech_MovieTabBean movieTabBean = new wwbtech_MovieTabBean();
                    movieTabBean.type = 3;
                    movieTabBean.mlist_id = dataBeanX.getPlaylist_key();
                    movieTabBean.videoType = dataBeanX.getInfo_type();
                    movieTabBean.data_type = dataBeanX.getData_type();
                    movieTabBean.secdisplayname = dataBeanX.getName();
                    movieTabBean.secname = dataBeanX.getSecname();
                    movieTabBean.open_mode = dataBeanX.getOpen_mode();
                    if (TextUtils.equals("1", dataBeanX.getSeeall())) {
                        movieTabBean.moreTitle = dataBeanX.getSeeall_value();
                    }
                    tabBeans.add(movieTabBean);
                }
                wwbtech_MovieTabBean movieTabBean = new wwbtech_MovieTabBean();
                movieTabBean.type = 0;
                movieTabBean.total = dataBeanX.getTotal();
                movieTabBean.cover = dataBeanX.getCover();
                movieTabBean.open_mode = dataBeanX.getOpen_mode();
                movieTabBean.mlist_id = dataBeanX.getPlaylist_key();
                movieTabBean.secdisplayname = dataBeanX.getName();
                movieTabBean.secname = dataBeanX.getSecname();
                movieTabBean.videoType = dataBeanX.getInfo_type();
                if (TextUtils.equals("1", dataBeanX.getSeeall())) {
                    movieTabBean.moreTitle = dataBeanX.getSeeall_value();
                }
                movieTabBean.display_type = dataBeanX.getDisplay_type();
                movieTabBean.data_type = dataBeanX.getData_type();

                // Content comes from the first item of the section's data: its tvshow_info list if
                // that is non-empty, otherwise its movies_20 list, with filter_no set to that
                // list's size. The chart entries are used only when data is null or empty.
                if (dataBeanX.getData() != null && dataBeanX.getData().size() > 0) {
                    if (dataBeanX.getData().get(0).getTvshow_info() != null && dataBeanX.getData().get(0).getTvshow_info().size() > 0) {
                        movieTabBean.featureData = dataBeanX.getData().get(0).getTvshow_info();
                        movieTabBean.filter_no = movieTabBean.featureData.size();
                    } else if (dataBeanX.getData().get(0).getMovies_20() != null && dataBeanX.getData().get(0).getMovies_20().size() > 0) {
                        movieTabBean.featureData = dataBeanX.getData().get(0).getMovies_20();
                        movieTabBean.filter_no = movieTabBean.featureData.size();
                    }
                } else if (dataBeanX.getData_charts() != null && dataBeanX.getData_charts().size() > 0) {
                    movieTabBean.featureChartsData = dataBeanX.getData_charts();
                }

                // For data_type 5, the whole data list also becomes bannerData, and filter_no is
                // overwritten with its size. For example, 3 items whose first has 20 movies_20
                // entries give filter_no 20 at first, then 3.
                if (TextUtils.equals(dataBeanX.getData_type(), "5")) {
                    movieTabBean.bannerData = dataBeanX.getData();
                    if (movieTabBean.bannerData != null) {
                        movieTabBean.filter_no = movieTabBean.bannerData.size();
                    }
                }
                movieTabBean.moreflag = dataBeanX.getMoreflag();
                tabBeans.add(movieTabBean);
                // Only non-banner, non-skipped sections reach this check. The type 2 row follows
                // section index 1, or index 0 when there is one section. If section 1 is a banner
                // or skipped, no type 2 row is added.
                if (page == 1) {
                    if (bean.getData().size() >= 2 && i == 1) {
                        wwbtech_MovieTabBean hTab = new wwbtech_MovieTabBean();
                        hTab.type = 2;
                        tabBeans.add(hTab);
                    } else if (bean.getData().size() < 2 && bean.getData().size() - 1 == i) {
                        wwbtech_MovieTabBean hTab = new wwbtech_MovieTabBean();
                        hTab.type = 2;
                        tabBeans.add(hTab);
                    }
                }
            }
        }

        if (page == 1) {
            // Runs once per page-1 build, never on load-more.
            ShareUtil.checkInviteStatus(getContext());
        }
        refreshAdapter();
    }

    private void refreshAdapter() {
        // Always passes the full tabBeans list, so every call rebinds all rows, earlier pages
        // included.
        adapter.setItems(tabBeans);
        rcyv.scrollBy(0, 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMovieItemClick(wwbtech_MovieTabBean tabBean, int position) {
        Log.d(TAG, "Start Time" + System.currentTimeMillis());
        if (TextUtils.equals(tabBean.videoType, "startype")) {
            MusicApi.getShowStarListMore(tabBean.page, 9, tabBean.mlist_id, tabBean.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String descriptor) {
                    ShowDetail detail = JsonUtil.fromJson(descriptor, ShowDetail.class);
                    // A null parse result or missing data leaves page and moreflag unchanged and
                    // does not rebind the row.
                    if (detail != null && detail.getData() != null) {
                        // The row's page advances before the batch is checked, so an empty batch
                        // also moves it on.
                        tabBean.page ++;
                        List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> tempList = detail.getData().getStarMovies();
                        if (tempList.size() == 0) {
                            tabBean.moreflag = "0";
                            adapter.notifyItemChanged(position);
                            return;
                        }
                        // Star results are converted with ListUtils and appended to bannerData,
                        // not featureData, and the total is compared with the size of bannerData.
                        tabBean.bannerData.addAll(ListUtils.toDataBeanList(tempList));
                        // Paging for the row ends once the accumulated count equals the server
                        // total. For example, with total 20 and 9 shown, the next 9 make 18 and
                        // moreflag stays; the next 2 make 20 and moreflag becomes 0.
                        if (detail.getData().getTotal() == tabBean.bannerData.size()) {
                            tabBean.moreflag = "0";
                        }
                        adapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    // On failure the row is only rebound. Its page and moreflag stay as they were,
                    // so the same batch is asked for again on the next click.
                    if (adapter != null) {
                        adapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(tabBean.videoType, "mtype") && TextUtils.equals(tabBean.mlist_id, "1")) {
            // Trending handling is like the star branch, but it appends getMovies to featureData.
            MusicApi.getShowTrendingMore(tabBean.page, 9, tabBean.mlist_id, tabBean.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String descriptor) {
                    Log.d(TAG, "End Time" + System.currentTimeMillis());
                    ShowDetail detail = JsonUtil.fromJson(descriptor, ShowDetail.class);
                    if (detail != null && detail.getData() != null) {
                        tabBean.page ++;
                        List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> tempList = detail.getData().getMovies();
                        if (tempList.size() == 0) {
                            tabBean.moreflag = "0";
                            adapter.notifyItemChanged(position);
                            return;
                        }
                        tabBean.featureData.addAll(tempList);
                        if (detail.getData().getTotal() == tabBean.featureData.size()) {
                            tabBean.moreflag = "0";
                        }
                        adapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    if (adapter != null) {
                        adapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(tabBean.videoType, "mtype")) {
            MusicApi.getShowMlistMore(tabBean.page, 9, tabBean.mlist_id, tabBean.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String descriptor) {
                    Log.d(TAG, "End Time" + System.currentTimeMillis());
                    ShowDetail detail = JsonUtil.fromJson(descriptor, ShowDetail.class);
                    if (detail != null && detail.getData() != null) {
                        tabBean.page ++;
                        List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> tempList = detail.getData().getMovies();
                        if (tempList.size() == 0) {
                            tabBean.moreflag = "0";
                            adapter.notifyItemChanged(position);
                            return;
                        }
                        tabBean.featureData.addAll(tempList);
                        if (detail.getData().getTotal() == tabBean.featureData.size()) {
                            tabBean.moreflag = "0";
                        }
                        adapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    if (adapter != null) {
                        adapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(tabBean.videoType, "ys")) {
            // Asks for batches of 4 instead of 9.
            MusicApi.getShowYtlistMore(tabBean.page, 4, tabBean.mlist_id, tabBean.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String descriptor) {
                    Log.d(TAG, "End Time" + System.currentTimeMillis());
                    ShowDetail detail = JsonUtil.fromJson(descriptor, ShowDetail.class);
                    if (detail != null && detail.getData() != null) {
                        tabBean.page ++;
                        List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> tempList = detail.getData().getMovies();
                        if (tempList.size() == 0) {
                            tabBean.moreflag = "0";
                            adapter.notifyItemChanged(position);
                            return;
                        }
                        tabBean.featureData.addAll(tempList);
                        if (detail.getData().getTotal() == tabBean.featureData.size()) {
                            tabBean.moreflag = "0";
                        }
                        adapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    if (adapter != null) {
                        adapter.notifyItemChanged(position);
                    }
                }
            });
        } else {
            // Any other videoType falls back to the mlist endpoint with batches of 9, the same as
            // plain mtype.
            MusicApi.getShowMlistMore(tabBean.page, 9, tabBean.mlist_id, tabBean.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String descriptor) {
                    Log.d(TAG, "End Time" + System.currentTimeMillis());
                    ShowDetail detail = JsonUtil.fromJson(descriptor, ShowDetail.class);
                    if (detail != null && detail.getData() != null) {
                        tabBean.page ++;
                        List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> tempList = detail.getData().getMovies();
                        if (tempList.size() == 0) {
                            tabBean.moreflag = "0";
                            adapter.notifyItemChanged(position);
                            return;
                        }
                        tabBean.featureData.addAll(tempList);
                        if (detail.getData().getTotal() == tabBean.featureData.size()) {
                            tabBean.moreflag = "0";
                        }
                        adapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    if (adapter != null) {
                        adapter.notifyItemChanged(position);
                    }
                }
            });
        }

    }

    @OnClick({R.id.chip_group})
    public void retryClick() {
        page = 1;
        loadData();
    }

}
