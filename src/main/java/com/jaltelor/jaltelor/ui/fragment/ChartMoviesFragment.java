/*
 * Shows one chart's movies as a paged list inside a pull-to-refresh RecyclerView. newInstance
 * packs the chart name, two group keys, a force flag, an optional preloaded list and a source type
 * into arguments. onActivityCreated unpacks them, builds the adapter, and loads at once only when
 * the force flag is set; otherwise loadData starts the first load later. loadMovies either appends
 * the preloaded list or requests page pageIndex of pageSize items through MusicApi. The load-more,
 * refresh and retry entry points first drop the preloaded list, so they always go to the network.
 * Both load paths grow the same movieList and hand it to the adapter.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.b.j;
import com.scwang.smartrefresh.layout.d.b;
import com.scwang.smartrefresh.layout.d.d_2;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.BaseFragment;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.data.bean.BoardResponse;
import com.jaltelor.jaltelor.data.bean.MovieListResponse;
import com.jaltelor.jaltelor.ui.adapter.MovieRankAdapter;

import java.util.ArrayList;
import java.util.List;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

public class ChartMoviesFragment extends BaseFragment implements d_2, b {

    @BindView(R.id.dbLg)
    RecyclerView rcyv;
    @BindView(R.id.dexB)
    Button btnRetry;
    @BindView(R.id.dBVk)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dhBa)
    TextView tvProgress;
    @BindView(R.id.dBry)
    LinearLayout ly_progress;

    /**
     * Created in initViews; every load path calls into it, so initViews must have run before any
     * load starts.
     */
    private MovieRankAdapter movieAdapter;
    /**
     * Holds all loaded pages; it is cleared only when page 1 succeeds, so later pages append to
     * what is already shown.
     */
    private List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> movieList;

    /**
     * One-based page number sent with each request; load-more raises it and refresh or retry
     * resets it to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 30;

    private String chartName;
    private String firstGroup;
    private String secondGroup;

    /**
     * Read from the arguments; when true, the first load starts in onActivityCreated instead of
     * waiting for loadData. loadMovies clears it.
     */
    private boolean forceLoad;

    /**
     * Set on the first call to loadMovies and never reset, so loadData can trigger at most one
     * load.
     */
    private boolean loadStarted = false;
    /**
     * Keeps loadData from doing anything before onActivityCreated has built the views.
     */
    private boolean viewCreated = false;

    /**
     * Rows passed in through the arguments; while this is non-null, loadMovies shows them instead
     * of calling the network.
     */
    private ArrayList<MovieListResponse.DataBeanX.DataBean.Movies20Bean> initialList;

    private int fromType;

    /**
     * Adds the given rows after the existing ones and pushes the whole list back to the adapter;
     * list must not be null.
     */
    private void appendMovies(ArrayList<MovieListResponse.DataBeanX.DataBean.Movies20Bean> list) {
        movieList.addAll(list);
        movieAdapter.setData(movieList);
        movieAdapter.notifyDataSetChanged();
    }

    /**
     * Both calls are skipped once the views are unbound, because unbind sets smartRefreshLayout to
     * null.
     */
    private void finishLoading(boolean hasMore) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.N();
            if (!hasMore) smartRefreshLayout.a(true);
        }
    }

    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.p();
        }
    }

    private void initViews() {
        movieList = new ArrayList<>();
        smartRefreshLayout.i0(this);
        smartRefreshLayout.e0(this);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(llm);

        // The adapter takes fromType, chartName and secondGroup here, so the arguments must
        // already be read when this runs.
        movieAdapter = new MovieRankAdapter(getActivity(), fromType, chartName, secondGroup);
        rcyv.setAdapter(movieAdapter);
    }

    private void loadMovies() {
        loadStarted = true;
        forceLoad = false;

        // Preloaded data short-circuits the request: it is appended without showing the progress
        // view or hiding the retry button.
        if (initialList != null) {
            appendMovies(initialList);
            return;
        }

        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);

        MusicApi.getMtChartsPaging(firstGroup, secondGroup, pageIndex, pageSize, new ResultCallback() {
            @Override
            public void onError(int code, String message) {
                // The page counter steps back on failure. After a failed load-more of page 2 it
                // returns to 1, so the next load-more asks for page 2 again; page 1 stays at 1.
                if (pageIndex > 1) pageIndex -= 1;
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoading(true);

                if (btnRetry != null) btnRetry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, String response) {
                // A successful first page replaces the list, which is how refresh and retry
                // discard earlier pages; later pages keep it.
                if (pageIndex == 1) {
                    movieList.clear();
                }

                finishRefresh();
                finishLoading(true);
                ly_progress.setVisibility(View.GONE);

                BoardResponse boardResponse = JsonUtil.fromJson(response, BoardResponse.class);
                // An empty or unparseable response leaves the list unchanged, so a load-more past
                // the end adds nothing.
                if (boardResponse != null && boardResponse.getData() != null && boardResponse.getData().size() > 0) {
                    movieList.addAll(boardResponse.getData());
                    movieAdapter.setData(movieList);
                    movieAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The keys written here must match the ones read in onActivityCreated; the list travels as a
     * Serializable.
     */
    public static ChartMoviesFragment newInstance(String chartName, String firstGroup, String secondGroup, boolean forceLoad, ArrayList<MovieListResponse.DataBeanX.DataBean.Movies20Bean> data, int fromType) {
        Bundle args = new Bundle();
        args.putBoolean("forceLoad", forceLoad);
        args.putSerializable("listData", data);
        args.putString("g2", secondGroup);
        args.putString("g1", firstGroup);
        args.putString("chartName", chartName);
        args.putInt("fromType", fromType);
        ChartMoviesFragment fragment = new ChartMoviesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Load-more callback: asks for the next page from the network, for example going from page 1
     * to page 2.
     */
    @Override
    public void b0(@NonNull j refreshLayout) {
        initialList = null;
        pageIndex += 1;
        loadMovies();
    }

    /**
     * Refresh callback: restarts at page 1; the list is cleared only once that page succeeds.
     */
    @Override
    public void e0(@NonNull j refreshLayout) {
        initialList = null;
        pageIndex = 1;
        loadMovies();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;

        if (getArguments() != null) {
            initialList = (ArrayList<MovieListResponse.DataBeanX.DataBean.Movies20Bean>) getArguments().getSerializable("listData");
            forceLoad = getArguments().getBoolean("forceLoad");
            firstGroup = getArguments().getString("g1");
            secondGroup = getArguments().getString("g2");
            chartName = getArguments().getString("chartName");
            fromType = getArguments().getInt("fromType");
        }
        initViews();
        if (forceLoad) loadMovies();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.i12attributed_position;
    }

    @Override
    protected void initView() {
        // 由 onActivityCreated 调用 initViews()
    }

    /**
     * Lazy first load: runs only after the views exist and only if no load has started. For
     * example, it does nothing when forceLoad already loaded in onActivityCreated.
     */
    @Override
    protected void loadData() {
        if (viewCreated && !loadStarted) {
            loadMovies();
        }
    }

    /**
     * Restarts from page 1 over the network, the same way a refresh does.
     */
    @OnClick(R.id.dexB)
    public void retryClick() {
        initialList = null;
        pageIndex = 1;
        loadMovies();
    }
}
