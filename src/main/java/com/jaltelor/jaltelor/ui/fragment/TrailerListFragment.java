/*
 * Shows a paged list of trailers in a RecyclerView inside a SmartRefreshLayout and opens a player
 * for the tapped item. newInstance stores the start-up flags, and onActivityCreated reads them,
 * registers with EventBus, builds the list and loads at once if asked. Pages come from
 * MusicApi.getTrailerList: b0 moves to the next page, while e0 and the retry button go back to
 * page 1. Each response is added to the shared trailers list, which goes to the adapter and, on a
 * tap, to TrailerPlayerActivity. Load timings and outcomes go to DataPointReporter only when the
 * caller asks for them.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.jaltelor.jaltelor.core.json.JsonUtils;
import com.jaltelor.jaltelor.data.bean.TrailerResponse;
import com.jaltelor.jaltelor.ui.activity.TrailerPlayerActivity;
import com.jaltelor.jaltelor.ui.adapter.TrailerAdapter;
import com.jaltelor.jaltelor.util.DataPointReporter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

public class TrailerListFragment extends BaseFragment implements d_2, b {
    @BindView(R.id.dexB)
    Button btnRetry;
    /**
     * Read from the arguments in onActivityCreated and cleared again at the start of every
     * loadTrailers call.
     */
    private boolean forceLoad;
    private TrailerAdapter adapter;
    @BindView(R.id.dbLg)
    RecyclerView rcyv;
    /**
     * One list is shared by the adapter and TrailerPlayerActivity, so taps index into exactly what
     * is on screen.
     */
    private ArrayList<TrailerResponse.TrailerBean> trailers;
    @BindView(R.id.dBVk)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dhBa)
    TextView tvProgress;
    @BindView(R.id.dBry)
    LinearLayout ly_progress;
    private String tabName;
    /**
     * Starts at 1. The callback reads it when the response arrives, so the value at that moment
     * decides whether the list is cleared first.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    /**
     * Set true when a load starts; loadData does nothing while it is set.
     */
    private boolean loading = false;
    /**
     * Keeps loadData from touching the list or views before initList has run.
     */
    private boolean created = false;

    private void finishRefresh(boolean success) {
        // The views are null after unbinding, and network callbacks can still arrive after that.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.N();
            if (!success) {
                smartRefreshLayout.a(true);
            }
        }
    }

    private void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.p();
        }
    }

    private void initList() {
        trailers = new ArrayList<>();
        // The fragment itself is the listener, and these calls are what make b0 and e0 get called.
        smartRefreshLayout.i0(this);
        smartRefreshLayout.e0(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(linearLayoutManager);
        adapter = new TrailerAdapter(getActivity());
        rcyv.setAdapter(adapter);
        adapter.setOnItemClickListener(new TrailerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A click is reported only when a tab name was supplied, but the player opens in
                // either case.
                if (!TextUtils.isEmpty(tabName)) {
                    DataPointReporter.reportItemClick(tabName, "6", trailers.get(position).getYid(), trailers.get(position).getName(),
                            "4", "", "", "");
                }
                if (getActivity() != null) {
                    TrailerPlayerActivity.launch(getActivity(), position, trailers, "1");
                }
            }
        });
    }

    /**
     * collect turns reporting on or off: b0 and e0 pass false, while the first load, loadData and
     * retry pass true.
     */
    private void loadTrailers(boolean collect) {
        loading = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // The start time is kept so each outcome can report the elapsed milliseconds as a string.
        long requestStart = System.currentTimeMillis();
        MusicApi.getTrailerList(pageIndex, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(int responseCode, String responseBody) {
                long costTime = System.currentTimeMillis() - requestStart;
                // On page 1 the list is cleared before adding, so a refresh replaces it; with
                // pageIndex 2 the new items are added after the first 30.
                if (pageIndex == 1) {
                    trailers.clear();
                }
                finishLoadMore();
                finishRefresh(true);
                if (ly_progress != null) {
                    ly_progress.setVisibility(View.GONE);
                }
                TrailerResponse trailerResult = JsonUtils.fromJson(responseBody, TrailerResponse.class);
                // A body that fails to parse, or has no trailer data, counts as a failed result,
                // and the list is not changed.
                if (trailerResult != null && trailerResult.getData() != null && trailerResult.getData().getTrailer() != null) {
                    if (collect) {
                        DataPointReporter.reportLoadResult("1", "", tabName, "" + costTime);
                    }
                    trailers.addAll(trailerResult.getData().getTrailer());
                    // The adapter gets the same list reference, and a full notify then redraws
                    // every row.
                    adapter.setData(trailers);
                    adapter.notifyDataSetChanged();
                } else {
                    // The false flag adds the a(true) call on top of what finishRefresh(true)
                    // already did.
                    finishRefresh(false);
                    if (collect) {
                        DataPointReporter.reportLoadResult("3", "", tabName, "" + costTime);
                    }
                }
            }

            @Override
            public void onFailure(int responseCode, String msg) {
                if (collect) {
                    long costTime = System.currentTimeMillis() - requestStart;
                    // A code of -2 is reported as "2" with no message; any other failure is
                    // reported as "4" with the message.
                    if (responseCode == -2) {
                        DataPointReporter.reportLoadResult("2", "", tabName, "" + costTime);
                    } else {
                        DataPointReporter.reportLoadResult("4", msg, tabName, "" + costTime);
                    }
                }
                if (ly_progress != null) {
                    ly_progress.setVisibility(View.GONE);
                }
                finishLoadMore();
                finishRefresh(true);
                // The retry button is shown only on failure, and each new load hides it again.
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The keys "forceLoad" and "tabName" must match the ones read in onActivityCreated.
     */
    public static TrailerListFragment newInstance(boolean forceLoad, String tabName) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("forceLoad", forceLoad);
        bundle.putString("tabName", tabName);
        TrailerListFragment fragment = new TrailerListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void b0(@NonNull j refreshlayout) {
        // Asks for the next page without reporting and adds its items after the current ones.
        pageIndex++;
        loadTrailers(false);
    }

    @Override
    public void e0(@NonNull j refreshlayout) {
        // Goes back to page 1 so the successful response replaces the whole list.
        pageIndex = 1;
        loadTrailers(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check stops a second registration if onActivityCreated runs again for the same
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        created = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean("forceLoad");
            tabName = getArguments().getString("tabName");
        }
        initList();
        if (forceLoad) {
            loadTrailers(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String type) {
        // The event is handled only when both this fragment and its parent report as visible.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(type, "DOUBLE_CLICK_REFRESH") && rcyv != null) {
                rcyv.scrollToPosition(0);
                smartRefreshLayout.X();
            }
        }
    }

    @Override
    protected void loadData() {
        // Loads only after onActivityCreated has run and while no load has started.
        if (created && !loading) {
            loadTrailers(true);
        }
    }

    @OnClick(2131297332)
    public void retryClick() {
        // Retrying always starts again from page 1, with reporting turned on.
        pageIndex = 1;
        loadTrailers(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.i12attributed_position;
    }
}
