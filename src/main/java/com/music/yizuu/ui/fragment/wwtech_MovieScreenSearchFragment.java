/*
 * Runs a keyword search through MusicApi.searchMttSimple and shows the results in a grid,
 * reporting through DataPointReporter whether a reply had results. The keyword comes from the
 * SEARCH_WORD argument set by newInstance. onCreateView inflates and binds the views, and
 * onActivityCreated reads the keyword, sets up the grid and starts page 1 right away. lazyLoad
 * fills in the localized texts of the report, progress and retry views. All loads share the page
 * field and the items list; a successful page 1 replaces the list and later pages extend it.
 */
package com.music.yizuu.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.music.yizuu.data.bean.wwbtech_SearchMovieDetailBean;
import com.jaltelor.jaltelor.mvc.fragment.BaseInitialFragment;
import com.music.yizuu.ui.adapter.wwtech_SearchScreenMovieDetaildapter;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.LanguageManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jaltelor.jaltelor.R;

import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * Shows search results for one keyword in a three-column grid. onRefresh reloads page 1 and onLoadMore fetches
 * the next page.
 */
public class wwtech_MovieScreenSearchFragment extends BaseInitialFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.dgXX)
    RecyclerView rcyv;
    private String searchWord;
    /**
     * Page number of the next request: raised before load-more, reset to 1 by refresh and retry,
     * and moved back after a failed later page.
     */
    private int page=1;
    private int pageSize=30;
    /**
     * Results shown in the grid; created in initViews and cleared only when page 1 succeeds.
     */
    private List<com.music.yizuu.data.bean.MovieDetailItem> items;
    private wwtech_SearchScreenMovieDetaildapter adapter;
    @BindView(R.id.djqA)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dbuG)
    View ly_progress;
    @BindView(R.id.chip_group)
    Button btnRetry;

    @BindView(R.id.tt_install_title)
    TextView tv_send_report;
    @BindView(R.id.tt_bu_img)
    TextView tv_progress;

    Unbinder unbinder;
    /**
     * Ends the refresh animation; with false it would also set no-more-data so load-more stops.
     */
    private void finishLoading(boolean isFinishing) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            if (!isFinishing){
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishRefreshing() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }


    /**
     * Needs the bound views and searchWord, so onActivityCreated reads the arguments before
     * calling it. The grid has three columns, and the adapter is given the keyword.
     */
    private void initViews() {
        items=new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // The list takes no focus and does no nested scrolling, so it does not grab focus or
        // scroll together with a parent.
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        // Up to 300 item views that scroll off screen stay cached and bound instead of going back
        // to the pool; the new pool shares no recycled views with other lists.
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        GridLayoutManager layoutManager=new GridLayoutManager(context,3);
        rcyv.setLayoutManager(layoutManager);
        adapter=new wwtech_SearchScreenMovieDetaildapter(context);
        adapter.setKeyword(searchWord);
        rcyv.setAdapter(adapter);
    }

    public static wwtech_MovieScreenSearchFragment newInstance(String word) {
        Bundle bundle = new Bundle();
        bundle.putString("SEARCH_WORD", word);
        wwtech_MovieScreenSearchFragment wp = new wwtech_MovieScreenSearchFragment();
        wp.setArguments(bundle);
        return wp;
    }

    /**
     * The first search is started by onActivityCreated, not from here.
     */
    protected void loadData() {
    }

    /**
     * Asks for the current page of searchWord; only the keyword and page are passed, not pageSize.
     */
    private void searchMovies() {
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        MusicApi.searchMttSimple(searchWord,page, new ResultCallback() {
            @Override
            public void onSuccess(final int code, final String result) {
                ly_progress.setVisibility(View.GONE);
                finishRefreshing();
                finishLoading(true);
                // Page 1 replaces the results; later pages append.
                if (page == 1) {
                    items.clear();
                }
                wwbtech_SearchMovieDetailBean response = JsonUtil.fromJson(result, wwbtech_SearchMovieDetailBean.class);
                    // A reply that fails to parse or has no entries leaves the list as it is and
                    // is reported with 2 instead of 1 in the fourth argument.
                    if (response != null && response.data != null && response.data.list != null && response.data.list.size() > 0) {
                        items.addAll(response.data.list);
                        updateAdapter();
                        DataPointReporter.reportSearchResult("5",8,"0",1,searchWord,"null",2,wwtech_SearchMovieFragment.searchType,0);
                    } else {
                        DataPointReporter.reportSearchResult("5",8,"0",2,searchWord,"null",2,wwtech_SearchMovieFragment.searchType,0);
                    }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed later page is rolled back, so loading more asks for it again.
                if (page > 1) {
                    page--;
                }
                ly_progress.setVisibility(View.GONE);
                finishRefreshing();
                finishLoading(true);
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page moves before the request so the callback works on the page that was asked for.
        page++;
        searchMovies();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page=1;
        searchMovies();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            searchWord = getArguments().getString("SEARCH_WORD");
        }
        initViews();
        // The first page loads as soon as the views are set up, with no wait for visibility.
        searchMovies();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.i5recovery_mode, container, false);
        // Binding here makes the @BindView fields usable from onActivityCreated onwards.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.chip_group})
    public void retryClick() {
        page=1;
        searchMovies();
    }

    private void updateAdapter() {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets the localized texts: the report label from LanguageManager by numeric id, and the
     * progress and retry texts from string resources.
     */
    @Override
    public void lazyLoad() {
        tv_send_report.setText(LanguageManager.getInstance().getStringById(447));
        tv_progress.setText(AppContextHolder.getString(R.string.public_waite_moment));
        btnRetry.setText(AppContextHolder.getString(R.string.retry));
    }
}
