/*
 * Shows search results for one search word in a three-column grid, loading them page by page
 * through MusicApi.searchMtt. newInstance stores the word as an argument, and onCreateView
 * inflates the layout and binds the views. onActivityCreated reads the word, prepares the list and
 * adapter, and loads page 1. The page callbacks and the retry button change the page and call
 * loadMovies again. Results accumulate in movieList, which a page-1 success clears, and each
 * response is reported to DataPointReporter.
 */
package com.jaltelor.jaltelor.ui.fragment;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.d.b;
import com.scwang.smartrefresh.layout.d.d_2;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.data.bean.SearchResponse2;
import com.jaltelor.jaltelor.mvc.fragment.BaseInitialFragment;
import com.jaltelor.jaltelor.ui.adapter.SearchResultAdapter;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

public class SearchResultFragment extends BaseInitialFragment implements d_2, b {
    Unbinder unbinder;
    @BindView(R.id.dBVk)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ddXd)
    RecyclerView rcyv;
    @BindView(R.id.dBry)
    View ly_progress;
    @BindView(R.id.dexB)
    Button btnRetry;

    @BindView(R.id.dAkn)
    TextView tv_send_report;
    @BindView(R.id.dhBa)
    TextView tv_progress;

    private String searchWord;
    private SearchResultAdapter adapter;
    private List<SearchResponse2.SearchMovieDetailBean2> movieList;
    /**
     * A 1-based page number. It is raised before a load-more request, lowered again when that
     * request fails, and reset to 1 by refresh and retry.
     */
    private int page = 1;
    private int pageSize = 30;

    @Override
    protected void initData() {

    }

    /**
     * Both helpers do nothing when smartRefreshLayout is null, which is the case after the
     * binding's unbind has cleared it.
     */
    private void finishLoading(boolean finish) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.N();
            if (!finish) {
                smartRefreshLayout.a(true);
            }
        }
    }

    private void stopRefreshing() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.p();
        }
    }

    /**
     * This must run before loadMovies, because the success callback clears and fills movieList,
     * which is created here. It must also run after searchWord is read, since the adapter receives
     * the word here.
     */
    private void initRecyclerView() {
        movieList = new ArrayList<>();
        smartRefreshLayout.i0(this);
        smartRefreshLayout.e0(this);
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        // The grid has three columns, so a full page of 30 results fills ten rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rcyv.setLayoutManager(gridLayoutManager);
        adapter = new SearchResultAdapter(context);
        adapter.setSearchWord(searchWord);
        rcyv.setAdapter(adapter);
    }

    private void loadMovies() {
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        MusicApi.searchMtt(searchWord, page, new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                ly_progress.setVisibility(View.GONE);
                stopRefreshing();
                finishLoading(true);
                // A page-1 success replaces the list, and later pages append to it. For example,
                // after page 1 returns 30 items and page 2 returns 30 more, the list holds 60.
                if (page == 1) {
                    movieList.clear();
                }
                SearchResponse2 detail = JsonUtil.fromJson(response, SearchResponse2.class);
                if (detail != null) {
                    // A null response, missing data or an empty list falls through and leaves
                    // movieList and the adapter untouched. The report then sends 2 instead of 1 as
                    // its fourth argument.
                    if (detail.data != null && detail.data.mtt_list != null && detail.data.mtt_list.size() > 0) {
                        movieList.addAll(detail.data.mtt_list);
                        updateAdapter();
                        DataPointReporter.reportSearchBestMatch("5", 8, "0", 1, searchWord, "null", 2, MusicSearchFragment.searchType, 0);
                        return;
                    }
                }
                DataPointReporter.reportSearchBestMatch("5", 8, "0", 2, searchWord, "null", 2, MusicSearchFragment.searchType, 0);
            }

            @Override
            public void onFailure(int code, String responseString) {
                // A failed later page is rolled back so loading more requests it again. Retry restarts from page 1.
                if (page > 1) {
                    // For example, a failure on page 3 sets page to 2, and the next load-more call
                    // raises it to 3 again.
                    page--;
                }
                ly_progress.setVisibility(View.GONE);
                stopRefreshing();
                finishLoading(true);
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The word is read back under the same SEARCH_WORD key in onActivityCreated. If the arguments
     * are missing, searchWord stays null.
     */
    public static SearchResultFragment newInstance(String searchWord) {
        Bundle args = new Bundle();
        args.putString("SEARCH_WORD", searchWord);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The same list instance is handed over on each call, and a full data-set change is signalled
     * rather than the range of appended items.
     */
    private void updateAdapter() {
        adapter.setData(movieList);
        adapter.notifyDataSetChanged();
    }

    // Next page
    @Override
    public void b0(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadMovies();
    }

    // Reload from the first page
    @Override
    public void e0(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadMovies();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            searchWord = getArguments().getString("SEARCH_WORD");
        }
        initRecyclerView();
        loadMovies();
    }


    /**
     * The binding made here fills the view fields that onActivityCreated later uses, so those
     * fields are already set when it runs.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.k19news_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Resetting to page 1 makes a successful retry clear the list before the new results are
     * added.
     */
    @OnClick(R.id.dexB)
    public void retryClick() {
        page = 1;
        loadMovies();
    }

    /**
     * Fills the labels from LocaleStrings by numeric key and from the app's string resources. It
     * reads the bound views, so it needs the binding in place.
     */
    @Override
    public void refreshTexts() {
        tv_send_report.setText(LocaleStrings.getInstance().getString(447));
        tv_progress.setText(ResourceUtil.getString(R.string.text_loading));
        btnRetry.setText(ResourceUtil.getString(R.string.retry));
    }

}
