/*
 * Shows a three-column grid of review items fetched by MusicApi.getTrailer, and toggles a progress
 * view, a retry button and an empty-state view around each request. onActivityCreated builds the
 * grid and fires the first load. Pull-to-refresh and the retry button reset pageNumber to 1,
 * onLoadMore increments it, and all of them call loadReviews. Each successful response is parsed
 * into wwbtech_MainMovieReviewBean and appended to allReviews, which is cleared first when
 * pageNumber is 1. refreshAdapter then pushes that list with the latest cursor to the adapter,
 * while filterReviews, called by the parent tab fragment, shows a title-filtered copy without
 * touching allReviews.
 */
package com.music.yizuu.ui.x;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.music.yizuu.data.bean.wwbtech_MainMovieReviewBean;
import com.jaltelor.jaltelor.mvc.fragment.BaseInitialFragment;
import com.music.yizuu.util.PrefsUtil;
import com.music.yizuu.util.AppContextHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.jaltelor.jaltelor.R;

import app.api.request.ResultCallback;
import app.api.request.MusicApi;
import com.jaltelor.jaltelor.core.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows TV show items from MusicApi in a three-column grid. onLoadMore and onRefresh below drive paging, and
 * initRecyclerView registers this fragment on the refresh layout.
 */
public class wwtech_ExamineMainTVFragment extends BaseInitialFragment implements OnLoadMoreListener, OnRefreshListener {

    private wwtech_ExamineMainMovieAdapter movieAdapter;

    /**
     * Every item received since the last page-1 load; the unfiltered source both for the grid and
     * for filterReviews.
     */
    private List<wwbtech_MainMovieReviewBean.ReviewItem> allReviews;

    /**
     * Taken from the "source" preference in onActivityCreated; stays null when the stored value is
     * empty.
     */
    private String source;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView rcyv;

    @BindView(R.id.ly_progress)
    View ly_progress;

    /**
     * Bound to the chip_group id and clicked through retryClick; it is hidden at the start of each
     * request and shown again only when a request fails.
     */
    @BindView(R.id.chip_group)
    Button btnRetry;

    @BindView(R.id.ly_no_data)
    View ly_no_data;

    /**
     * Cursor from the last non-empty response, handed to the adapter with every data update.
     */
    private String cursor;

    /**
     * 1 means the next response replaces allReviews and may show the empty view; any higher value
     * appends instead.
     */
    private int pageNumber = 1;
    private int pageSize = 30;

    private boolean closeClicked = false;

    @BindView(R.id.ll_adcontainer)
    LinearLayout ll_adcontainer;

    @BindView(R.id.tt_bu_img)
    TextView tv_progress;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    /**
     * Ends the refresh animation; with empty false it also tells the layout that no further pages
     * exist. The null check guards against the bound view being null.
     */
    private void finishRefreshing(boolean empty) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            if (!empty) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    private void initRecyclerView() {
        allReviews = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // Pull-up load-more is switched off, so the layout does not call onLoadMore while this
        // setting stands; only pull-to-refresh is active.
        smartRefreshLayout.setEnableLoadMore(false);


        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        //设置嵌套滑动
        rcyv.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen item views cached, so scrolling back does not rebind them.
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rcyv.setLayoutManager(gridLayoutManager);
        movieAdapter = new wwtech_ExamineMainMovieAdapter(context);
        rcyv.setAdapter(movieAdapter);

        // The close icon only sets closeClicked.
        iv_close.setOnClickListener(i -> {
            closeClicked = true;
        });

    }

