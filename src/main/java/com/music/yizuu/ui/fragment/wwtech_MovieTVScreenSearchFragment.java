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

import com.music.yizuu.data.bean.MovieDetailItem;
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

/**
 * The TV-series side of the search screen: the same grid as wwtech_MovieScreenSearchFragment,
 * filled from the search with type 2 (TV series), page by page.
 */
public class wwtech_MovieTVScreenSearchFragment extends BaseInitialFragment implements OnRefreshListener, OnLoadMoreListener {
    /** The v_type of searchMtt that asks for TV series. */
    private static final int TYPE_TV = 2;

    private RecyclerView rcyv;
    private SmartRefreshLayout smartRefreshLayout;
    private View ly_progress;
    private Button btnRetry;
    private String searchWord;
    private int page = 1;
    private final List<MovieDetailItem> items = new ArrayList<>();
    private wwtech_SearchScreenMovieDetaildapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.i5recovery_mode, container, false);
        rcyv = v.findViewById(R.id.dgXX);
        smartRefreshLayout = v.findViewById(R.id.djqA);
        ly_progress = v.findViewById(R.id.dbuG);
        btnRetry = v.findViewById(R.id.chip_group);
        ((TextView) v.findViewById(R.id.tt_install_title)).setText(LanguageManager.getInstance().getStringById(447));
        ((TextView) v.findViewById(R.id.tt_bu_img)).setText(AppContextHolder.getString(R.string.public_waite_moment));
        btnRetry.setText(AppContextHolder.getString(R.string.retry));
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                searchSeries();
            }
        });
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            searchWord = getArguments().getString("SEARCH_WORD");
        }
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        rcyv.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new wwtech_SearchScreenMovieDetaildapter(context);
        adapter.setKeyword(searchWord);
        rcyv.setAdapter(adapter);
        searchSeries();
    }

    /**
     * Page 1 replaces the results and later pages append; a failure shows the retry button.
     */
    private void searchSeries() {
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        MusicApi.searchMtt(searchWord, page, TYPE_TV, new ResultCallback() {
            @Override
            public void onSuccess(int code, String result) {
                ly_progress.setVisibility(View.GONE);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (page == 1) {
                    items.clear();
                }
                wwbtech_SearchMovieDetailBean response = JsonUtil.fromJson(result, wwbtech_SearchMovieDetailBean.class);
                if (response != null && response.data != null && response.data.list != null && response.data.list.size() > 0) {
                    items.addAll(response.data.list);
                } else {
                    smartRefreshLayout.setNoMoreData(true);
                }
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (page > 1) {
                    page--;
                }
                ly_progress.setVisibility(View.GONE);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                btnRetry.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        searchSeries();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        searchSeries();
    }
}
