/*
 * Builds a paged, vertically scrolling feed of sections from a server response and keeps it in
 * step with paging, retry and bus events. Setup runs in onActivityCreated: arguments are read,
 * initRecyclerView creates the shared items list and the adapter and subscribes to RxBus, and only
 * then can loadChoices run, either at once when forceLoad is set or on the first onVisible.
 * loadChoices either reuses the preloaded netData or calls getFeatureFlex180 for the current page.
 * appendChoices turns each section into typed FeedItem rows in items and hands the list to the
 * adapter. Per-section "more" requests from the adapter go through onMoreRequested, which grows
 * that row's own lists in place.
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
import com.jaltelor.jaltelor.data.bean.ChoicesBean;
import com.jaltelor.jaltelor.data.bean.FeedItem;
import com.jaltelor.jaltelor.data.bean.MovieListResponse;
import com.music.yizuu.data.event.PositionEvent;
import com.jaltelor.jaltelor.mvc.fragment.BaseInitialFragment;
import com.jaltelor.jaltelor.ui.adapter.ChoicesAdapter;
import com.jaltelor.jaltelor.ui.widget.BetterRecyclerView;
import com.jaltelor.jaltelor.util.DataConverter;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.PrefsHelper;
import com.shapps.mintubeapp.utils.RxBus;
import com.jaltelor.jaltelor.util.ShareHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

/**
 * Implements d_2 and b so that this fragment itself can be passed to smartRefreshLayout in
 * initRecyclerView, and the adapter's item-action listener so it receives onMoreRequested.
 */
public class ChoicesFragment extends BaseInitialFragment implements d_2, b, ChoicesAdapter.OnItemActionListener {
    public static final String LOG_TAG = "wtf";

    /**
     * Current feed page, starting at 1; e0 and retryClick reset it to 1 and b0 advances it. The
     * value 1 makes the success callback clear items and makes appendChoices add the leading and
     * extra rows.
     */
    private int page = 1;
    /**
     * Page size sent with every getFeatureFlex180 request.
     */
    private int pageSize = 30;

    /**
     * Set by loadChoices, so onVisible starts at most one load by itself.
     */
    private boolean requested = false;
    /**
     * Set in onActivityCreated; before that onVisible does nothing, because items and adapter do
     * not exist yet.
     */
    private boolean created = false;
    /**
     * Read from the arguments; when true, onActivityCreated loads at once instead of waiting for
     * onVisible, and loadChoices clears it.
     */
    private boolean forceLoad;
    private String tabName;
    /**
     * Response passed in through newInstance; while it is non-null, loadChoices appends it without
     * a network call. b0, e0 and the double-click event set it to null to force a fetch.
     */
    private ChoicesBean netData;

    @BindView(R.id.dBry)
    View ly_progress;

    @BindView(R.id.dexB)
    Button btnRetry;

    @BindView(R.id.ddXd)
    BetterRecyclerView recyclerView;

    @BindView(R.id.dBVk)
    SmartRefreshLayout smartRefreshLayout;

    private ChoicesAdapter adapter;
    /**
     * Shared row list, created in initRecyclerView, built by appendChoices, trimmed by
     * PositionEvent handling and passed to the adapter through setItems.
     */
    private List<FeedItem> items;
    /**
     * Kept so onDestroyView can unsubscribe the RxBus handler registered in subscribeEvents.
     */
    private Subscription eventSubscription;
    Unbinder unbinder;

