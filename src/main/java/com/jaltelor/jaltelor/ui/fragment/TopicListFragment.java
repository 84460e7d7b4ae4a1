/*
 * Shows a paged list of topics, fetched from a tab URL, in a RecyclerView inside a
 * SmartRefreshLayout. The layout's two callbacks either reload page 1 or fetch the next page. The
 * tab URL, tab name and forceLoad flag travel in the arguments Bundle built by newInstance and are
 * read in onActivityCreated. That method also builds the list and adapter, so loadTopics must not
 * run before it. Each response is parsed into TopicListBean and turned into FeedItem rows in the
 * shared topics list, which is then handed to the adapter. Loads with isActiveLoad true (from
 * loadData, retryClick or a forced start) also report a status and elapsed time through
 * DataPointReporter.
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
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.data.bean.FeedItem;
import com.jaltelor.jaltelor.data.bean.TopicListBean;
import com.jaltelor.jaltelor.ui.adapter.TopicListAdapter;
import com.jaltelor.jaltelor.util.DataPointReporter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

public class TopicListFragment  extends BaseFragment implements d_2, b {


    @BindView(R.id.dbLg)
    RecyclerView rcyv;
    @BindView(R.id.dBVk)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dexB)
    Button btnRetry;

    @BindView(R.id.dBry)
    LinearLayout ly_progress;
    @BindView(R.id.dhBa)
    TextView tvProgress;

    private TopicListAdapter adapter;
    /**
     * Page numbers start at 1; b0 increments page before its request and onFailure rolls it back,
     * so a failed page is requested again next time.
     */
    private int page = 1;
    /**
     * Fixed page size sent with every getPagedPathList request.
     */
    private int pageSize = 30;
    private boolean forceLoad;
    private String tabUrl;
    private String tabName;
    /**
     * Set to true at the start of each loadTopics; loadData returns early while it is true.
     */
    private boolean loading = false;
    /**
     * Set in onActivityCreated before initList runs; loadData refuses to load until then, because
     * loadTopics needs the topics list and adapter that initList creates.
     */
    private boolean activityCreated = false;

    /**
     * The null check covers a network callback that arrives after unbind has set the bound fields
     * to null; enableLoadMore is false only when a response carries no data.
     */
    private void finishRefresh(boolean enableLoadMore) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.N();
            if (!enableLoadMore) {
                smartRefreshLayout.a(true);
            }
        }
    }

    private void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.p();
        }
    }

    /**
     * The keys written here must match the ones read in onActivityCreated; keeping them in the
     * arguments Bundle lets them survive the framework recreating the fragment.
     */
    public static TopicListFragment newInstance(String tabUrl,boolean forceLoad,String tabName) {
        Bundle args = new Bundle();
        args.putBoolean("forceLoad", forceLoad);
        args.putString("tabName", tabName);
        args.putString("tabUrl", tabUrl);

        TopicListFragment fragment = new TopicListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Registers this fragment as both listeners on the refresh layout and creates the adapter with
     * tabName, so tabName must already be read. topics is allocated here, so any load before
     * initList would throw a NullPointerException.
     */
    private void initList() {
        topics = new ArrayList<>();
        smartRefreshLayout.i0(TopicListFragment.this);
        smartRefreshLayout.e0(TopicListFragment.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(layoutManager);
        adapter = new TopicListAdapter(getActivity(),0,tabName);
        rcyv.setAdapter(adapter);
    }

    /**
     * Advances to the next page before requesting it; onFailure undoes this step.
     */
    @Override
    public void b0(@NonNull j refreshLayout) {
        page++;
        loadTopics(false);
    }

    /**
     * Resetting to page 1 makes onSuccess clear the old rows before adding new ones.
     */
    @Override
    public void e0(@NonNull j refreshLayout) {
        page = 1;
        loadTopics(false);
    }

    private List<FeedItem> topics;

    /**
     * isActiveLoad only decides whether a status is reported; paging and row building are the same
     * either way.
     */
    private void loadTopics(boolean isActiveLoad) {
        loading = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // Both callbacks subtract this start time to report the load's duration in milliseconds.
        long startTime = System.currentTimeMillis();
        MusicApi.getPagedPathList(tabUrl, page, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                long mTime = System.currentTimeMillis() - startTime;

                // Clearing happens only on page 1, so later pages append to the rows already
                // there.
                if (page == 1) {
                    topics.clear();
                }
                finishLoadMore();
                finishRefresh(true);
                
                if (ly_progress != null) {
                    ly_progress.setVisibility(View.GONE);
                }
                TopicListBean mBean = JsonUtil.fromJson(response, TopicListBean.class);

                // A null bean, null data and an empty array all count as no data; the adapter is
                // not given the list or notified in this branch.
                if (mBean == null || mBean.getData() == null || mBean.getData().size() <= 0) {
                    finishRefresh(false);
                    if (isActiveLoad && !TextUtils.isEmpty(tabName)) {
                        DataPointReporter.reportTabLoad("3","",tabName,mTime+"");
                    }
                } else {
                    if (isActiveLoad && !TextUtils.isEmpty(tabName)) {
                        DataPointReporter.reportTabLoad("1","",tabName,mTime+"");
                    }
                    // topics with top_coll "1" are collected into one item at the top
                    FeedItem FeedItem = new FeedItem();
                    FeedItem.type = 12;
                    FeedItem.newTopicData = new ArrayList<>();
                    // Example: a first page of 10 entries where entries 0 and 3 have top_coll "1".
                    // Those two go into the collector and the other 8 each become a type 10 row. A
                    // type 2 row is added after index 6, and the collector is inserted as row 0,
                    // giving 10 rows.
                    for (int index = 0; index < mBean.getData().size(); index++) {
                        TopicListBean.DataBeanX newTopic = mBean.getData().get(index);
                        FeedItem _item;
                        _item = new FeedItem();
                        if (TextUtils.equals(newTopic.getTop_coll(),"1")) {
                            FeedItem.newTopicData.add(newTopic);
                        } else {
                            _item.type = 10;
                            _item.newTopicData = new ArrayList<>();
                            _item.newTopicData.add(newTopic);
                            topics.add(_item);
                        }
                        // extra item of type 2 after the seventh entry of the first page
                        if (page == 1 && mBean.getData().size() >= 7 && index == 6) {
                            FeedItem adFeedItem = new FeedItem();
                            adFeedItem.type = 2;
                            topics.add(adFeedItem);
                        }
                    }
                    // Top entries found on later pages are gathered but never added, because only
                    // page 1 inserts the collector at position 0.
                    if (FeedItem.newTopicData.size() > 0 && page == 1) {
                        topics.add(0, FeedItem);
                    }
                    // The whole list is refreshed, because rows may have been cleared and inserted
                    // at position 0.
                    adapter.setData(topics);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String response) {
                if (isActiveLoad && !TextUtils.isEmpty(tabName)) {
                    //status  1:成功  2：code -2  3：无数据 4：其他错误
                    long mTime = System.currentTimeMillis() - startTime;
                    if (code == -2) {
                        DataPointReporter.reportTabLoad("2","",tabName,mTime+"");
                    } else {
                        DataPointReporter.reportTabLoad("4",response,tabName,mTime+"");
                    }
                }
                // Undoes the increment made in b0 so the same page is requested again; page 1 is
                // never decremented.
                if (page > 1) {
                    page--;
                }
                if (ly_progress != null) {
                    ly_progress.setVisibility(View.GONE);
                }
                finishLoadMore();
                finishRefresh(true);
                // retryClick, wired to this button, restarts from page 1.
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard prevents a second registration of the same instance, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        activityCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean("forceLoad");
            tabName = getArguments().getString("tabName");
            tabUrl = getArguments().getString("tabUrl");
        }
        initList();
        // Only a forced start loads here; otherwise the first load comes through loadData.
        // loadTopics then clears forceLoad.
        if (forceLoad) {
            loadTopics(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.i12attributed_position;
    }

    @Override
    protected void initView() {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onActivityCreated, so onEvent stops firing once the views
        // are gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String message) {
        // Acts only when both this fragment and its parent report themselves visible, so only the
        // tab on screen scrolls to the top.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint() && TextUtils.equals(message, "DOUBLE_CLICK_REFRESH") && rcyv != null) {
            rcyv.scrollToPosition(0);
            smartRefreshLayout.X();
        }
    }

    @Override
    protected void loadData() {
        // Skips the load until the views and list exist, or once a load has already started.
        if (!activityCreated || loading) return;
        loadTopics(true);
    }


    @OnClick(R.id.dexB)
    public void retryClick() {
        page = 1;
        loadTopics(true);
    }


}
