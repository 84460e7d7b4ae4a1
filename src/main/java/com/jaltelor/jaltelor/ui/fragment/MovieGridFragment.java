/*
 * Shows a paged three-column grid of movies fetched from urlPath through
 * MusicApi.requestMoviesByUrl. loadMovies asks for pageNumber with pageSize 30; on success page 1
 * replaces the list and later pages append to it. On failure pageNumber steps back, so the next
 * attempt asks for the same page. The refresh layout callbacks b0 and e0 move pageNumber forward
 * or back to 1 before loading. onLazyLoad, retryClick and the forceLoad argument trigger loads
 * that also report timing through DataPointReporter.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.jaltelor.jaltelor.data.bean.MovieInfoResponse;
import com.jaltelor.jaltelor.data.bean.SearchResponse2;
import com.jaltelor.jaltelor.ui.adapter.TabMovieAdapter;
import com.jaltelor.jaltelor.util.DataPointReporter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

public class MovieGridFragment extends BaseFragment implements d_2, b {

    private int pageSize = 30;
    private int pageNumber = 1;
    private boolean forceLoad;
    private boolean activityReady = false;
    /**
     * onLazyLoad skips loading once this is true; no code here sets it back to false.
     */
    private boolean loading = false;
    private List<SearchResponse2.SearchMovieDetailBean2> movies;

    @BindView(R.id.ddXd)
    RecyclerView rcyv;

    @BindView(R.id.dBry)
    View ly_progress;

    @BindView(R.id.dBZB)
    View ly_no_data;
    @BindView(R.id.dexB)
    Button btnRetry;

    @BindView(R.id.dBVk)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.dJZW)
    LinearLayout ll_filter;

    private TabMovieAdapter adapter;

    private String urlPath;
    private String tabName;

    /**
     * With enableLoadMore false, a(true) is also called on the layout; this happens when a page
     * comes back with no items.
     */
    private void finishRefreshing(boolean enableLoadMore) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.N();
            if (!enableLoadMore)
                smartRefreshLayout.a(true);
        }
    }

    private void finishLoadingMore() {
        if (smartRefreshLayout != null)
            smartRefreshLayout.p();
    }

    private void setupViews() {
        movies = new ArrayList<>();
        smartRefreshLayout.i0(this);
        smartRefreshLayout.e0(this);

        rcyv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new TabMovieAdapter(getActivity(), tabName);
        adapter.setItems(movies);
        rcyv.setAdapter(adapter);
        ll_filter.setVisibility(View.GONE);
    }

    /**
     * reportDataPoint is true for the forceLoad, lazy-load and retry paths and false for b0 and
     * e0, so only the first three report load timing.
     */
    private void loadMovies(boolean reportDataPoint) {

        loading = true;

        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);

        // Start time for the elapsed value sent with each report; a reply after 850 ms is reported
        // as "850".
        final long start = System.currentTimeMillis();
        MusicApi.requestMoviesByUrl(urlPath, pageNumber, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(int code, String body) {
                long end = System.currentTimeMillis();
                long time = end - start;
                ly_progress.setVisibility(View.GONE);

                finishLoadingMore();
                finishRefreshing(true);

                // Page 1 replaces the list, so after a reset to page 1 the earlier pages are
                // dropped only when the new reply arrives.
                if (pageNumber == 1) {
                    movies.clear();
                }

                MovieInfoResponse searchResponse = JsonUtil.fromJson(body, MovieInfoResponse.class);
                // A parsed body with data is reported with code "1"; a missing or unparsable data
                // part is reported with "3".
                if (searchResponse != null && searchResponse.data != null) {

                    if (reportDataPoint)
                        DataPointReporter.reportListLoad("1", "", tabName, time + "");
                    List<SearchResponse2.SearchMovieDetailBean2> minfo = searchResponse.data.minfo;
                    if (minfo != null && minfo.size() > 0) {
                        ly_no_data.setVisibility(View.GONE);
                        appendMovies(searchResponse.data.minfo);
                    } else {
                        // An empty page calls finishRefreshing(false) on top of the
                        // finishRefreshing(true) made above.
                        finishRefreshing(false);
                    }
                } else {
                    if (reportDataPoint) DataPointReporter.reportListLoad("3", "", tabName, time + "");
                }


            }

            @Override
            public void onFailure(int code, String msg) {
                if (reportDataPoint) {
                    long end = System.currentTimeMillis();
                    long time = end - start;
                    // Failure code -2 is reported as "2"; any other code is reported as "4"
                    // together with the message.
                    if (code == -2) {
                        DataPointReporter.reportListLoad("2", "", tabName, time + "");
                    } else {
                        DataPointReporter.reportListLoad("4", msg, tabName, time + "");
                    }
                }
                if (btnRetry != null)
                    btnRetry.setVisibility(View.VISIBLE);
                if (ly_progress != null)
                    ly_progress.setVisibility(View.GONE);
                // Undoes b0's increment so the failed page is requested again, while page 1 stays
                // 1. A failure on page 3 leaves pageNumber at 2, and the next b0 asks for 3 again.
                int currentPage = pageNumber;
                if (currentPage > 1)
                    pageNumber = currentPage - 1;
                finishLoadingMore();
                finishRefreshing(true);
                System.out.println();


            }
        });
    }

    public static MovieGridFragment newInstance(String param, boolean forceLoad, String tabName) {
        Bundle args = new Bundle();
        args.putBoolean("forceLoad", forceLoad);
        args.putString("urlPath", param);
        args.putString("tabName", tabName);
        MovieGridFragment fragment = new MovieGridFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * movies is the same list given to the adapter in setupViews, so setItems here passes the
     * whole growing list.
     */
    private void appendMovies(List<SearchResponse2.SearchMovieDetailBean2> _movies) {
        if (_movies != null)
            movies.addAll(_movies);
        adapter.setItems(movies);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void b0(@NonNull j refreshLayout) {
        // Advances to the next page; if the request fails, loadMovies steps it back.
        pageNumber++;
        loadMovies(false);

    }

    @Override
    public void e0(@NonNull j refreshLayout) {
        // Restarts from page 1; the existing items stay until the reply clears them.
        pageNumber = 1;
        loadMovies(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.f().o(this)) {
            EventBus.f().v(this);
        }
        // The arguments are read before setupViews, which passes tabName to the adapter.
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean("forceLoad");
            urlPath = getArguments().getString("urlPath");
            tabName = getArguments().getString("tabName");
        }
        activityReady = true;
        setupViews();
        // With forceLoad the first page loads now, and loadMovies clears the flag; otherwise
        // onLazyLoad starts the first load.
        if (forceLoad) {
            loadMovies(true);
        }

    }

    @Override
    protected void initText() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l2register_ratings;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.f().A(this);
    }

    @OnClick(R.id.dexB)
    public void retryClick() {
        pageNumber = 1;
        loadMovies(true);
    }

    @Subscribe
    public void onEvent(String event) {
        // Acts only when this fragment and its parent both report themselves visible, so only the
        // grid on screen reacts to "DOUBLE_CLICK_REFRESH". It scrolls to the top and then calls
        // X() on the refresh layout.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(event, "DOUBLE_CLICK_REFRESH")) {
                if (rcyv != null) {
                    rcyv.scrollToPosition(0);
                    smartRefreshLayout.X();
                }
            }
        }
    }

    @Override
    protected void onLazyLoad() {
        // Needs setupViews to have run in onActivityCreated, because loadMovies touches the bound
        // views and the movies list.
        if (activityReady && !loading) {
            loadMovies(true);
        }

    }
}
