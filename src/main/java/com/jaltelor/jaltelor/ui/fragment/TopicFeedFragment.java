/*
 * Loads topics page by page from MusicApi, parses each JSON reply into a TopicResponse, and turns
 * its topics into FeedItem rows for a FeedAdapter inside a SmartRefreshLayout. The first load runs
 * from onActivityCreated when the forceLoad argument is set, or from loadData once the view
 * exists. b0 and e0 change the shared page counter and reload, and the retry button restarts from
 * page 1. All pages collect in topicItems, which page 1 clears, and after each page the whole list
 * goes to the adapter. EventBus registration lasts from onActivityCreated to onDestroyView.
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
import com.jaltelor.jaltelor.data.bean.TopicResponse;
import com.jaltelor.jaltelor.ui.adapter.FeedAdapter;
import com.jaltelor.jaltelor.util.DataPointReporter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

public class TopicFeedFragment extends BaseFragment implements d_2, b {

    @BindView(R.id.dbLg)
    RecyclerView rcyv;
    @BindView(R.id.dBVk)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dhBa)
    TextView tvProgress;
    @BindView(R.id.dexB)
    Button btnRetry;
    @BindView(R.id.dBry)
    LinearLayout ly_progress;

    private FeedAdapter adapter;
    private int page = 1;
    /**
     * Sent with every request as the page size.
     */
    private int pageSize = 30;
    private List<FeedItem> topicItems;
    /**
     * Set to true at the start of every loadTopics; loadData does not start a load while it is
     * true.
     */
    private boolean loading = false;
    private boolean forceLoad;
    /**
     * Set in onActivityCreated before any load, so loadData cannot reach the views before they are
     * bound.
     */
    private boolean viewCreated = false;

    private String tabName;

    public static TopicFeedFragment newInstance(boolean forceLoad, String tabName) {
        TopicFeedFragment fragment = new TopicFeedFragment();
        Bundle args = new Bundle();
        args.putBoolean("forceLoad", forceLoad);
        args.putString("tabName", tabName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Calls N on the layout and, when hasMore is false, also calls a(true). Does nothing when no
     * layout is bound.
     */
    private void finishRefreshAndLoad(boolean hasMore) {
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


    @Override
    public void b0(@NonNull j refreshLayout) {
        // Moves to the next page and loads it without sending a load report.
        page++;
        loadTopics(false);
    }

    @Override
    public void e0(@NonNull j refreshLayout) {
        // Goes back to page 1; onSuccess then clears topicItems before adding the new rows.
        page = 1;
        loadTopics(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.i12attributed_position;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check prevents a second registration if onActivityCreated runs again for the same
        // instance, because EventBus rejects double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean("forceLoad");
            tabName = getArguments().getString("tabName");
        }

        // Must run before loadTopics, because the callbacks use topicItems and adapter.
        initRecyclerView();
        if (forceLoad)
            loadTopics(true);
    }

    private void initRecyclerView() {

        topicItems = new ArrayList<>();
        smartRefreshLayout.i0(this);
        smartRefreshLayout.e0(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(linearLayoutManager);
        adapter = new FeedAdapter(getActivity(), 0, tabName);
        rcyv.setAdapter(adapter);
    }

    @Subscribe
    public void onEvent(String action) {
        // Acts only when both this fragment and its parent are visible to the user. The fragment
        // must have a parent fragment, or this call throws.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(action, "DOUBLE_CLICK_REFRESH")) {
                if (rcyv != null) {
                    rcyv.scrollToPosition(0);
                    smartRefreshLayout.X();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData() {
        if (viewCreated && !loading) {
            loadTopics(true);
        }
    }

    private void loadTopics(boolean reportEvent) {
        loading = true;
        // Clearing forceLoad records that the forced first load has started.
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // The elapsed milliseconds since this point are reported as the load time.
        final long startTime = System.currentTimeMillis();

        MusicApi.getMfeatureSp3(page, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                long consume = System.currentTimeMillis() - startTime;

                // Clears only on page 1, so later pages add to the rows already loaded.
                if (page == 1) {
                    topicItems.clear();
                }
                finishRefresh();
                finishRefreshAndLoad(true);
                ly_progress.setVisibility(View.GONE);

                TopicResponse moTopicResponse = JsonUtil.fromJson(response, TopicResponse.class);
                if (moTopicResponse != null && moTopicResponse.getData() != null && moTopicResponse.getData().size() > 0) {
                    if (reportEvent && !TextUtils.isEmpty(tabName))
                        DataPointReporter.reportLoadResult("1", "", tabName, consume + "");

                    // Topics flagged as top_coll are grouped into one item at the head of the first page
                    FeedItem topFeedItem = new FeedItem();
                    topFeedItem.type = 12;
                    topFeedItem.newTopicData = new ArrayList<>();

                    // For a first page of 10 topics with topics 0 and 3 flagged: five unflagged
                    // rows come before the type-2 item, which follows index 6. Three rows follow
                    // it, and the grouped item is placed at index 0, giving 10 items.
                    for (int i = 0; i < moTopicResponse.getData().size(); i++) {
                        TopicResponse.DataBeanX topic = moTopicResponse.getData().get(i);
                        FeedItem item = new FeedItem();
                        // TextUtils.equals accepts null, so a topic with no top_coll value becomes
                        // an ordinary type-10 row.
                        if (TextUtils.equals(topic.getTop_coll(), "1")) {
                            topFeedItem.newTopicData.add(topic);
                        } else {
                            item.type = 10;
                            item.newTopicData = new ArrayList<>();
                            item.newTopicData.add(topic);
                            topicItems.add(item);
                        }

                        // On the first page, a type-2 item follows the seventh topic
                        if (page == 1) {
                            if (moTopicResponse.getData().size() >= 7 && i == 6) {
                                FeedItem adItem = new FeedItem();
                                adItem.type = 2;
                                topicItems.add(adItem);
                            }
                        }
                    }
                    // The grouped item is added only on page 1, so flagged topics on later pages
                    // appear nowhere.
                    if (topFeedItem.newTopicData.size() > 0 && page == 1) {
                        topicItems.add(0, topFeedItem);
                    }
                    // The adapter receives the full list built so far, not only this page, and
                    // redraws everything.
                    adapter.setData(topicItems);
                    adapter.notifyDataSetChanged();

                } else {
                    // An empty or unparseable page calls N again and then a(true), after the
                    // unconditional finishRefreshAndLoad(true) above.
                    finishRefreshAndLoad(false);
                    if (reportEvent && !TextUtils.isEmpty(tabName))
                        DataPointReporter.reportLoadResult("3", "", tabName, consume + "");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (reportEvent && !TextUtils.isEmpty(tabName)) {
                    long consume = System.currentTimeMillis() - startTime;
                    // Code -2 is reported as "2" without a message; any other failure is reported
                    // as "4" with the message.
                    if (code == -2) {
                        DataPointReporter.reportLoadResult("2", "", tabName, consume + "");
                    } else {
                        DataPointReporter.reportLoadResult("4", msg, tabName, consume + "");
                    }
                }

                // A failure leaves topicItems and the page counter unchanged, and shows the retry
                // button.
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishRefreshAndLoad(true);
                if (btnRetry != null)
                    btnRetry.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.dexB)
    public void retryClick() {
        // Retry always restarts from page 1 and reports the result.
        page = 1;
        loadTopics(true);
    }

}
