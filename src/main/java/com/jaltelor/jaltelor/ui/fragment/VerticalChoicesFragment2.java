/*
 * A paged list fragment that loads a star list from MusicApi and shows it in a RecyclerView inside
 * a SmartRefreshLayout. onActivityCreated reads forceLoad and tabName, sets up the list and loads
 * at once if forceLoad is set; otherwise the first load waits for isDataLoadEnabled. Every load
 * path shares the page field: b0 increments it, e0 and the retry button reset it to 1, and a
 * failed later page moves it back one. Each response is parsed, grouped into FeedItem blocks by
 * appendFeeds and handed to the adapter, and load timing is reported when trackLoad is true. A
 * "DOUBLE_CLICK_REFRESH" event on EventBus scrolls to the top and calls X on the refresh layout.
 */
package com.jaltelor.jaltelor.ui.fragment;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.b.j;
import com.scwang.smartrefresh.layout.d.b;
import com.scwang.smartrefresh.layout.d.d_2;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.data.bean.FeedItem;
import com.jaltelor.jaltelor.data.bean.MovieListResponse;
import com.jaltelor.jaltelor.data.bean.MovieFeedBean;
import com.jaltelor.jaltelor.mvc.fragment.BaseInitialFragment;
import com.jaltelor.jaltelor.ui.adapter.FeedAdapter;
import com.jaltelor.jaltelor.ui.widget.BetterRecyclerView;
import com.jaltelor.jaltelor.util.DataPointReporter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

public class VerticalChoicesFragment2 extends BaseInitialFragment implements d_2, b {

