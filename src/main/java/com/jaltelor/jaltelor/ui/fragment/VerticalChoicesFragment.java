/*
 * Shows one tab's feed as a vertical list. loadData fetches a page of sections from tabUrl,
 * addSections turns each section into typed FeedItem rows in the shared items list, and updateList
 * hands that list to FeedAdapter. A load can start from onActivityCreated when forceLoad is set,
 * from onLazyLoad, from the retry button, or from b0 and e0, which first set the page counter. The
 * adapter calls back into onMoreRequested to fetch more entries for one row, which appends to that
 * row's own lists and advances that row's own page. The RxBus subscription made in initViews is
 * cancelled in onDestroyView.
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
import com.jaltelor.jaltelor.data.bean.FeedItem;
import com.jaltelor.jaltelor.data.bean.MovieListResponse;
import com.jaltelor.jaltelor.data.bean.SectionListResponse;
import com.music.yizuu.data.event.PositionEvent;
import com.jaltelor.jaltelor.mvc.fragment.BaseInitialFragment;
import com.jaltelor.jaltelor.ui.adapter.FeedAdapter;
import com.jaltelor.jaltelor.ui.widget.BetterRecyclerView;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.RxBus2;
import com.jaltelor.jaltelor.util.DataConverter;
import com.jaltelor.jaltelor.util.ShareHelper;
import com.jaltelor.jaltelor.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.l;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

public class VerticalChoicesFragment extends BaseInitialFragment implements d_2, b, FeedAdapter.OnItemActionListener {
    @BindView(R.id.dBVk)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unbinder;
    @BindView(R.id.ddXd)
    BetterRecyclerView rcyv;
    @BindView(R.id.dBry)
    View ly_progress;
    @BindView(R.id.dexB)
    Button btnRetry;
    /**
     * Tab label read from the arguments; it goes to the adapter and to every DataPointReporter
     * record.
     */
    private String tabName;
    /**
     * Path passed to getPagedListByPath for every page of this tab.
     */
    private String tabUrl;
    private FeedAdapter adapter;
    /**
     * 1-based page of the tab feed: b0 raises it, e0 and retryClick reset it to 1, and a failed
     * load above page 1 steps it back so the same page is asked for again.
     */
    private int page = 1;
    private int pageSize = 30;
    /**
     * Flat row list built by addSections and handed to the adapter. It is created in initViews, so
     * it is null until then, which the RxBus handler checks.
     */
    private List<FeedItem> items;
    /**
     * Set by loadData and read only by onLazyLoad; no shown code resets it, so onLazyLoad starts
     * at most one load per instance.
     */
    private boolean loading = false;
    /**
     * Argument that asks for a load straight from onActivityCreated; loadData clears it.
     */
    private boolean forceLoad;
    /**
     * Set in onActivityCreated so that onLazyLoad cannot load before the views and arguments are
     * ready.
     */
    private boolean activityCreated = false;
    /**
     * Kept so onDestroyView can cancel the RxBus subscription; each run of initViews replaces it.
     */
    private Subscription eventSubscription;
    public static final String TAG = "wtf";
    @Override
    public void onSetupComplete() {

    }

    /**
     * Listens on RxBus2 for two kinds of event. A PositionEvent removes two consecutive rows
     * starting at its position, and the string "ShareData" rebinds every row.
     */
    public void subscribeToEvents(){
        eventSubscription = RxBus2.getInstance().toObservable().Y2(AndroidSchedulers.c()).g1(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event == null) return;
                if (event instanceof PositionEvent) {
                    PositionEvent clickEvent = (PositionEvent) event;
                    if (items == null) return;
                    // A position without a following row in the list is ignored instead of throwing.
                    if (items.size()>clickEvent.position + 1){
                        items.remove(clickEvent.position);
                        items.remove(clickEvent.position);
                    }
                } else if (TextUtils.equals(event.toString(), "ShareData")) {
                    if (adapter == null) return;
                    adapter.notifyDataSetChanged();
                }
            }
        }).H4(RxBus2.defaultSubscriber());
    }
    /**
     * Moves to the next page and fetches it without reporting a data point; if that load fails,
     * onFailure steps page back.
     */
    @Override
    public void b0(@NonNull j refreshLayout) {
        page++;
        loadData(false);
    }

    /**
     * Restarts from page 1, so the success path clears items before adding the new rows; no data
     * point is reported.
     */
    @Override
    public void e0(@NonNull j refreshLayout) {
        page = 1;
        loadData(false);
    }

    /**
     * Reads the arguments written by newInstance and builds the list views. It loads at once only
     * if forceLoad was passed; otherwise the first load waits for onLazyLoad.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!org.greenrobot.eventbus.c.f().o(this)) {
            org.greenrobot.eventbus.c.f().v(this);
        }
        activityCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean("forceLoad");
            tabName = getArguments().getString("tabName");
            tabUrl = getArguments().getString("tabUrl");
        }
        // initViews needs the views bound in onCreateView and must run before loadData, whose
        // callbacks add to items and use the adapter.
        initViews();
        if (forceLoad){
            loadData(true);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.g10vertical_choices, container, false);
        unbinder = ButterKnife.f(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Cancels the RxBus subscription and nulls it, so a recreated view can subscribe again through
     * initViews.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        org.greenrobot.eventbus.c.f().A(this);
        if (eventSubscription != null) {
            eventSubscription.unsubscribe();
            eventSubscription = null;
        }
    }

    /**
     * Acts only when both this fragment and its parent are user-visible. getParentFragment() is
     * dereferenced without a check, so the fragment must sit inside another fragment. On
     * "DOUBLE_CLICK_REFRESH" it scrolls the list to the top and calls X() on smartRefreshLayout.
     */
    @l
    public void onEvent(String event) {
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(event, "DOUBLE_CLICK_REFRESH")) {
                // rcyv is set to null when the view binding is unbound, so this check covers
                // events that arrive after that.
                if (rcyv != null) {
                    rcyv.scrollToPosition(0);
                    smartRefreshLayout.X();
                }
            }
        }
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads the next batch for one row and picks the request by videoType. "startype" appends
     * converted stars to bannerData; "mtype", "ys" and "tttype" append to featureData; any other
     * videoType sends no request. item.page and item.filter_no are sent as they are, with batches
     * of 9, or 4 for "ys".
     */
    @Override
    public void onMoreRequested(final FeedItem item, final int position) {
        Log.d(TAG, "Start Time" + System.currentTimeMillis());
        if (TextUtils.equals(item.videoType, "startype")) {
            //追加加载更多的 star
            MusicApi.getShowStarListMore(item.page, 9, item.mlist_id, item.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String message) {
                    MovieListResponse response = JsonUtil.fromJson(message, MovieListResponse.class);
                    if (response == null || response.getData() == null) return;
                    // item.page advances only after a parsed response, so a failed or unparsable
                    // reply asks for the same page next time.
                    item.page++;
                    List<SectionListResponse.DataBeanX.DataBean.Movies20Bean> stars = response.getData().getStars_info();
                    // An empty batch sets moreflag to "0" and rebinds the row at position.
                    if (stars.size() == 0) {
                        item.moreflag = "0";
                        adapter.notifyItemChanged(position);
                        return;
                    }
                    item.bannerData.addAll(DataConverter.toDataBeans(stars));
                    // Stops further requests once the held entries match the server total. For
                    // example, with total 20 and 9 held, a batch of 9 gives 18 and moreflag stays;
                    // a later batch of 2 gives 20 and moreflag becomes "0".
                    if (response.getData().getTotal() == item.bannerData.size()) {
                        item.moreflag = "0";
                    }
                    adapter.notifyItemChanged(position);
                }

                // On failure only the row is rebound; item.page and the row's data stay as they
                // were.
                @Override
                public void onFailure(int code, String message) {
                    if (adapter == null) return;
                    adapter.notifyItemChanged(position);
                }
            });
        } else if (TextUtils.equals(item.videoType, "mtype") && TextUtils.equals(item.mlist_id, "1")) {
            MusicApi.getShowTrendingMore(item.page, 9, item.mlist_id, item.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String message) {
                    Log.d(TAG, "End Time" + System.currentTimeMillis());
                    MovieListResponse response = JsonUtil.fromJson(message, MovieListResponse.class);
                    if (response == null || response.getData() == null) return;
                    item.page++;
                    List<SectionListResponse.DataBeanX.DataBean.Movies20Bean> movies = response.getData().getMovies_info();
                    if (movies.size() == 0) {
                        item.moreflag = "0";
                        adapter.notifyItemChanged(position);
                        return;
                    }
                    item.featureData.addAll(movies);
                    if (response.getData().getTotal() == item.featureData.size()) {
                        item.moreflag = "0";
                    }
                    adapter.notifyItemChanged(position);
                }

                @Override
                public void onFailure(int code, String message) {
                    if (adapter == null) return;
                    adapter.notifyItemChanged(position);
                }
            });
        } else if (TextUtils.equals(item.videoType, "mtype")) {
            MusicApi.getShowMlistMore(item.page, 9, item.mlist_id, item.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String message) {
                    Log.d(TAG, "End Time" + System.currentTimeMillis());
                    MovieListResponse response = JsonUtil.fromJson(message, MovieListResponse.class);
                    if (response == null || response.getData() == null) return;
                    item.page++;
                    List<SectionListResponse.DataBeanX.DataBean.Movies20Bean> movies = response.getData().getMovies_info();
                    if (movies.size() == 0) {
                        item.moreflag = "0";
                        adapter.notifyItemChanged(position);
                        return;
                    }
                    item.featureData.addAll(movies);
                    if (response.getData().getTotal() == item.featureData.size()) {
                        item.moreflag = "0";
                    }
                    adapter.notifyItemChanged(position);
                }

                @Override
                public void onFailure(int code, String message) {
                    if (adapter == null) return;
                    adapter.notifyItemChanged(position);
                }
            });
        } else if (TextUtils.equals(item.videoType, "ys")) {
            // Uses batches of 4 rather than 9.
            MusicApi.getShowYtlistMore(item.page, 4, item.mlist_id, item.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String message) {
                    Log.d(TAG, "End Time" + System.currentTimeMillis());
                    MovieListResponse response = JsonUtil.fromJson(message, MovieListResponse.class);
                    if (response == null || response.getData() == null) return;
                    item.page++;
                    List<SectionListResponse.DataBeanX.DataBean.Movies20Bean> movies = response.getData().getMovies_info();
                    if (movies.size() == 0) {
                        item.moreflag = "0";
                        adapter.notifyItemChanged(position);
                        return;
                    }
                    item.featureData.addAll(movies);
                    if (response.getData().getTotal() == item.featureData.size()) {
                        item.moreflag = "0";
                    }
                    adapter.notifyItemChanged(position);
                }

                @Override
                public void onFailure(int code, String message) {
                    if (adapter == null) return;
                    adapter.notifyItemChanged(position);
                }
            });
        } else if (TextUtils.equals(item.videoType, "tttype")) {
            MusicApi.getShowTtlistMore(item.page, 9, item.mlist_id, item.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String message) {
                    MovieListResponse response = JsonUtil.fromJson(message, MovieListResponse.class);
                    if (response == null || response.getData() == null) return;
                    item.page++;
                    // Reads getTvshow_info rather than getMovies_info.
                    List<SectionListResponse.DataBeanX.DataBean.Movies20Bean> movies = response.getData().getTvshow_info();
                    if (movies.size() == 0) {
                        item.moreflag = "0";
                        adapter.notifyItemChanged(position);
                        return;
                    }
                    item.featureData.addAll(movies);
                    if (response.getData().getTotal() == item.featureData.size()) {
                        item.moreflag = "0";
                    }
                    adapter.notifyItemChanged(position);
                }

                @Override
                public void onFailure(int code, String message) {
                    if (adapter == null) return;
                    adapter.notifyItemChanged(position);
                }
            });
        }
    }

    /**
     * Runs only after onActivityCreated and only while no load has been started. It reports a data
     * point and requests the current page.
     */
    @Override
    protected void onLazyLoad() {
        if (activityCreated) {
            if (!loading) {
                loadData(true);
            }
        }
    }

    /**
     * Must run after view binding, since it dereferences smartRefreshLayout and rcyv. It also
     * subscribes to RxBus again and replaces items with an empty list.
     */
    private void initViews() {
        subscribeToEvents();
        items = new ArrayList<>();
        smartRefreshLayout.i0(this);
        smartRefreshLayout.e0(this);
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen row views instead of recycling them, and gives this list its
        // own view pool.
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context);
        rcyv.setLayoutManager(gridLayoutManager);
        adapter = new FeedAdapter(context, 0, tabName);
        adapter.setListener(this);
        rcyv.setAdapter(adapter);
    }

    /**
     * Fetches the current page from tabUrl. When report is true (first, lazy and retry loads), it
     * sends one DataPointReporter record per outcome with the elapsed milliseconds as text; a
     * reply after 850 ms sends "850". Content is reported as "1" and an empty result as "3".
     */
    private void loadData(final boolean report) {
        loading = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        final long startTime = System.currentTimeMillis();
        MusicApi.getPagedListByPath(tabUrl, page, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(int code, String message) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                ly_progress.setVisibility(View.GONE);
                finishRefreshing();
                finishLoading(true);
                // items is cleared on page 1 before parsing, so an empty or unparsable first page
                // leaves items empty without calling updateList.
                if (page == 1) {
                    items.clear();
                }
                SectionListResponse response = JsonUtil.fromJson(message, SectionListResponse.class);
                // Empty, null or unparsable data goes through finishLoading(false), which adds the
                // a(true) call after the finishLoading(true) made above.
                if (response == null || response.getData() == null || response.getData().size()<=0) {
                    finishLoading(false);
                    if (report) {//report data point
                        DataPointReporter.reportLoadResult("3", "", tabName, duration + "");
                    }

                } else {
                    if (report) {
                        DataPointReporter.reportLoadResult("1", "", tabName, duration + "");
                    }
                    addSections(response);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (report) {
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    // Code -2 is reported as "2" without the message; every other failure code is
                    // reported as "4" with the message.
                    if (code==-2){
                        DataPointReporter.reportLoadResult("2", "", tabName, duration + "");
                    }else {
                        DataPointReporter.reportLoadResult("4", message, tabName, duration + "");
                    }
                }
                Log.d("xxxutils", message);
                // Undoes the page++ from b0 so the next attempt asks for the same page. If page 3
                // fails, page drops back to 2, and the next b0 requests 3 again.
                if (page > 1) {
                    page--;
                }
                ly_progress.setVisibility(View.GONE);
                finishRefreshing();
                finishLoading(true);
                // btnRetry is null once the binding is unbound, so the retry button is shown only
                // while the views are bound.
                if (btnRetry!=null){
                    btnRetry.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Appends one page of sections to items. On page 1 a non-empty shortcut list first adds a type
     * 11 row. A "banner" section becomes a type 4 row inserted at index 0, above everything
     * including the shortcut row. Every other section that is not skipped gives a type 3 title row
     * and a type 0 content row.
     */
    private void addSections(SectionListResponse response) {
        if (page == 1 && (response.getShortcut() != null && response.getShortcut().size() > 0)) {
            FeedItem smallTags = new FeedItem();
            smallTags.type = 11;
            smallTags.smallTagsData = response.getShortcut();
            items.add(smallTags);
        }
        for (int i = 0; i < response.getData().size(); i++) {
            SectionListResponse.DataBeanX section = response.getData().get(i);
            if (TextUtils.equals(section.getSecname(), "banner")) {
                FeedItem item = new FeedItem();
                item.type = 4;
                item.videoType = section.getInfo_type();
                item.data_type = section.getData_type();
                item.secname = section.getSecname();
                item.secdisplayname = section.getName();
                item.bannerData = section.getData();
                items.add(0, item);//upper
            } else {
                // sections of data type "4" are hidden when CLOSE_18_MOVIE is set
                if (PrefsHelper.getBoolean(context, "CLOSE_18_MOVIE", false) && TextUtils.equals(section.getData_type(), "4")){
                    continue;
                }
                // Sections of data type "7" get a content row but no title row.
                if (!TextUtils.equals("7", section.getData_type())){
                    FeedItem title = new FeedItem();
                    title.type = 3;
                    title.mlist_id = section.getPlaylist_key();
                    title.videoType = section.getInfo_type();
                    title.data_type = section.getData_type();
                    title.secdisplayname = section.getName();
                    title.secname = section.getSecname();
                    title.open_mode = section.getOpen_mode();
                    if (TextUtils.equals("1", section.getSeeall())) {
                        title.moreTitle = section.getSeeall_value();
                    }
                    items.add(title);
                }
                FeedItem item = new FeedItem();
                item.type = 0;
                item.total = section.getTotal();
                item.cover = section.getCover();
                item.open_mode = section.getOpen_mode();
                item.mlist_id = section.getPlaylist_key();
                item.secdisplayname = section.getName();
                item.secname = section.getSecname();
                item.videoType = section.getInfo_type();
                if (TextUtils.equals("1", section.getSeeall())) {
                    item.moreTitle = section.getSeeall_value();
                }
                item.display_type = section.getDisplay_type();
                item.data_type = section.getData_type();
                // Content comes from the first data entry, and tvshow_info is preferred over
                // movies_20. filter_no records how many entries came with the page;
                // onMoreRequested later sends it as filter_no.
                if (section.getData() != null && section.getData().size()>0) {
                    if (section.getData().get(0).getTvshow_info() != null && section.getData().get(0).getTvshow_info().size()>0) {
                        item.featureData = section.getData().get(0).getTvshow_info();
                        item.filter_no = item.featureData.size();
                    } else if (section.getData().get(0).getMovies_20() != null && section.getData().get(0).getMovies_20().size()>0) {
                        item.featureData = section.getData().get(0).getMovies_20();
                        item.filter_no = item.featureData.size();
                    }
                }
                // Data type "5" also stores the raw section data as bannerData, and its size then
                // replaces filter_no.
                if (TextUtils.equals(section.getData_type(), "5")) {//banner
                    item.bannerData = section.getData();
                    if (item.bannerData != null) {
                        item.filter_no = item.bannerData.size();
                    }
                }
                item.moreflag = section.getMoreflag();
                items.add(item);
                // On page 1, one type 2 spacer follows the content row of the section at index 1
                // when there are two or more sections, or of the only section when there is one.
                // If index 1 is a banner or a skipped section, no spacer is added.
                if (page == 1) {
                    if (response.getData().size() >= 2 && i == 1) {
                        FeedItem space = new FeedItem();
                        space.type = 2;
                        items.add(space);
                    } else if (response.getData().size() < 2) {
                        if (response.getData().size() - 1 == i) {
                            FeedItem space = new FeedItem();
                            space.type = 2;
                            items.add(space);
                        }
                    }
                }
            }
        }
        // Called only for page 1 responses that held sections, since empty responses never reach
        // addSections.
        if (page==1){
            ShareHelper.onFirstPageLoaded(getContext());
        }
        updateList();
    }

    /**
     * Runs after every page that held sections: the whole list goes to the adapter and all rows
     * are rebound, not only the new ones.
     */
    private void updateList() {
        adapter.setItems(items);
        rcyv.scrollBy(0,1);
        adapter.notifyDataSetChanged();
    }

    /**
     * Calls N() on the layout every time and also a(true) when enable is false; it does nothing
     * once the layout is unbound.
     */
    private void finishLoading(boolean enable) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.N();
            if (!enable) {
                smartRefreshLayout.a(true);
            }
        }
    }

    private void finishRefreshing() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.p();
        }
    }

    /**
     * Stores the three values under the keys that onActivityCreated reads back, so the keys in
     * both places must match.
     */
    public static VerticalChoicesFragment newInstance(String tabUrl, boolean forceLoad, String tabName) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("forceLoad", forceLoad);
        bundle.putString("tabName", tabName);
        bundle.putString("tabUrl", tabUrl);
        VerticalChoicesFragment fragWithInitData = new VerticalChoicesFragment();
        fragWithInitData.setArguments(bundle);
        return fragWithInitData;
    }
    /**
     * Restarts from page 1 and reports the result, unlike e0, which reloads page 1 without
     * reporting.
     */
    @OnClick(R.id.dexB)
    public void retryClick(){
        page = 1;
        loadData(true);
    }
}