    /**
     * Converts one response into rows appended to items, then refreshes the adapter. Row types
     * used are 11 shortcuts, 9 when LocaleStrings is enabled, 4 banner, 3 section title, 0 section
     * content and 2 extra row. Example on page 1 with shortcuts, LocaleStrings disabled and
     * sections [A, banner, B]: A adds 3 and 0, the banner goes to index 0, and B adds 3 and 0,
     * giving [4, 11, 3, 0, 3, 0]. No type 2 row appears, because index 1 was the banner.
     */
    private void appendChoices(ChoicesBean response) {
        // Shortcut and type 9 rows are added only on the first page, before any section rows.
        if (page == 1) {

            if (response.getShortcut() != null && response.getShortcut().size() > 0) {
                FeedItem feedItem = new FeedItem();
                feedItem.type = 11;
                feedItem.smallTagsData = response.getShortcut();
                items.add(feedItem);
            }

            if (LocaleStrings.isEnabled()) {
                FeedItem feedItem = new FeedItem();
                feedItem.type = 9;
                items.add(feedItem);
            }

        }
        for (int i = 0; i < response.getData().size(); i++) {

            final ChoicesBean.DataBeanX dataBeanX = response.getData().get(i);

            if (TextUtils.equals(dataBeanX.getSecname(), "banner")) {
                // the banner section always goes to the top of the list
                final FeedItem gpFeedItem = new FeedItem();
                gpFeedItem.type = 4;
                gpFeedItem.videoType = dataBeanX.getInfo_type();
                gpFeedItem.data_type = dataBeanX.getData_type();
                gpFeedItem.secname = dataBeanX.getSecname();
                gpFeedItem.secdisplayname = dataBeanX.getName();
                gpFeedItem.bannerData = dataBeanX.getData();
                // Inserting at 0 also puts the banner ahead of the page-one shortcut and type 9
                // rows. Any other section is skipped entirely when the CLOSE_18_MOVIE preference
                // is true and its data type is "4".
                items.add(0, gpFeedItem);
            } else if (!PrefsHelper.getBoolean(context, "CLOSE_18_MOVIE", false) || !TextUtils.equals(dataBeanX.getData_type(), "4")) {

                // sections of data type 7 and 8 get no title row
                if (!TextUtils.equals("7", dataBeanX.getData_type()) && !TextUtils.equals("8", dataBeanX.getData_type())) {
                    FeedItem gpFeedItem = new FeedItem();
                    gpFeedItem.type = 3;
                    gpFeedItem.mlist_id = dataBeanX.getPlaylist_key();
                    gpFeedItem.videoType = dataBeanX.getInfo_type();
                    gpFeedItem.data_type = dataBeanX.getData_type();
                    gpFeedItem.secdisplayname = dataBeanX.getName();
                    gpFeedItem.secname = dataBeanX.getSecname();
                    gpFeedItem.open_mode = dataBeanX.getOpen_mode();
                    // moreTitle is set only when seeall is "1", and the same rule is applied to
                    // the content row below.
                    if (TextUtils.equals("1", dataBeanX.getSeeall())) {
                        gpFeedItem.moreTitle = dataBeanX.getSeeall_value();
                    }
                    items.add(gpFeedItem);
                }


                // Content row for the section; it is added for data types 7 and 8 too, which get
                // no title row above it.
                final FeedItem feedItem = new FeedItem();
                feedItem.type = 0;
                feedItem.total = dataBeanX.getTotal();
                feedItem.cover = dataBeanX.getCover();
                feedItem.open_mode = dataBeanX.getOpen_mode();
                feedItem.mlist_id = dataBeanX.getPlaylist_key();
                feedItem.secdisplayname = dataBeanX.getName();
                feedItem.secname = dataBeanX.getSecname();
                feedItem.videoType = dataBeanX.getInfo_type();
                if (TextUtils.equals("1", dataBeanX.getSeeall())) {
                    feedItem.moreTitle = dataBeanX.getSeeall_value();
                }
                feedItem.display_type = dataBeanX.getDisplay_type();

                feedItem.data_type = dataBeanX.getData_type();
                // The feature list comes from the first data element: its tvshow_info if
                // non-empty, else its movies_20, and filter_no records that list's size. Chart
                // data is used only when data is null or empty.
                if (dataBeanX.getData() != null && dataBeanX.getData().size() > 0) {

                    if (dataBeanX.getData().get(0).getTvshow_info() != null && dataBeanX.getData().get(0).getTvshow_info().size() > 0) {
                        feedItem.featureData = dataBeanX.getData().get(0).getTvshow_info();
                        feedItem.filter_no = feedItem.featureData.size();
                    } else if (dataBeanX.getData().get(0).getMovies_20() != null && dataBeanX.getData().get(0).getMovies_20().size() > 0) {
                        feedItem.featureData = dataBeanX.getData().get(0).getMovies_20();
                        feedItem.filter_no = feedItem.featureData.size();
                    }
                } else if (dataBeanX.getData_charts() != null && dataBeanX.getData_charts().size() > 0) {
                    feedItem.featureChartsData = dataBeanX.getData_charts();
                }


                // For data type "5" the whole data list becomes bannerData, and filter_no is
                // overwritten with its size, replacing any count set above.
                if (TextUtils.equals(dataBeanX.getData_type(), "5")) {
                    feedItem.bannerData = dataBeanX.getData();
                    if (feedItem.bannerData != null) {
                        feedItem.filter_no = feedItem.bannerData.size();
                    }
                }

                // onMoreRequested later sets moreflag to "0" once a section has nothing more to
                // load.
                feedItem.moreflag = dataBeanX.getMoreflag();

                items.add(feedItem);

                // on the first page one extra row follows the second section, or the last one if there are fewer
                if (page == 1) {
                    // The extra row is added only if the section at that index passed the checks
                    // above, so a banner or a skipped section at index 1 means no extra row on
                    // that page. With a single section, the row follows it.
                    if (response.getData().size() >= 2 && i == 1) {
                        FeedItem feedItemAd = new FeedItem();
                        feedItemAd.type = 2;
                        items.add(feedItemAd);
                    } else if (response.getData().size() < 2) {
                        if ((response.getData().size() - 1) == i) {
                            FeedItem feedItemAd = new FeedItem();
                            feedItemAd.type = 2;
                            items.add(feedItemAd);
                        }

                    }
                }

            }

        }

        // Runs once for each first-page build, after all rows are in place.
        if (page == 1) {
            ShareHelper.loadInviteStatus(getContext());
        }
        refreshAdapter();

    }