    /**
     * Shows progress and hides retry, then requests data; both callback paths hide progress again
     * and stop any refresh or load-more animation.
     */
    private void loadReviews() {
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        MusicApi.getTrailer(new ResultCallback() {
            @Override
            public void onFailure(int code, String msg) {
                ly_progress.setVisibility(View.GONE);
                finishLoadMore();
                finishRefreshing(true);
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
                // Only a failed first page shows the empty view; a failed later page keeps the
                // items already on screen.
                if (pageNumber == 1) {
                    ly_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(int code, String msg) {
                ly_progress.setVisibility(View.GONE);
                ly_no_data.setVisibility(View.GONE);
                finishLoadMore();
                finishRefreshing(true);

                // Page 1 replaces the list, so it is cleared before parsing; later pages are
                // appended.
                if (pageNumber == 1) {
                    allReviews.clear();
                }
                final wwbtech_MainMovieReviewBean list = JsonUtil.fromJson(msg, wwbtech_MainMovieReviewBean.class);
                if (list != null && list.data != null) {
                    final List<wwbtech_MainMovieReviewBean.ReviewItem> reviews = list.data.items;
                    // Cursor and list change only when the page has at least one item; the early
                    // return skips the empty-page handling below.
                    if (reviews != null && reviews.size() > 0) {
                        cursor = list.data.cursor;
                        allReviews.addAll(list.data.items);
                        refreshAdapter();
                        return;
                    }
                }
                // An empty or unparseable first page shows the empty view and pushes the now-empty
                // list, so old items disappear; on later pages nothing changes.
                if (pageNumber == 1) {
                    ly_no_data.setVisibility(View.VISIBLE);
                    refreshAdapter();
                }


            }
        });
    }

    public static wwtech_ExamineMainTVFragment newInstance() {
        Bundle args = new Bundle();
        wwtech_ExamineMainTVFragment fragment = new wwtech_ExamineMainTVFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Passes the full list rather than the filtered one, so any call here also drops an active
     * filter.
     */
    private void refreshAdapter() {
        if (movieAdapter != null) {
            movieAdapter.setData(allReviews, cursor);
            movieAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 过滤评论（按照搜索关键字）
     */
    public void filterReviews(String filterText) {

        // An empty query clears the filter results and shows the full list again.
        if (TextUtils.isEmpty(filterText)) {
            filteredReviews.clear();
            refreshAdapter();
            return;
        }

        filteredReviews.clear();

        // Matching is a case-insensitive substring test on the title, and items with empty titles
        // never match; for example "nig" keeps "The Night Of" and drops "Lost". When allReviews is
        // empty, the adapter is left as it was.
        if (allReviews.size() > 0 && !TextUtils.isEmpty(filterText)) {
            // 根据过滤文本过滤列表数据
            for (wwbtech_MainMovieReviewBean.ReviewItem item : allReviews) {
                if (!TextUtils.isEmpty(item.title) && item.title.toLowerCase().contains(filterText.toLowerCase())) {
                    filteredReviews.add(item);
                }
            }
            // 更新 RecyclerView 的 Adapter 数据
            movieAdapter.setData(filteredReviews, cursor);
            movieAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reused by every filter call and cleared first, so results from earlier queries do not pile
     * up.
     */
    List<wwbtech_MainMovieReviewBean.ReviewItem> filteredReviews = new ArrayList<>();

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNumber++;
        loadReviews();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 makes loadReviews replace allReviews rather than append to it.
        pageNumber = 1;
        loadReviews();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        String savedSource = (String) PrefsUtil.get(getContext(), "source", "");
        if (!TextUtils.isEmpty(savedSource)) {
            source = savedSource;
        }
        // initRecyclerView has to run before loadReviews, because it creates the allReviews list
        // that the success callback clears and appends to.
        initRecyclerView();
        loadReviews();
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_examine_main_tv, container, false);
        // Binds the annotated fields and the retry click through the generated binding class;
        // until this runs those fields are null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void reloadOnResume() {
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadOnResume();
    }

    @OnClick(R.id.chip_group)
    public void retryClick() {
        pageNumber = 1;
        loadReviews();
    }

    @Override
    public void lazyLoad() {
        // Sets the progress label and the retry button text from string resources looked up by
        // numeric id.
        tv_progress.setText(AppContextHolder.getString(2131756082));
        btnRetry.setText(AppContextHolder.getString(2131755907));
    }
}