    @BindView(R.id.dBVk)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ddXd)
    BetterRecyclerView rcyv;
    @BindView(R.id.dBry)
    View ly_progress;
    @BindView(R.id.dexB)
    Button btnRetry;

    Unbinder unbinder;

    public static final String TAG = "wtf";

    /**
     * The block list given to the adapter. It is cleared only when a page-1 response succeeds at
     * the network level, so a failed refresh keeps the old rows.
     */
    private List<FeedItem> items;
    private FeedAdapter adapter;
    private boolean forceLoad;//是否强制加载数据,不受UserVisibleHint影响
    private String tabName;
    /**
     * page is 1-based and pageSize 30 goes with every request.
     */
    private int page = 1, pageSize = 30;
    /**
     * Set when a load starts; isDataLoadEnabled starts a load only while it is false.
     */
    private boolean isLoading = false;
    /**
     * Set in onActivityCreated so that isDataLoadEnabled cannot load before the views and adapter
     * exist.
     */
    private boolean created = false;

    /**
     * The null check lets network callbacks that arrive after the views are released do nothing.
     * Calls N, and a(true) as well when hasMore is false.
     */
    private void stopRefreshing(boolean hasMore) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.N();
            if (!hasMore) {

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
     * Must run after ButterKnife binding, because it uses the bound views, and before any load,
     * because the callbacks and appendFeeds use items and adapter.
     */
    private void initViews() {
        items = new ArrayList<>();

        // Registers this fragment, which implements d_2 and b, with the refresh layout through i0
        // and e0.
        smartRefreshLayout.i0(this);
        smartRefreshLayout.e0(this);
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rcyv.setLayoutManager(manager);
        // Uses tabName, so onActivityCreated must read the arguments before calling this.
        adapter = new FeedAdapter(activity, tabName, "1");
        rcyv.setAdapter(adapter);
    }


    /**
     * trackLoad decides whether the outcome and its duration in milliseconds are reported.
     * forceLoad is cleared so that it acts only once. The start time is captured for the callbacks
     * to compute the duration.
     */
    private void loadData(final boolean trackLoad) {

        isLoading = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        final long startTime = System.currentTimeMillis();
        MusicApi.getShowStarList("2000002", page, pageSize, new ResultCallback() {
                    @Override
                    public void onSuccess(int code, String response) {
                        long endTime = System.currentTimeMillis();

                        long duration = endTime - startTime;
                        finishLoadMore();
                        stopRefreshing(true);
                        // A page-1 response empties items even if parsing then fails; in that case
                        // the list is hidden below, so the stale adapter rows are not shown.
                        if (page == 1) {
                            items.clear();
                        }
                        ly_progress.setVisibility(View.GONE);
                        MovieListResponse rep = JsonUtil.fromJson(response, MovieListResponse.class);
                        // A body that does not parse, or has no data, hides the list and shows
                        // retry. page is not rolled back here.
                        if (rep == null || rep.getData() == null) {
                            if (trackLoad)
                                DataPointReporter.reportLoadResult("3", "", tabName, "" + duration);
                            rcyv.setVisibility(View.GONE);
                            btnRetry.setVisibility(View.VISIBLE);
                            
                        } else {
                            if (trackLoad)
                                DataPointReporter.reportLoadResult("1", "", tabName, "" + duration);
                            List<MovieFeedBean.DataBeanX.DataBean.Movies20Bean> list = rep.getData().getStars_info();
                            // An empty page calls stopRefreshing(false). Only on page 1 does it
                            // hide the list; later empty pages leave the existing rows visible.
                            if (list != null && list.size() > 0) {
                                rcyv.setVisibility(View.VISIBLE);
                                appendFeeds(list);
                            } else {
                                stopRefreshing(false);
                                if (page == 1) {
                                    rcyv.setVisibility(View.GONE);
                                    btnRetry.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (trackLoad) {
                            long endTime = System.currentTimeMillis();
                            long duration = endTime - startTime;
                            // A code of -2 gets its own status; every other failure is reported
                            // with a different status together with the server message.
                            if (code == -2) {
                                DataPointReporter.reportLoadResult("2", "", tabName, "" + duration);
                            } else {
                                DataPointReporter.reportLoadResult("4", message, tabName, "" + duration);
                            }
                        }
                        finishLoadMore();
                        stopRefreshing(true);
                        ly_progress.setVisibility(View.GONE);
                        // Rolls page back so that the next b0 asks for the same page again. For
                        // example, if page 3 fails, page becomes 2 and the next b0 requests 3
                        // again. Page 1 never goes below 1.
                        if (page > 1) {
                            page -= 1;
                        }
                        if (null != btnRetry)
                            btnRetry.setVisibility(View.VISIBLE);
                    }
                });

    }

    public static VerticalChoicesFragment2 newInstance(boolean forceLoad, String tabName) {

        Bundle args = new Bundle();

        args.putBoolean("forceLoad", forceLoad);
        args.putString("tabName", tabName);
        VerticalChoicesFragment2 fragment = new VerticalChoicesFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    // The first page is split into the first nine entries, a divider and the remainder;
    // later pages extend the remainder block or add a new block.
    private void appendFeeds(List<MovieFeedBean.DataBeanX.DataBean.Movies20Bean> tmp) {
        if (page == 1) {
            // For example, 30 entries give a type-8 block of entries 0–8, a type-2 divider, and a
            // type-8 block of entries 9–29. Exactly 9 entries leave the third block empty but
            // still present.
            if (tmp.size() >= 9) {
                FeedItem temp0 = new FeedItem();
                temp0.type = 8;
                temp0.featureData = new ArrayList<>();
                temp0.featureData.addAll(tmp.subList(0, 9));
                items.add(temp0);
                FeedItem temp1 = new FeedItem();
                temp1.type = 2;
                items.add(temp1);
                FeedItem temp2 = new FeedItem();
                temp2.type = 8;
                temp2.featureData = (new ArrayList<>());
                temp2.featureData.addAll(tmp.subList(9, tmp.size()));
                items.add(temp2);
            } else {
                FeedItem temp0 = new FeedItem();
                temp0.type = 8;
                temp0.featureData = new ArrayList<>();
                temp0.featureData.addAll(tmp);
                items.add(temp0);
                FeedItem temp1 = new FeedItem();
                temp1.type = 2;
                items.add(temp1);
            }
        } else {
            // Size 3 is reached after a page 1 with at least 9 entries, or after a shorter page 1
            // followed by one later page that adds a type-7 block. From then on, every page is
            // appended to block 2, so items never grows past three entries.
            if (items.size() == 3) {
                items.get(2).featureData.addAll(tmp);
            } else {
                FeedItem object = new FeedItem();
                object.type = 7;
                object.featureData = (new ArrayList<>());
                object.featureData.addAll(tmp);
                items.add(object);
            }

        }
        // The whole list is passed each time and followed by notifyDataSetChanged, so every row
        // rebinds rather than only the new ones.
        adapter.setItems(items, "startype", "5", "2000002", "1", "");

        rcyv.scrollBy(0, 1);
        adapter.notifyDataSetChanged();

    }

    /**
     * Advances to the next page and loads it without timing reports.
     */
    @Override
    public void b0(@NonNull j j) {

        page += 1;
        loadData(false);
    }

    /**
     * Restarts from page 1 without timing reports; the success callback then replaces items.
     */
    @Override
    public void e0(@NonNull j j) {

        page = 1;
        loadData(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The guard is needed because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        created = true;
        // Without arguments, forceLoad stays false and tabName stays null, and that null is passed
        // to the adapter and the reports.
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean("forceLoad");
            tabName = getArguments().getString("tabName");
        }


        initViews();

        // With forceLoad, the first page loads at once with tracking; otherwise loading waits for
        // isDataLoadEnabled.
        if (forceLoad) {
            loadData(true);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.g10vertical_choices, container, false);
        // Binding happens here, before onActivityCreated, so the views exist when initViews runs.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
    }


    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Pairs with the registration in onActivityCreated, so no events reach the fragment while
        // it has no views.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String topic) {
        // Reacts only when both this fragment and its parent report themselves visible, so only
        // the tab on screen scrolls to the top.
        if (this.getParentFragment().getUserVisibleHint() && this.getUserVisibleHint()) {
            if (TextUtils.equals(topic, "DOUBLE_CLICK_REFRESH") && rcyv != null) {
                rcyv.scrollToPosition(0);
                smartRefreshLayout.X();
            }
        }
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @OnClick(R.id.dexB)
    public void retryClick() {

        // Retry always starts again from page 1, with tracking turned on.
        page = 1;
        loadData(true);
    }

    @Override
    protected void isDataLoadEnabled() {

        // Loads only after onActivityCreated and only while no load has set isLoading.
        if (created && !isLoading) {
            loadData(true);
        }
    }

}
