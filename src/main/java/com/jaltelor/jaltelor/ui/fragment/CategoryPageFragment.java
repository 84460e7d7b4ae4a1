/*
 * Loads one category's items into a two-column grid from MusicApi.getSearchPage2, caching the
 * parsed ListResponse in response. onActivityCreated reads the "source" extra, builds the adapter
 * in initRecycler and only then calls loadData6, so the adapter exists before any result arrives.
 * reload, retryClick, b0 and e0 all funnel into loadData6, which shows the cached response again
 * instead of requesting once one exists. The progress row and retry button are toggled around each
 * request, and the binding class can null the views, so the callbacks null-check them.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.b.j;
import com.scwang.smartrefresh.layout.d.b;
import com.scwang.smartrefresh.layout.d.d_2;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.BaseFragment;
import com.jaltelor.jaltelor.data.bean.ListResponse;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.ui.adapter.GridAdapter;
import com.music.yizuu.view.ScrollViewGridLayoutManager;

import java.util.List;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

/**
 * Passes itself to smartRefreshLayout.i0 in initRecycler; b0 and e0 are its overrides of the d_2
 * and b methods.
 */
public class CategoryPageFragment extends BaseFragment
        implements d_2, b {
    @BindView(R.id.dexB)
    Button btnRetry;
    private GridAdapter adapter;
    @BindView(R.id.dBry)
    LinearLayout ly_progress;
    @BindView(R.id.dbLg)
    RecyclerView rcyv;
    @BindView(R.id.dBVk)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dhBa)
    TextView tvProgress;
    private boolean created = false;
    /**
     * Read from the host activity's intent in onActivityCreated, 0 when the extra is missing, and
     * must be set before initRecycler hands it to GridAdapter.
     */
    private int source;
    /**
     * Stays null until a successful response is parsed; while non-null, loadData6 makes no
     * request.
     */
    private ListResponse response;

    private int page = 1;
    private int pageSize = 30;
    private boolean loading;
    private boolean loadingMore = false;
    private List<String> labels;
    /**
     * Sent to both GridAdapter and getSearchPage2.
     */
    private int category;
    private CategoryFragment.ItemListener listener;

    public CategoryPageFragment(CategoryFragment.ItemListener listener,int category) {
        this.listener = listener;
        this.category = category;
    }

    /**
     * Leaves listener null and category 0, and initRecycler passes those values on unchanged.
     */
    public CategoryPageFragment() {
    }

    /**
     * The null check covers a request finishing after the binding has cleared smartRefreshLayout;
     * a(true) is added only when success is false.
     */
    private void endRefresh(boolean success) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.N();
            if (!success) {
                smartRefreshLayout.a(true);
            }
        }
    }

    private void endLoadMore() {
        if (smartRefreshLayout != null)
            smartRefreshLayout.p();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.i12attributed_position;
    }

    @Override
    protected void initView() {

    }

    /**
     * Dereferences smartRefreshLayout and rcyv, so it needs the bound views and runs from
     * onActivityCreated before loadData6.
     */
    private void initRecycler() {
        smartRefreshLayout.i0(this);
        smartRefreshLayout.I(false);
        smartRefreshLayout.Y(false);
        ScrollViewGridLayoutManager layoutManager = new ScrollViewGridLayoutManager(getActivity(), 2);
        rcyv.setLayoutManager(layoutManager);
        adapter = new GridAdapter(getActivity(),category,listener,source);
        rcyv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void loadData6() {
        // ly_progress is null before binding and after unbinding, so no request starts then.
        if (ly_progress==null)
            return;
        // A response that was already loaded is shown again instead of requesting it anew
        if(ly_progress!=null && response!=null){
            // A cached response with an empty list still returns here, so nothing is fetched and
            // the grid keeps its current rows.
            if(response!=null && response.data!=null && response.data.size()>0){
                adapter.setData(response.data);
                adapter.notifyDataSetChanged();
            }
            return;
        }
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        MusicApi.getSearchPage2(category,new ResultCallback() {
            @Override
            public void onFailure(int code, String errorMsg) {
                // btnRetry is shown here; its click runs retryClick, and since a failed request
                // means response is still null, the next loadData6 requests again.
                if (ly_progress!=null)
                    ly_progress.setVisibility(View.GONE);
                endLoadMore();
                endRefresh(true);
                if (btnRetry!=null)
                    btnRetry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, String object) {
                endLoadMore();
                endRefresh(true);
                if (ly_progress!=null)
                    ly_progress.setVisibility(View.GONE);
                // A null parse result overwrites response too, so the next loadData6 requests
                // again instead of replaying.
                response = JsonUtil.fromJson(object, ListResponse.class);
                if(response!=null){
                    // An empty data list is cached but never reaches the adapter.
                    if(response!=null && response.data!=null && response.data.size()>0){
                        adapter.setData(response.data);
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        });

    }

    @Override
    protected void loadData() {

    }

    public void reload() {
        loadData6();
    }

    @Override
    public void b0(@NonNull j refreshlayout) {
        page++;
        loadData6();
    }

    @Override
    public void e0(@NonNull j refreshlayout) {
        page = 1;
        loadData6();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getActivity() is attached at this point; this must precede initRecycler, which reads
        // source.
        source = getActivity().getIntent().getIntExtra("source",0);
        created = true;
        initRecycler();
        loadData6();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The ViewBinding class routes btnRetry clicks here.
     */
    @OnClick(R.id.dexB)
    public void retryClick() {
        page = 1;
        loadData6();
    }
}
