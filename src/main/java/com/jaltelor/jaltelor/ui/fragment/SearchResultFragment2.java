/*
 * Shows search results for one word as a three-column grid, loaded page by page from
 * MusicApi.searchMtt. newInstance stores the word in the arguments, onCreateView binds the views,
 * and onActivityCreated reads the word, builds the list and adapter, then requests page 1. The
 * page field is shared by every load path: b0 increments it, while e0 and the retry button reset
 * it to 1. The success callback clears the results only when page is 1, so later pages are
 * appended. Each response is reported to DataPointReporter with 1 when it has results and 2 when
 * it has none.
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
import com.scwang.smartrefresh.layout.b.j;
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

/**
 * A simple {@link Fragment} subclass.
 */
public class SearchResultFragment2 extends BaseInitialFragment implements d_2, b {

    @BindView(R.id.dBVk)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ddXd)
    RecyclerView rcyv;
    @BindView(R.id.dBry)
    View ly_progress;
    @BindView(R.id.dexB)
    Button btnRetry;
    private SearchResultAdapter adapter;
    /**
     * Holds the results of every page loaded since the last reset to page 1. It is created in
     * initRecyclerView, so that method must run before any loadPage callback touches the list.
     */
    private List<SearchResponse2.SearchMovieDetailBean2> searchResults;
    /**
     * One-based page number sent to searchMtt; after the first load and two b0 calls it is 3.
     */
    private int page = 1;
    private int pageSize = 30;
    Unbinder unbinder;
    private String searchWord;
    @BindView(R.id.dAkn)
    TextView tv_send_report;
    @BindView(R.id.dhBa)
    TextView tv_progress;

    @Override
    protected void onFirstVisible() {

    }

    /**
     * The null check covers callbacks that arrive after the binding's unbind has set the layout
     * field to null. a(true) is called only when hasMore is false.
     */
    private void finishLoading(boolean hasMore) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.N();
            if (!hasMore) {
                smartRefreshLayout.a(true);
            }
        }
    }

    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.p();
        }
    }

    private void initRecyclerView() {
        // A new list is created each time this runs, so a recreated view starts with no results.
        searchResults = new ArrayList<>();
        smartRefreshLayout.i0(this);
        smartRefreshLayout.e0(this);
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        // Keeps up to 300 item views cached off screen rather than rebinding them as they scroll
        // back in.
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        // Three items per row, so seven results fill rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        rcyv.setLayoutManager(layoutManager);
        adapter = new SearchResultAdapter(context);
        // searchWord must already be read from the arguments, which is why onActivityCreated reads
        // them before calling this method.
        adapter.setSearchWord(searchWord);
        rcyv.setAdapter(adapter);
    }

    private void loadPage() {
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // The callbacks read page when the response arrives, not when the request was sent.
        MusicApi.searchMtt(searchWord, page, new ResultCallback() {
            @Override
            public void onFailure(int statusCode, String response) {
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoading(true);
                if (btnRetry != null) {
                    // Tapping retry runs retryClick, which restarts from page 1.
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoading(true);
                // The first page replaces earlier results, and later pages append. For example, 30
                // items on page 1 followed by 20 on page 2 gives 50.
                if (page == 1) {
                    searchResults.clear();
                }
                SearchResponse2 data = JsonUtil.fromJson(response, SearchResponse2.class);
                // Adapter data is replaced only when the response parses and has a non-empty
                // mtt_list.
                if (data != null && data.data != null && data.data.mtt_list != null && data.data.mtt_list.size() > 0) {
                    searchResults.addAll(data.data.mtt_list);
                    refreshAdapter();
                    DataPointReporter.reportSearchBestMatch("5", 8, "0",
                            1, searchWord,"null", 2, MusicSearchFragment.searchType,0);
                }else {
                    DataPointReporter.reportSearchBestMatch("5", 8, "0",
                            2, searchWord,"null", 2, MusicSearchFragment.searchType,0);
                }
            }
        });
    }

    public static SearchResultFragment2 newInstance(String searchWord) {

        Bundle args = new Bundle();
        args.putString("SEARCH_WORD", searchWord);
        SearchResultFragment2 fragment = new SearchResultFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    // Loads the next page.
    @Override
    public void b0(@NonNull j refreshLayout) {
        // A failed request leaves page advanced. Only e0 or the retry button bring it back to 1.
        page++;
        loadPage();
    }

    // Reloads from the first page.
    @Override
    public void e0(@NonNull j refreshLayout) {
        page = 1;
        loadPage();
    }

    private void refreshAdapter() {
        // The whole accumulated list is handed over each time, and every item is redrawn.
        adapter.setData(searchResults);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // When there are no arguments, searchWord stays null and is passed on as null to the
            // adapter and the request.
            searchWord = getArguments().getString("SEARCH_WORD");
        }
        // The list and adapter must exist before loadPage, because its callbacks fill
        // searchResults and call refreshAdapter.
        initRecyclerView();
        loadPage();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.k19news_password, container, false);
        // The binding fills every @BindView field here, before onActivityCreated uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.dexB)
    public void retryClick() {
        page = 1;
        loadPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void applyLocalizedText() {
        // The report label is taken from LocaleStrings, and the loading and retry labels come from
        // string resources.
        tv_send_report.setText(LocaleStrings.getInstance().getString(447));
        tv_progress.setText(ResourceUtil.getString(R.string.text_loading));
        btnRetry.setText(ResourceUtil.getString(R.string.retry));
    }
}
