/*
 * Shows one feature tab as a paged list of mixed rows. It fetches JSON pages from the tab's path,
 * flattens each section into row beans in movieTabList, and hands that list to the adapter.
 * Arguments from newInstance are read in onActivityCreated, which builds the RecyclerView before
 * any load can start. Loads come from forceLoad, lazy loading, pull-to-refresh, load-more, retry
 * or a "DOUBLE_CLICK_REFRESH" EventBus string, and the shared page counter decides whether a
 * response replaces the list or extends it. A "more" click on a row fetches extra items into that
 * row's bean and redraws only its position, while RxBus events can remove rows or force a full
 * redraw.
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

import com.music.yizuu.data.bean.ShowDetail;
import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.data.bean.wwbtech_MovieTabBean;
import com.music.yizuu.data.event.PositionEvent;
import com.jaltelor.jaltelor.mvc.fragment.BaseInitialFragment;
import com.music.yizuu.ui.adapter.wwtech_MovieMixTVAdapter;
import com.music.yizuu.util.ListUtils;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.ShareUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.shapps.mintubeapp.utils.RxBus;
import com.jaltelor.jaltelor.R;

import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscription;

/**
 * Implements the refresh and load-more listeners for the pull layout, and the adapter's click
 * listener so that row "more" clicks come back to onMovieItemClick.
 */
public class wwtech_CommonFeatureFragment extends BaseInitialFragment implements OnLoadMoreListener, OnRefreshListener, wwtech_MovieMixTVAdapter.ItemClickListener {