    /**
     * Called with true when every request completes, and called again with false when a successful
     * response holds no sections. Only the false case adds the a(true) call.
     */
    private void finishRefresh(boolean success) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.N();
            if (!success) {
                smartRefreshLayout.a(true);
            }
        }
    }

    private void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.p();
        }
    }

    /**
     * Must run before any loadChoices, since it creates items and the adapter. The RxBus
     * subscription starts before items exists, which is why its handler checks items and adapter
     * for null.
     */
    private void initRecyclerView() {
        subscribeEvents();
        items = new ArrayList<>();
        smartRefreshLayout.i0(this);
        smartRefreshLayout.e0(this);

        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(300);
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter takes tabName, so onActivityCreated must read the arguments before calling
        // this method.
        adapter = new ChoicesAdapter(context, 0, tabName);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Sets requested so onVisible will not repeat the load. When netData is present, it is
     * appended directly, without clearing items or showing progress. Otherwise the current page is
     * fetched. Both callbacks hide progress and finish the layout states, and failure also shows
     * the retry button. Success clears items on page 1 before parsing, so a first-page load
     * replaces the list rather than extending it.
     */
    private void loadChoices() {
        requested = true;
        forceLoad = false;

        if (netData != null) {
            appendChoices(netData);
            return;
        }
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        MusicApi.getFeatureFlex180(page, pageSize, new ResultCallback() {
            @Override
            public void onFailure(int errorCode, String message) {
                Log.d("xxxutils", message);
                ly_progress.setVisibility(View.GONE);
                finishLoadMore();
                finishRefresh(true);
                if (btnRetry != null)
                    btnRetry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ly_progress.setVisibility(View.GONE);
                finishLoadMore();
                finishRefresh(true);
                if (page == 1) {
                    items.clear();
                }
                ChoicesBean data = JsonUtil.fromJson(response, ChoicesBean.class);
                // A response that does not parse, has null data or has no sections leaves items as
                // they stand (already empty on page 1) and calls finishRefresh(false).
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    appendChoices(data);
                } else {
                    finishRefresh(false);
                }
            }
        });
    }

    /**
     * The argument keys match those read in onActivityCreated. netData goes in through
     * putSerializable and may be null, in which case the first load fetches from the network.
     */
    public static ChoicesFragment newInstance(boolean forceLoad, ChoicesBean netData, String tabName) {
        Bundle args = new Bundle();
        args.putBoolean("forceLoad", forceLoad);
        args.putSerializable("netData", netData);
        args.putString("tabName", tabName);
        ChoicesFragment fragment = new ChoicesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ChoicesFragment() {
    }

    /**
     * Hands the list to the adapter, scrolls the view by one pixel, then notifies a full data-set
     * change.
     */
    private void refreshAdapter() {
        adapter.setItems(items);
        recyclerView.scrollBy(0, 1);
        adapter.notifyDataSetChanged();
    }


    /**
     * Handles PositionEvent and the "ShareData" string posted on RxBus; null and any other objects
     * are ignored.
     */
    public void subscribeEvents() {
        // The subscription lasts until onDestroyView unsubscribes it. Every bus object reaches
        // this handler, and only the two cases below change anything.
        eventSubscription = RxBus.getInstance().toObservable()
                .Y2(AndroidSchedulers.c())
                .g1(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        Log.d(LOG_TAG, "call: onAction: DoubleClickUtil");
                        if (o == null)
                            return;

                        if (o instanceof PositionEvent) {
                            // removes two consecutive rows starting at the given position
                            PositionEvent movieRemove = (PositionEvent) o;
                            // Removes the row at the position and then the row that slides into
                            // its place. Example: items [A, B, C] at position 1 loses B, then C,
                            // leaving [A]; position 2 removes only C. A position at or beyond the
                            // size is ignored.
                            if (items != null && items.size() > movieRemove.position) {
                                items.remove(movieRemove.position);
                                if (items.size() > movieRemove.position) {
                                    items.remove(movieRemove.position);
                                }
                                if (adapter != null) {
                                    adapter.setItems(items);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else if (TextUtils.equals(o.toString(), "ShareData")) {
                            // "ShareData" only redraws the rows and leaves items unchanged.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }
                }).H4(RxBus.defaultSubscriber());
    }

    @Override
    protected void onVisible() {
        // Covers the case where forceLoad was false: the first visibility after onActivityCreated
        // loads once, and later visibility changes do nothing.
        if (created && !requested) {
            loadChoices();
        }
    }


    @Override
    public void b0(@NonNull j refreshLayout) {
        // Drops netData so the next page comes from the network, then advances page and appends.
        // items is not cleared because page is now above 1.
        netData = null;
        page++;
        loadChoices();
    }

    @Override
    public void e0(@NonNull j refreshLayout) {
        // Returns to page 1 from the network; the success callback clears items before the new
        // rows are appended.
        netData = null;
        page = 1;
        loadChoices();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers with EventBus only once. created is set before any loading, and arguments are
        // read before initRecyclerView because the adapter needs tabName. forceLoad then decides
        // between loading now and waiting for onVisible.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        created = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean("forceLoad");
            tabName = getArguments().getString("tabName");
            netData = (ChoicesBean) getArguments().getSerializable("netData");
        }
        initRecyclerView();
        if (forceLoad) {
            loadChoices();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.g10vertical_choices, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both the EventBus registration and the RxBus subscription end with the view, even though
        // they started in onActivityCreated.
        EventBus.getDefault().unregister(this);
        if (eventSubscription != null) {
            eventSubscription.unsubscribe();
            eventSubscription = null;
        }
    }

    @Subscribe
    public void onEvent(String event) {
        // Acts only when both the parent fragment and this one report being visible to the user.
        // "DOUBLE_CLICK_REFRESH" drops netData, scrolls to the top and calls X() on the layout.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(event, "DOUBLE_CLICK_REFRESH")) {
                if (recyclerView != null) {
                    netData = null;
                    recyclerView.scrollToPosition(0);
                    smartRefreshLayout.X();
                }
            }
        }
    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.dexB})
    public void retryClick() {
        // Restarts at page 1. netData is left as it is, so a netData that is still set is appended
        // instead of fetched.
        page = 1;
        loadChoices();
    }

    @Override
    public void onMoreRequested(FeedItem item, int itemposition) {
        // Loads the next chunk for one section row and updates that row in place. The request
        // depends on videoType: "startype" asks for the star list, "mtype" with mlist_id "1" asks
        // for trending, and "ys" asks for the ytlist with 4 per request. Other "mtype" rows and
        // all remaining rows ask for the mlist with 9 per request. item.page advances only when
        // parsed data is non-null, and on failure the row is simply redrawn.
        Log.d("wtf", "Start Time" + System.currentTimeMillis());
        if (TextUtils.equals(item.videoType, "startype")) {
            MusicApi.getShowStarListMore(item.page, 9, item.mlist_id, item.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    MovieListResponse tempData = JsonUtil.fromJson(response, MovieListResponse.class);
                    if (tempData != null && tempData.getData() != null) {
                        item.page = item.page + 1;

                        List<ChoicesBean.DataBeanX.DataBean.Movies20Bean> startList = tempData.getData().getStars_info();
                        // An empty chunk ends paging for this row: moreflag becomes "0" and the
                        // row is redrawn without adding anything.
                        if (startList.size() == 0) {
                            item.moreflag = "0";
                            adapter.notifyItemChanged(itemposition);
                            return;
                        }

                        // Stars are converted through DataConverter and appended to bannerData
                        // rather than featureData, and the total is compared against bannerData's
                        // size.
                        item.bannerData.addAll(DataConverter.toDataBeans(startList));
                        if (tempData.getData().getTotal() == item.bannerData.size()) {
                            item.moreflag = "0";
                        }
                        adapter.notifyItemChanged(itemposition);
                    }
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    if (adapter != null)
                        adapter.notifyItemChanged(itemposition);

                }
            });
        } else if (TextUtils.equals(item.videoType, "mtype") && TextUtils.equals(item.mlist_id, "1")) {
            MusicApi.getShowTrendingMore(item.page, 9, item.mlist_id, item.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    Log.d("wtf", "End Time" + System.currentTimeMillis());
                    MovieListResponse tempData = JsonUtil.fromJson(response, MovieListResponse.class);
                    if (tempData != null && tempData.getData() != null) {
                        item.page = item.page + 1;

                        List<ChoicesBean.DataBeanX.DataBean.Movies20Bean> startList = tempData.getData().getMovies_info();
                        if (startList.size() == 0) {
                            item.moreflag = "0";
                            adapter.notifyItemChanged(itemposition);
                            return;
                        }

                        item.featureData.addAll(startList);
                        // Example: total 18 with 9 already in featureData; 9 more arrive, the size
                        // reaches 18, equals total, and moreflag becomes "0". An exact match is
                        // required, so a size that passes total leaves the flag unchanged.
                        if (tempData.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        adapter.notifyItemChanged(itemposition);
                    }
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    if (adapter != null)
                        adapter.notifyItemChanged(itemposition);


                }
            });
        } else if (TextUtils.equals(item.videoType, "mtype")) {
            MusicApi.getShowMlistMore(item.page, 9, item.mlist_id, item.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    Log.d("wtf", "End Time" + System.currentTimeMillis());
                    MovieListResponse tempData = JsonUtil.fromJson(response, MovieListResponse.class);
                    if (tempData != null && tempData.getData() != null) {
                        item.page = item.page + 1;

                        List<ChoicesBean.DataBeanX.DataBean.Movies20Bean> startList = tempData.getData().getMovies_info();
                        if (startList.size() == 0) {
                            item.moreflag = "0";
                            adapter.notifyItemChanged(itemposition);
                            return;
                        }

                        item.featureData.addAll(startList);
                        if (tempData.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        adapter.notifyItemChanged(itemposition);
                    }
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    if (adapter != null)
                        adapter.notifyItemChanged(itemposition);

                }
            });
        } else if (TextUtils.equals(item.videoType, "ys")) {
            // "ys" rows request 4 items per call instead of 9.
            MusicApi.getShowYtlistMore(item.page, 4, item.mlist_id, item.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    Log.d("wtf", "End Time" + System.currentTimeMillis());
                    MovieListResponse tempData = JsonUtil.fromJson(response, MovieListResponse.class);
                    if (tempData != null && tempData.getData() != null) {
                        item.page = item.page + 1;

                        List<ChoicesBean.DataBeanX.DataBean.Movies20Bean> startList = tempData.getData().getMovies_info();
                        if (startList.size() == 0) {
                            item.moreflag = "0";
                            adapter.notifyItemChanged(itemposition);
                            return;
                        }

                        item.featureData.addAll(startList);
                        if (tempData.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        adapter.notifyItemChanged(itemposition);
                    }
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    if (adapter != null)
                        adapter.notifyItemChanged(itemposition);

                }
            });
        } else {

            // Any videoType not matched above uses the same mlist request and handling as an
            // "mtype" row.
            MusicApi.getShowMlistMore(item.page, 9, item.mlist_id, item.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    Log.d("wtf", "End Time" + System.currentTimeMillis());
                    MovieListResponse tempData = JsonUtil.fromJson(response, MovieListResponse.class);
                    if (tempData != null && tempData.getData() != null) {
                        item.page = item.page + 1;

                        List<ChoicesBean.DataBeanX.DataBean.Movies20Bean> startList = tempData.getData().getMovies_info();
                        if (startList.size() == 0) {
                            item.moreflag = "0";
                            adapter.notifyItemChanged(itemposition);
                            return;
                        }

                        item.featureData.addAll(startList);
                        if (tempData.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        adapter.notifyItemChanged(itemposition);
                    }
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    if (adapter != null)
                        adapter.notifyItemChanged(itemposition);

                }
            });
        }

    }
}
