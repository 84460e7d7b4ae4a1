/*
 * Shows a three-column grid of movie items fetched through MusicApi.getTrailer, with
 * pull-to-refresh, a retry button, a no-data view and a title filter. onCreateView binds the
 * views, and onActivityCreated then reads the stored source preference, wires listeners in
 * initViews and starts the first load. Each response is parsed into NewsResponse2, and when it has
 * items they are added to items; page decides whether the list is reset first. The adapter is
 * given either items or filteredItems, together with the region taken from the last non-empty
 * response.
 */
package com.jaltelor.jaltelor.ui.x;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.core.app.config.AppConfig;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.data.bean.NewsResponse2;
import com.jaltelor.jaltelor.mvc.fragment.BaseInitialFragment;
import com.music.yizuu.ui.activity.wwtech_MainActivity;
import com.jaltelor.jaltelor.util.PreferenceUtils;
import com.jaltelor.jaltelor.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

/**
 * Grid of movies loaded page by page, filterable by title.
 */
public class MovieGridFragment extends BaseInitialFragment implements OnLoadMoreListener, OnRefreshListener {
    Unbinder unbinder;

    @BindView(R.id.dBVk)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dBry)
    View ly_progress;
    @BindView(R.id.ddXd)
    RecyclerView recyclerView;
    @BindView(R.id.dexB)
    Button btnRetry;
    @BindView(R.id.dBZB)
    View ly_no_data;

    private NewsAdapter adapter;
    /**
     * At 1, the next successful response replaces items; above 1, it appends. Refresh and retry
     * reset it, and load-more advances it.
     */
    private int page = 1;
    private int pageSize = 30;
    private String source;
    private String region;
    @BindView(R.id.dioA)
    LinearLayout ll_adcontainer;
    @BindView(R.id.dhBa)
    TextView tv_progress;
    @BindView(R.id.dIDE)
    ImageView iv_close;
    @BindView(R.id.dkYg)
    EditText edit_search;
    /**
     * Full loaded list, created in initViews; the filter reads it but never changes it.
     */
    private List<NewsResponse2.NewsItem> items;

    /**
     * Ends the refresh animation; z false also marks that no more data exists. Both callers here
     * pass true.
     */
    private void finishLoading(boolean z) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            if (!z) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * Ends the load-more animation; the null check covers the field having been cleared.
     */
    private void stopRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    private void initViews() {
        items = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // Load-more is switched off here, so the layout will not trigger onLoadMore until it is
        // turned back on.
        smartRefreshLayout.setEnableLoadMore(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 300 item views cached, ten times the page size of 30.
        recyclerView.setItemViewCacheSize(300);
        // A pool of its own, so recycled views are not shared with other lists.
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new NewsAdapter(context);
        recyclerView.setAdapter(adapter);

        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (AppConfig.getInstance().isKeywordChanged(editable.toString())) {
                    if (getActivity() != null) {
                        Intent it = new Intent();
                        it.setAction(wwtech_MainActivity.ACTION_REFRESH_UI);
                        it.putExtra("showtype", 2);
                        getActivity().sendBroadcast(it);
                    }
                }
                // Runs whether or not the broadcast was sent.
                filterByTitle(editable.toString());
            }
        });
    }

    private void loadMovies() {
        // Progress is shown and retry hidden for every request, first page or later.
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);

        MusicApi.getTrailer(new ResultCallback() {
            @Override
            public void onFailure(int code, String msg) {
                ly_progress.setVisibility(View.GONE);
                stopRefresh();
                finishLoading(true);
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
                // Empty state only on the first page; a failed later page keeps the items already
                // shown.
                if (page == 1) {
                    ly_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(int code, String msg) {
                ly_progress.setVisibility(View.GONE);
                ly_no_data.setVisibility(View.GONE);
                stopRefresh();
                finishLoading(true);

                // Cleared only after a success, so a failed refresh leaves the old grid in place.
                if (page == 1) items.clear();

                NewsResponse2 resp = JsonUtil.fromJson(msg, NewsResponse2.class);
                // Each level is checked because parsing may give null or partial data, and an
                // empty list counts as no data. Example: page 2 with 0 items adds nothing and
                // shows no empty state.
                if (resp != null && resp.data != null && resp.data.infolist != null && resp.data.infolist.size() > 0) {
                    // Region is overwritten only by a response that has items.
                    region = resp.data.vreg;
                    items.addAll(resp.data.infolist);
                    // Shows the full list, so a filter typed earlier is no longer applied once new
                    // data arrives.
                    updateAdapter();
                } else if (page == 1) {
                    ly_no_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Creates a new instance with an empty argument bundle.
     */
    public static MovieGridFragment newInstance() {
        Bundle args = new Bundle();
        MovieGridFragment fragment = new MovieGridFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Gives the adapter the full list and region. This also undoes a filter, since filteredItems
     * is ignored here.
     */
    private void updateAdapter() {
        if (adapter != null) {
            adapter.setData(items, region);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void isDataLoadEnabled(){

    }

    /**
     * Reused result list; the adapter points at it only while a non-empty filter is applied.
     */
    List<NewsResponse2.NewsItem> filteredItems = new ArrayList<>();

    /**
     * Empty or null text restores the full list. Otherwise it matches titles case-insensitively by
     * substring: "bat" and "BAT" both match "The Batman", and items with empty titles never match.
     * With no items loaded, nothing changes and the grid keeps what it showed.
     */
    public void filterByTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            filteredItems.clear();
            updateAdapter();
            return;
        }

        filteredItems.clear();
        if (items.size() > 0) {
            if (!TextUtils.isEmpty(title)) {
                for (NewsResponse2.NewsItem item : items) {
                    if (!TextUtils.isEmpty(item.title) && item.title.toLowerCase().contains(title.toLowerCase())) {
                        filteredItems.add(item);
                    }
                }
                adapter.setData(filteredItems, region);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before loading so that the success handler appends rather than replaces.
        page++;
        loadMovies();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to page 1 so the next success replaces items.
        page = 1;
        loadMovies();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a non-empty stored value sets source; otherwise it stays null.
        String userSource = (String) PreferenceUtils.get(getContext(), "source", "");
        if (!TextUtils.isEmpty(userSource)) {
            source = userSource;
        }
        // initViews must run before loadMovies, because the callbacks use items and the adapter
        // that initViews creates.
        initViews();
        loadMovies();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.s0insecure_rigged, container, false);
        // Binding here, before onActivityCreated, sets the view fields that initViews uses.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void refreshOnResume() {
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshOnResume();
    }

    /**
     * Reloads from the first page.
     */
    @OnClick(R.id.dexB)
    public void retryClick() {
        // Same reset as pull-to-refresh, so a successful retry replaces the list.
        page = 1;
        loadMovies();
    }

    @Override
    public void updateLabels() {
        // Sets the loading text and the retry label from string resources.
        tv_progress.setText(ResourceUtil.getString(R.string.text_loading));
        btnRetry.setText(ResourceUtil.getString(R.string.retry));
    }
}