    /**
     * The four bound views below are filled by the generated binding in onCreateView; the retry
     * button's id is also the one wired to retryClick.
     */
    @BindView(R.id.djqA)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dgXX)
    RecyclerView rcyv;
    @BindView(R.id.dbuG)
    View ly_progress;
    @BindView(R.id.chip_group)
    Button btnRetry;

    /**
     * Holds the binding created in onCreateView.
     */
    Unbinder unbinder;
    private wwtech_MovieMixTVAdapter adapter;
    /**
     * The 1-based page to request next. Refresh and retry reset it to 1, load-more increments it,
     * and a failed later page decrements it again so the same page is requested on the next
     * load-more.
     */
    private int page = 1;
    /**
     * Page size sent with every tab request.
     */
    private int pageSize = 30;
    /**
     * Set by loadData; onLazyLoad checks it so a lazy load only starts if no load has begun in
     * this fragment.
     */
    private boolean loading = false;
    /**
     * Flattened rows handed to the adapter. It is created in initRecyclerView and cleared only
     * when a page-1 request succeeds.
     */
    private List<wwbtech_MovieTabBean> movieTabList;
    /**
     * Read from the arguments; when true, onActivityCreated loads at once instead of waiting for
     * onLazyLoad. loadData clears it.
     */
    private boolean forceLoad;
    private String tabName;
    /**
     * Becomes true in onActivityCreated, so onLazyLoad cannot load before the views and the list
     * exist.
     */
    private boolean created = false;
    private String tabUrl;
    public static final String TAG = "wtf";
    /**
     * Kept so onDestroyView can end the RxBus subscription made in initRecyclerView.
     */
    private Subscription rxBusSubscription;

    /**
     * Turns one response page into rows and then redraws. Row types are 11 for shortcut tags, 4
     * for a banner, 3 for a section header, 0 for section content and 2 for a marker row on the
     * first page. When the CLOSE_18_MOVIE preference is true, sections with data_type "4" add no
     * rows.
     */
    private void populateList(wwbtech_FeatureMovieBean featureMovieBean){
        // The shortcut row is added only on page 1 when the shortcut list is non-empty; the list
        // was just cleared, so this row comes first among the appended rows.
        if (page == 1 && featureMovieBean.getShortcut() != null && featureMovieBean.getShortcut().size() > 0){
            wwbtech_MovieTabBean movieTabBean = new wwbtech_MovieTabBean();
            movieTabBean.type = 11;
            movieTabBean.smallTagsData = featureMovieBean.getShortcut();
            movieTabList.add(movieTabBean);
        }
        for (int i=0; i < featureMovieBean.getData().size(); i++) {
            wwbtech_FeatureMovieBean.DataBeanX dataBeanX = featureMovieBean.getData().get(i);
            if (TextUtils.equals(dataBeanX.getSecname(), "banner")){
                wwbtech_MovieTabBean movieTabBean = new wwbtech_MovieTabBean();
                movieTabBean.type = 4;
                movieTabBean.videoType = dataBeanX.getInfo_type();
                movieTabBean.data_type = dataBeanX.getData_type();
                movieTabBean.secname = dataBeanX.getSecname();
                movieTabBean.secdisplayname = dataBeanX.getName();
                movieTabBean.bannerData = dataBeanX.getData();
                // Banners are inserted at index 0 rather than appended. If the shortcut row and
                // two section rows are already present, the banner becomes row 0 and those rows
                // shift to 1 to 3.
                movieTabList.add(0, movieTabBean);
            }else{
                // The empty branch drops the section; the preference defaults to false when unset.
                if (PrefUtil.getBoolean(context,"CLOSE_18_MOVIE",false) && TextUtils.equals(dataBeanX.getData_type(), "4")){

                }else {
                    // Every kept non-banner section gets a header row, except those with data_type
                    // "7", which get only their content row.
                    if (!TextUtils.equals("7", dataBeanX.getData_type())){
                        wwbtech_MovieTabBean movieTabBean = new wwbtech_MovieTabBean();
                        movieTabBean.type = 3;
                        movieTabBean.mlist_id = dataBeanX.getPlaylist_key();
                        movieTabBean.videoType = dataBeanX.getInfo_type();
                        movieTabBean.data_type = dataBeanX.getData_type();
                        movieTabBean.secdisplayname = dataBeanX.getName();
                        movieTabBean.secname = dataBeanX.getSecname();
                        movieTabBean.open_mode = dataBeanX.getOpen_mode();
                        if (TextUtils.equals("1", dataBeanX.getSeeall())){
                            movieTabBean.moreTitle = dataBeanX.getSeeall_value();
                        }
                        movieTabList.add(movieTabBean);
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
                    if (TextUtils.equals("1", dataBeanX.getSeeall())){
                        movieTabBean.moreTitle = dataBeanX.getSeeall_value();
                    }
                    movieTabBean.display_type = dataBeanX.getDisplay_type();
                    movieTabBean.data_type = dataBeanX.getData_type();
                    // featureData takes the first entry's tvshow_info if it is non-empty,
                    // otherwise movies_20. filter_no records how many items the row starts with,
                    // and onMovieItemClick later sends it with each "more" request.
                    if (dataBeanX.getData() != null && dataBeanX.getData().size() > 0){
                        if (dataBeanX.getData().get(0).getTvshow_info() != null && dataBeanX.getData().get(0).getTvshow_info().size() > 0){
                            movieTabBean.featureData = dataBeanX.getData().get(0).getTvshow_info();
                            movieTabBean.filter_no = movieTabBean.featureData.size();
                        }else if (dataBeanX.getData().get(0).getMovies_20() != null && dataBeanX.getData().get(0).getMovies_20().size() > 0){
                            movieTabBean.featureData = dataBeanX.getData().get(0).getMovies_20();
                            movieTabBean.filter_no = movieTabBean.featureData.size();
                        }
                    }
                    // For data_type "5" the whole data list becomes bannerData, and filter_no is
                    // overwritten with that list's size.
                    if (TextUtils.equals(dataBeanX.getData_type(), "5")){
                        movieTabBean.bannerData = dataBeanX.getData();
                        if (movieTabBean.bannerData != null)movieTabBean.filter_no = movieTabBean.bannerData.size();
                    }
                    movieTabBean.moreflag = dataBeanX.getMoreflag();
                    movieTabList.add(movieTabBean);
                    // On page 1 a marker row follows the content row of the section at index 1
                    // when there are at least two sections, or follows the only section when there
                    // is one. With five sections it comes after section 1's content. If section 1
                    // is a banner or is dropped, no marker is added.
                    if (page == 1) {
                        if (featureMovieBean.getData().size() >= 2 && i == 1) {
                            wwbtech_MovieTabBean movieTabBean1 = new wwbtech_MovieTabBean();
                            movieTabBean1.type = 2;
                            movieTabList.add(movieTabBean1);
                        }else if (featureMovieBean.getData().size() < 2 && featureMovieBean.getData().size() - 1 == i) {
                            wwbtech_MovieTabBean movieTabBean1 = new wwbtech_MovieTabBean();
                            movieTabBean1.type = 2;
                            movieTabList.add(movieTabBean1);
                        }
                    }
                }
            }
        }
        // The invite status is checked once per first page, that is, on the initial load, a
        // refresh or a retry.
        if (page == 1) {
            ShareUtil.checkInviteStatus(getContext());
        }
        refreshAdapter();
    }

    /**
     * Ends the refresh animation. Passing false also marks that there is no more data, which stops
     * the load-more gesture; success calls this with true first and then with false when the
     * response is empty.
     */
    private void finishLoading(boolean loadmore){
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            if (!loadmore){
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * Ends the load-more animation.
     */
    private void stopRefreshing(){
        if (smartRefreshLayout != null) smartRefreshLayout.finishLoadMore();
    }

    /**
     * Needs the views bound in onCreateView, so it runs from onActivityCreated. It subscribes to
     * RxBus, creates the row list and wires both listeners before the adapter is attached.
     */
    private void initRecyclerView() {
        subscribeToRxBus();
        movieTabList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen rows cached without rebinding, and gives the list its own
        // view pool that no other RecyclerView shares.
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rcyv.setLayoutManager(linearLayoutManager);
        adapter = new wwtech_MovieMixTVAdapter(context, 0, tabName);
        adapter.setItemListener(this);
        rcyv.setAdapter(adapter);

    }

    private void loadData() {
        // Marks a load as started, shows the progress view and hides retry until the result
        // arrives.
        loading = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // The page counter is shared by pull-to-load (onLoadMore), refresh (onRefresh) and retry, and each sets
        // it before calling here.
        MusicApi.getSpPagedByPath(tabUrl, page, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(int code, String message) {
                // Any successful response ends both animations before the body is parsed.
                ly_progress.setVisibility(View.GONE);
                stopRefreshing();
                finishLoading(true);
                // Old rows are cleared only after a page-1 request succeeds, so a failed refresh
                // leaves the previous list in place.
                if (page == 1) movieTabList.clear();
                wwbtech_FeatureMovieBean featureMovieBean = JsonUtil.fromJson(message, wwbtech_FeatureMovieBean.class);
                // A body that fails to parse, or that has null or empty data, marks the end of
                // paging, and no rows are added.
                if (featureMovieBean != null && featureMovieBean.getData() != null  && featureMovieBean.getData().size() > 0){
                    populateList(featureMovieBean);
                }else {
                    finishLoading(false);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                Log.d("xxxutils", message);
                // Undoes the increment made in onLoadMore. If page 3 fails, page goes back to 2
                // and the next load-more asks for 3 again; a failed page 1 stays at 1.
                if (page > 1) page--;
                ly_progress.setVisibility(View.GONE);
                stopRefreshing();
                finishLoading(true);
                // Shows the retry button; retryClick restarts from page 1.
                if (btnRetry != null) btnRetry.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Stores the three values under keys that onActivityCreated reads back, so they come from the
     * fragment's arguments rather than from constructor fields.
     */
    public static wwtech_CommonFeatureFragment newInstance(String tabUrl, boolean forceLoad, String tabName) {
        Bundle args = new Bundle();
        args.putBoolean("forceLoad", forceLoad);
        args.putString("tabName", tabName);
        args.putString("tabUrl", tabUrl);
        wwtech_CommonFeatureFragment fragment = new wwtech_CommonFeatureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Refresh adapter.
     */
    private void refreshAdapter() {
        // Passes the whole row list on every page and then redraws every row, instead of notifying
        // only the inserted range.
        adapter.setItems(movieTabList);
        rcyv.scrollBy(0, 1);
        adapter.notifyDataSetChanged();
    }

    /**
     * Subscribe to RX Bus.
     */
    public void subscribeToRxBus() {
        // Events are delivered on the main thread, so the row list and the adapter are only
        // touched from the UI thread.
        rxBusSubscription = RxBus.getInstance()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {

                    @Override
                    public void call(Object event) {
                        if (event != null) {
                            if (event instanceof PositionEvent){
                                PositionEvent positionEvent = (PositionEvent) event;
                                // Removes the row at the event's position and then the row that
                                // shifts into that index, when there is one. For position 3 in a
                                // 10-row list, the original rows 3 and 4 are removed and 8 rows
                                // remain.
                                if (movieTabList != null && movieTabList.size() > positionEvent.position){
                                    movieTabList.remove(positionEvent.position);
                                    if (movieTabList.size() > positionEvent.position) movieTabList.remove(positionEvent.position);
                                }
                            }else if (TextUtils.equals(event.toString(), "ShareData")){
                                if (adapter != null){
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }).subscribe(RxBus.defaultSubscriber());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter is incremented before the request; onFailure in loadData rolls it back if
        // the request fails.
        page++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes a successful response replace the list instead of appending to it.
        page = 1;
        loadData();
    }

    @Override
    public void onMovieItemClick(wwbtech_MovieTabBean movieTabBean, int position) {
        Log.d(TAG, "Start Time" + System.currentTimeMillis());
        if (TextUtils.equals(movieTabBean.videoType, "startype")){//明星
            MusicApi.getShowStarListMore(movieTabBean.page, 9, movieTabBean.mlist_id,movieTabBean.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String message) {
                    ShowDetail showDetail = JsonUtil.fromJson(message, ShowDetail.class);
                    if (showDetail != null && showDetail.getData() != null){
                        movieTabBean.page++;
                        List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> bannerData = showDetail.getData().getStarMovies();
                        // An empty page ends paging for this row, and the row is redrawn without
                        // appending anything.
                        if (bannerData.size() == 0){
                            movieTabBean.moreflag = "0";
                            adapter.notifyItemChanged(position);
                            return;
                        }
                        // Star results are converted with ListUtils.toDataBeanList and appended to
                        // bannerData, not featureData.
                        movieTabBean.bannerData.addAll(ListUtils.toDataBeanList(bannerData));
                        // Paging ends only on exact equality. With a total of 20, nine items, then
                        // nine more gives 18, and a final two gives 20, which sets moreflag to
                        // "0".
                        if (showDetail.getData().getTotal() == movieTabBean.bannerData.size()){
                            movieTabBean.moreflag = "0";
                        }
                        adapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    // A failure redraws the row without changing its page, so the same page is
                    // requested on the next click.
                    if (adapter != null) adapter.notifyItemChanged(position);
                }
            });
        }else if (TextUtils.equals(movieTabBean.videoType, "mtype") && TextUtils.equals(movieTabBean.mlist_id, "1")){//电影
            MusicApi.getShowTrendingMore(movieTabBean.page, 9, movieTabBean.mlist_id,movieTabBean.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String message) {
                    Log.d(TAG, "End Time" + System.currentTimeMillis());
                    ShowDetail showDetail = JsonUtil.fromJson(message, ShowDetail.class);
                    if (showDetail != null && showDetail.getData() != null){
                        movieTabBean.page++;
                        List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> featureData = showDetail.getData().getMovies();
                        if (featureData.size() == 0){
                            movieTabBean.moreflag = "0";
                            adapter.notifyItemChanged(position);
                            return;
                        }
                        // Results are appended to the featureData list chosen in populateList, and
                        // the row is compared against the server total.
                        movieTabBean.featureData.addAll(featureData);
                        if (showDetail.getData().getTotal() == movieTabBean.featureData.size()){
                            movieTabBean.moreflag = "0";
                        }
                        adapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (adapter != null) adapter.notifyItemChanged(position);
                }
            });
        }else if (TextUtils.equals(movieTabBean.videoType, "mtype")){//电影
            MusicApi.getShowMlistMore(movieTabBean.page, 9, movieTabBean.mlist_id,movieTabBean.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String message) {
                    Log.d(TAG, "End Time" + System.currentTimeMillis());
                    ShowDetail showDetail = JsonUtil.fromJson(message, ShowDetail.class);
                    if (showDetail != null && showDetail.getData() != null){
                        movieTabBean.page++;
                        List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> featureData = showDetail.getData().getMovies();
                        if (featureData.size() == 0){
                            movieTabBean.moreflag = "0";
                            adapter.notifyItemChanged(position);
                            return;
                        }
                        movieTabBean.featureData.addAll(featureData);
                        if (showDetail.getData().getTotal() == movieTabBean.featureData.size()){
                            movieTabBean.moreflag = "0";
                        }
                        adapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (adapter != null) adapter.notifyItemChanged(position);
                }
            });
        }else if (TextUtils.equals(movieTabBean.videoType, "ys")){
            // The "ys" rows request four items per page, while the other branches request nine.
            MusicApi.getShowYtlistMore(movieTabBean.page, 4, movieTabBean.mlist_id,movieTabBean.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String message) {
                    Log.d(TAG, "End Time" + System.currentTimeMillis());
                    ShowDetail showDetail = JsonUtil.fromJson(message, ShowDetail.class);
                    if (showDetail != null && showDetail.getData() != null){
                        movieTabBean.page++;
                        List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> featureData = showDetail.getData().getMovies();
                        if (featureData.size() == 0){
                            movieTabBean.moreflag = "0";
                            adapter.notifyItemChanged(position);
                            return;
                        }
                        movieTabBean.featureData.addAll(featureData);
                        if (showDetail.getData().getTotal() == movieTabBean.featureData.size()){
                            movieTabBean.moreflag = "0";
                        }
                        adapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (adapter != null) adapter.notifyItemChanged(position);
                }
            });
        }else if (TextUtils.equals(movieTabBean.videoType, "tttype")){
            MusicApi.getShowTtlistMore(movieTabBean.page, 9, movieTabBean.mlist_id,movieTabBean.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String message) {
                    ShowDetail showDetail = JsonUtil.fromJson(message, ShowDetail.class);
                    if (showDetail != null && showDetail.getData() != null){
                        movieTabBean.page++;
                        // The "tttype" rows read their items from getTtMovies instead of
                        // getMovies.
                        List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> featureData = showDetail.getData().getTtMovies();
                        if (featureData.size() == 0){
                            movieTabBean.moreflag = "0";
                            adapter.notifyItemChanged(position);
                            return;
                        }
                        movieTabBean.featureData.addAll(featureData);
                        if (showDetail.getData().getTotal() == movieTabBean.featureData.size()){
                            movieTabBean.moreflag = "0";
                        }
                        adapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (adapter != null) adapter.notifyItemChanged(position);
                }
            });
        }
    }

    @Override
    public void onInvisible() {

    }

    /**
     * The isRegistered guard keeps EventBus from registering this fragment twice. initRecyclerView
     * must run before loadData, because loadData and its callbacks use the bound views and the row
     * list.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        created = true;
        if (getArguments() != null){
            forceLoad = getArguments().getBoolean("forceLoad");
            tabName = getArguments().getString("tabName");
            tabUrl = getArguments().getString("tabUrl");
        }
        initRecyclerView();
        if (forceLoad){
            loadData();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the layout's views to the annotated fields; onActivityCreated, which runs later in
        // the fragment lifecycle, depends on them.
        View view = inflater.inflate(R.layout.i4cudgel_outsider, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Stops both event sources when the view goes. If the view is recreated, onActivityCreated
     * registers with EventBus again and initRecyclerView subscribes to RxBus again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (rxBusSubscription != null) rxBusSubscription.unsubscribe();
    }

    /**
     * Acts only when both this fragment and its parent are visible to the user. It scrolls to the
     * top and triggers a refresh, which reaches onRefresh and reloads page 1.
     */
    @Subscribe
    public void onEvent(String message) {
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint() && TextUtils.equals(message, "DOUBLE_CLICK_REFRESH")){
            if (rcyv != null) {
                rcyv.scrollToPosition(0);
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads only after onActivityCreated has run and only if no load has started yet.
     */
    @Override
    protected void onLazyLoad() {
        if (created && !loading){
            loadData();
        }
    }

    @OnClick(R.id.chip_group)
    public void retryClick(){
        page = 1;
        loadData();
    }
}
