/*
 * Shows news items in a three-column grid, fetched with MusicApi.getTrailer and reloaded or
 * extended from the SmartRefreshLayout callbacks. onCreateView binds the views, then
 * onActivityCreated reads the stored "source" value, builds the list in initViews and makes the
 * first request in loadData. Each response is parsed into NewsResponse2. Its items either replace
 * the list when page is 1 or are appended otherwise, and are then pushed to NewsAdapter with the
 * response's region. filterByTitle shows a title-matched subset of the loaded items, and an empty
 * keyword restores the full list.
 */
package com.jaltelor.jaltelor.ui.x;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.b.j;
import com.scwang.smartrefresh.layout.d.b;
import com.scwang.smartrefresh.layout.d.d_2;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.data.bean.NewsResponse2;
import com.jaltelor.jaltelor.mvc.fragment.BaseInitialFragment;
import com.jaltelor.jaltelor.core.app.config.AppConfig;
import com.jaltelor.jaltelor.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

public class NewsListFragment extends BaseInitialFragment implements d_2, b {

    @BindView(R.id.dBVk)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.ddXd)
    RecyclerView rcyv;

    @BindView(R.id.dBry)
    View ly_progress;

    @BindView(R.id.dexB)
    Button btnRetry;

    @BindView(R.id.dBZB)
    View ly_no_data;

    @BindView(R.id.dioA)
    LinearLayout ll_adcontainer;
    Unbinder unbinder;

    @BindView(R.id.dhBa)
    TextView tv_progress;
    @BindView(R.id.dIDE)
    ImageView iv_close;

    /**
     * page is not passed to getTrailer. It decides whether a response replaces the list (page 1)
     * or is appended, and whether the no-data panel may appear.
     */
    private int page = 1;
    private int pageSize = 30;
    private String region;
    private String source;
    private NewsAdapter adapter;
    private boolean dismissed = false;
    /**
     * Holds all items loaded so far; it is created in initViews and is null until then.
     */
    private List<NewsResponse2.NewsItem> items;
    /**
     * Reused for each filter and cleared at the start of every filterByTitle call.
     */
    List<NewsResponse2.NewsItem> filteredItems=new ArrayList<>();

    public static NewsListFragment newInstance() {
        Bundle args = new Bundle();
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initText() {
        tv_progress.setText(ResourceUtil.getString(R.string.text_loading));
        btnRetry.setText(ResourceUtil.getString(R.string.retry));
    }

    @Override
    protected void lazyLoad() {

    }



    public void refreshOnResume() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.k19news_password, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * smartRefreshLayout is null before binding and after unbind clears it, so callbacks that
     * arrive late skip it. The extra a(true) call runs only when success is false; both callbacks
     * here pass true.
     */
    private void finishLoading(boolean success) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.N();
            if (!success) {
                smartRefreshLayout.a(true);
            }
        }
    }

    private void stopRefreshing() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.p();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void initViews() {
        // items is created here, before the first loadData, so the response callbacks always have
        // a list to clear or append to.
        items = new ArrayList<>();
        //下拉刷新,上拉加载
        smartRefreshLayout.i0(this);
        smartRefreshLayout.e0(this);
        smartRefreshLayout.I(false);

        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);

        rcyv.setNestedScrollingEnabled(false);
        // Up to 300 off-screen rows stay bound in the view cache, and the list gets a
        // recycled-view pool of its own instead of a shared one.
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        GridLayoutManager lm = new GridLayoutManager(context, 3);
        rcyv.setLayoutManager(lm);

        adapter = new NewsAdapter(context);

        rcyv.setAdapter(adapter);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only records that the close icon was tapped; no view changes here.
                dismissed = true;
            }
        });
    }


    private void loadData() {

        // Progress shows and retry hides for every request, whether first page or later.
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        MusicApi.getTrailer(new ResultCallback() {

            @Override
            public void onFailure(int statusCode, String error) {
                ly_progress.setVisibility(View.GONE);
                stopRefreshing();
                finishLoading(true);
                if(btnRetry!=null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
                // After a failed later page the loaded items stay visible; only a failed first
                // page shows the no-data panel.
                if (page == 1) {
                    ly_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ly_progress.setVisibility(View.GONE);
                ly_no_data.setVisibility(View.GONE);
                stopRefreshing();
                finishLoading(true);
                // A refresh or retry (page 1) drops the old items before new ones are added, so
                // the new items replace them rather than append.
                if (page == 1) {
                    items.clear();
                }

                NewsResponse2 newsResponse = JsonUtil.fromJson(response, NewsResponse2.class);

                // Items are added and shown only when parsing succeeds and infolist_t is
                // non-empty. region is updated only in that case, so it keeps the last good value.
                if(newsResponse!=null) {
                    if (newsResponse.data.infolist_t !=null && newsResponse.data.infolist_t.size() > 0) {

                        region=newsResponse.data.vreg;
                        items.addAll(newsResponse.data.infolist_t);
                        refreshAdapter();
                        return;

                    }
                }
                // Reached when the response is unparsable or has no items; on later pages nothing
                // on screen changes.
                if (page == 1) {
                    ly_no_data.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    private void refreshAdapter() {
         if(adapter!=null) {
             adapter.setItems(items,region);
             adapter.notifyDataSetChanged();
         }
    }
    /**
     * Each item's title is lower-cased and checked for the keyword as given. For example, "Top
     * Stories" becomes "top stories", which the keyword "stor" matches but "Stor" does not. Items
     * with empty titles are skipped.
     */
    public void filterByTitle(String keyword) {

        // An empty or null keyword puts the full items list back in the adapter.
        if(TextUtils.isEmpty(keyword)){
            filteredItems.clear();
            refreshAdapter();
            return;
        }

        filteredItems.clear();
        // With no loaded items the adapter is left showing what it already had.
        if( items.size()>0 && !TextUtils.isEmpty(keyword)) {
            // filters items using string
            for (NewsResponse2.NewsItem item : items) {
                if(TextUtils.isEmpty(item.title)){
                    continue;
                }
                if (item.title.toLowerCase().contains(keyword)) {
                    filteredItems.add(item);
                }
            }
            // refreshes list
            adapter.setItems(filteredItems,region);
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Retry always restarts from the first page.
     */
    @OnClick(R.id.dexB)
    public void retryClick() {
        page = 1;
        loadData();
    }

    /**
     * Refresh callback: restarts from page 1, so the response replaces the list.
     */
    @Override
    public void e0(@NonNull j refreshLayout) {
        page = 1;
        loadData();
    }

    /**
     * Load-more callback: page is raised before the request, so the response is appended.
     */
    @Override
    public void b0(@NonNull j refreshLayout) {
        page++;
        loadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A stored empty string leaves source null.
        String str = (String) AppConfig.get(getContext(), "source", "");
        if(!TextUtils.isEmpty(str)){
            source=str;
        }
        // initViews must run before loadData, since the callbacks use items, adapter and the
        // refresh layout.
        initViews();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshOnResume();
    }
}
