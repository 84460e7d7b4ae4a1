/*
 * Shows paged movie search results for one search word in a list split across four category tabs.
 * Tab changes, the b0 and e0 callbacks and the retry button reset or advance page and call
 * loadData. loadData either replays a cached first page for the chosen tab or runs a network
 * search. appendResults groups results into FeedItem blocks around an ad slot, and refreshAdapter
 * hands them to SearchAdapter. A request sequence counter makes callbacks from superseded requests
 * return early, and first-page results also set the counters that reportExposure sends once the
 * fragment first becomes visible.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.music.yizuu.util.ToastUtils;
import com.jaltelor.jaltelor.data.bean.FeedItem;
import com.jaltelor.jaltelor.data.bean.SearchResponse2;
import com.jaltelor.jaltelor.mvc.fragment.BaseInitialFragment;
import com.jaltelor.jaltelor.ui.activity.FeedbackActivity;
import com.jaltelor.jaltelor.ui.activity.PageType;
import com.jaltelor.jaltelor.ui.adapter.SearchAdapter;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.music.yizuu.util.StringFormatter;

import java.util.ArrayList;
import java.util.List;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

/**
 * Acts as its own listener for the refresh layout (registered in initViews) and for the four tab
 * radio buttons.
 */
public class SearchMovieResultFragment extends BaseInitialFragment
        implements d_2, b, CompoundButton.OnCheckedChangeListener {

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

    @BindView(R.id.dEHS)
    LinearLayout ly_report;

    @BindView(R.id.ddbF)
    TextView tv_report_text;

    @BindView(R.id.dAkn)
    TextView tv_send_report;

    @BindView(R.id.dhBa)
    TextView tv_progress;

    @BindView(R.id.dIDE)
    ImageView iv_close;

    @BindView(R.id.dbEX)
    RadioGroup rg_select;

    @BindView(R.id.dbSh)
    RadioButton rb_all;

    @BindView(R.id.djjy)
    RadioButton rb_tv_show;

    @BindView(R.id.dAjw)
    RadioButton rb_mov;

    @BindView(R.id.dcob)
    RadioButton rb_trailers;


    private int pageSize = 30;
    /**
     * Page 1 clears items and may be served from a tab cache; higher pages are appended.
     */
    private int page = 1; //当前第几页
    /**
     * Values: 0 all, 1 movies, 2 TV shows, 3 trailers; the same value is sent to the search API.
     */
    private int tabIndex = 0; //第几个标签
    /**
     * Once true, the feedback banner is not shown again when page 2 loads.
     */
    private boolean reportDismissed = false;
    /**
     * Starts at 2 and becomes 3 when any network first-page item has best == 1; it is never set
     * back. reportExposure sends "1" only for 3.
     */
    private int reportType = 2; //3：有best结果

    private List<FeedItem> items;
    private SearchAdapter adapter;
    Unbinder unbinder;
    private String searchWord;
    private String sourceId;
    private int wordType;
    private Animation showAnim;
    private Animation hideAnim;
    private SearchFragment2 parentCallback;

    private int source;
    /**
     * Counts first-page items with a non-empty board across every network first-page load; it is
     * not reset between tabs.
     */
    private int boardCount = 0;

    /**
     * Set to 2 by an empty or unparsable response and to 1 after a non-empty one.
     */
    private int loadState;//1：有结果 2:无结果，初始值为0

    /**
     * Bumped by every loadData call; a callback whose captured value no longer matches is ignored.
     */
    private int requestSeq = 0;


    /**
     * Does nothing once the layout field is null, as it is after the bindings are cleared in
     * unbind. The extra a(true) call happens only when success is false; every caller here passes
     * true.
     */
    private void stopRefreshing(boolean success) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.N();
            if (!success)
                smartRefreshLayout.a(true);
        }
    }

    private void finishLoadMore() {
        if (smartRefreshLayout != null)
            smartRefreshLayout.p();
    }

    private void loadAnimations() {
        showAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.d21trace_overcoats);
        hideAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.w4redirect_tint);
    }

    /**
     * Hands the feedback screen the page type value, the banner text currently shown and the fixed
     * fb_type 17.
     */
    private void openFeedbackPage(PageType type) {
        Intent intent = new Intent(getActivity(), FeedbackActivity.class);
        intent.putExtra("BUNDLE_KEY_PAGE", type.getValue());
        intent.putExtra("text", tv_report_text.getText().toString());
        intent.putExtra("fb_type", 17);
        getActivity().startActivity(intent);
    }

    /**
     * Advances to the next page; appendResults then adds to the existing blocks instead of
     * replacing them.
     */
    @Override
    public void b0(@NonNull j refreshLayout) {
        page += 1;
        loadData();
    }

    /**
     * Goes back to page 1, which clears the list and may reuse the tab's cache.
     */
    @Override
    public void e0(@NonNull j refreshLayout) {
        page = 1;
        loadData();
    }

    /**
     * Must run after ButterKnife binds the views in onCreateView and after searchWord is read from
     * the arguments, because the adapter is given the keyword here.
     */
    private void initViews() {
        rg_select.setVisibility(View.VISIBLE);
        items = new ArrayList<>();
        smartRefreshLayout.i0(this);
        smartRefreshLayout.e0(this);

        rb_all.setOnCheckedChangeListener(this);
        rb_tv_show.setOnCheckedChangeListener(this);
        rb_mov.setOnCheckedChangeListener(this);
        rb_trailers.setOnCheckedChangeListener(this);

        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);//禁止rcyv滑动
        //缓存
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());

        LinearLayoutManager manager = new LinearLayoutManager(activity);

        rcyv.setLayoutManager(manager);
        adapter = new SearchAdapter(activity);
        adapter.setKeyword(searchWord);
        rcyv.setAdapter(adapter);

        // Opens feedback with the banner text, then hides the banner and marks it dismissed so
        // page 2 loads no longer show it.
        tv_send_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFeedbackPage(PageType.FEEDBACK);
                reportDismissed = true;
                ly_report.setVisibility(View.GONE);
                ly_report.startAnimation(hideAnim);
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportDismissed = true;
                ly_report.setVisibility(View.GONE);
                ly_report.startAnimation(hideAnim);
            }
        });

        // Tab labels come from LocaleStrings by numeric key rather than from Android string
        // resources.
        rb_all.setText(LocaleStrings.getInstance().getString(358));
        rb_tv_show.setText(LocaleStrings.getInstance().getString(204));
        rb_mov.setText(LocaleStrings.getInstance().getString(124));
        rb_trailers.setText(LocaleStrings.getInstance().getString(736));

        // Must run before any banner show or hide, which use showAnim and hideAnim.
        loadAnimations();
    }

    /**
     * 将新的请求结果保存到items
     */
    private void appendResults(List<SearchResponse2.SearchMovieDetailBean2> respBeans) {
        // A null list adds nothing. Page 1 builds a block of results, an ad item (type 2), and a
        // second block when there are at least 9 results; later pages extend that layout.
        if (respBeans != null) {
            if (page == 1) {
                // Example: 25 results give a block of 9, the ad item and a block of 16, so items
                // has 3 entries. Exactly 9 results leave the third block empty.
                if (respBeans.size() >= 9) {
                    FeedItem item = new FeedItem();
                    item.type = 0;
                    item.SearchData = new ArrayList<>();
                    item.SearchData.addAll(respBeans.subList(0, 9));
                    items.add(item);

                    FeedItem adItem = new FeedItem();
                    adItem.type = 2;
                    items.add(adItem);

                    item = new FeedItem();
                    item.type = 0;
                    item.SearchData = new ArrayList<>();
                    item.SearchData.addAll(respBeans.subList(9, respBeans.size()));
                    items.add(item);
                } else {
                    // Fewer than 9 results: one block holding all of them, followed by the ad
                    // item, giving 2 entries.
                    FeedItem item = new FeedItem();
                    item.type = 0;
                    item.SearchData = new ArrayList<>();
                    item.SearchData.addAll(respBeans);
                    items.add(item);

                    FeedItem adItem = new FeedItem();
                    adItem.type = 2;
                    items.add(adItem);
                }
            } else {
                // With 3 entries, the new results are merged into the last block. Example: page 1
                // with 5 results gives 2 entries, so page 2 adds a third block, and page 3 then
                // merges into it.
                if (items.size() == 3) {
                    items.get(2).SearchData.addAll(respBeans);
                } else {
                    FeedItem item = new FeedItem();
                    item.type = 0;
                    item.SearchData = new ArrayList<>();
                    item.SearchData.addAll(respBeans);
                    items.add(item);
                }
            }
        }
    }

    private void loadData() {
        // Bumping here also discards any request still in flight when the cached path returns
        // early below.
        final int seq = ++requestSeq;
        // A first page clears the list and is replayed from the tab's cache when that cache is
        // non-empty; the caches are filled only from network first pages.
        if (page == 1) {
            finishLoadMore();
            stopRefreshing(true);
            ly_progress.setVisibility(View.GONE);
            items.clear();
            if (tabIndex == 0 && allResults.size() > 0) {
                showResults(allResults);
                return;
            } else if (tabIndex == 1 && movieResults.size() > 0) {
                showResults(movieResults);
                return;
            } else if (tabIndex == 2 && tvResults.size() > 0) {
                showResults(tvResults);
                return;
            } else if (tabIndex == 3 && trailerResults.size() > 0) {
                showResults(trailerResults);
                return;
            }
        }
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // Only the latest request gets past the sequence checks in the callbacks below.
        MusicApi.searchMttWithType(searchWord, page, tabIndex, new ResultCallback() {
            @Override
            public void onFailure(int code, String body) {
                if (seq != requestSeq) {
                    return;
                }
                ly_progress.setVisibility(View.GONE);
                finishLoadMore();
                stopRefreshing(true);
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(int code, String body) {
                if (seq != requestSeq) {
                    return;
                }
                ly_progress.setVisibility(View.GONE);
                ly_no_data.setVisibility(View.GONE);
                finishLoadMore();
                stopRefreshing(true);
                if (page == 1) {
                    items.clear();
                }

                SearchResponse2 resp = JsonUtil.fromJson(body, SearchResponse2.class);

                // An empty answer sets loadState to 2 and redraws the list, which is empty on page
                // 1, then shows the end-of-results toast.
                if (resp == null || resp.data.mtt_list == null || resp.data.mtt_list.size() <= 0) {
                    loadState = 2;
                    refreshAdapter();
                    // 设置footer见底
                    smartRefreshLayout.a(true);
                    ToastUtils.show(ResourceUtil.getString(R.string.load_end));
                    return;
                }

                appendResults(resp.data.mtt_list);
                refreshAdapter();

                // Only first pages update reportType, boardCount and the tab cache; a first page
                // replayed from the cache never gets here, so the cache is not filled twice.
                if(page==1){
                    for (int i = 0; i < resp.data.mtt_list.size(); i++) {
                        SearchResponse2.SearchMovieDetailBean2 mattBean = resp.data.mtt_list.get(i);
                        if (mattBean.best == 1) {
                            reportType = 3;
                        }
                        if (!TextUtils.isEmpty(mattBean.board)) {
                            boardCount++;
                        }
                    }
                    if(tabIndex==0){
                        allResults.addAll(resp.data.mtt_list);
                    }
                    if(tabIndex==1){
                        movieResults.addAll(resp.data.mtt_list);
                    }
                    if(tabIndex==2){
                        tvResults.addAll(resp.data.mtt_list);
                    }
                    if(tabIndex==3){
                        trailerResults.addAll(resp.data.mtt_list);
                    }
                }

                // The feedback banner appears when the second page arrives, filled with a
                // localized template formatted with searchWord.
                if (page == 2) {
                    //展示反馈入口
                    if (!reportDismissed) {
                        ly_report.setVisibility(View.VISIBLE);
                        ly_report.startAnimation(showAnim);
                        tv_report_text.setText(StringFormatter.format(LocaleStrings.getInstance().getString(453), searchWord));
                    }
                }

                loadState = 1;


            }
        });
    }

    /**
     * param1 becomes sourceId, param2 the search word and type the word type. Word and type also
     * go into the arguments, where onActivityCreated reads them back.
     */
    public static SearchMovieResultFragment newInstance(String param1, String param2, int type) {
        Bundle args = new Bundle();
        args.putString("SEARCH_WORD", param2);
        args.putInt("ARG_WORD_TYPE", type);
        SearchMovieResultFragment fragment = new SearchMovieResultFragment();
        fragment.setArguments(args);
        fragment.wordType = type;
        fragment.sourceId = param1;
        fragment.searchWord = param2;
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            searchWord = getArguments().getString("SEARCH_WORD");
            wordType = getArguments().getInt("ARG_WORD_TYPE");
        }
        // Replaces the sourceId given to newInstance with the activity intent's "source" extra as
        // text, or "0" when the extra is absent.
        source = getActivity().getIntent().getIntExtra("source", 0);
        sourceId = source + "";
        initViews();
        loadData();
    }

    /**
     * Gives the adapter the same items list and redraws every row.
     */
    private void refreshAdapter() {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * A tab switch calls this twice, once for the button being unchecked and once for the one
     * being checked; only the checked call acts. Note that movies map to 1 and TV shows to 2, in
     * the opposite order to the fields. Each switch loads page 1 and mirrors the index into the
     * parent's resultFragment.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.dbSh:
                if (isChecked) {
                    page = 1;
                    tabIndex = 0;
                    loadData();
                    if(parentCallback.resultFragment!=null){
                        parentCallback.resultFragment.syncTab(tabIndex);
                    }
                }
                break;
            case R.id.djjy:
                if (isChecked) {
                    page = 1;
                    tabIndex = 2;
                    loadData();
                    if(parentCallback.resultFragment!=null){
                        parentCallback.resultFragment.syncTab(tabIndex);
                    }
                }
                break;
            case R.id.dAjw:
                if (isChecked) {
                    page = 1;
                    tabIndex = 1;
                    loadData();
                    if(parentCallback.resultFragment!=null){
                        parentCallback.resultFragment.syncTab(tabIndex);
                    }
                }
                break;
            case R.id.dcob:
                if (isChecked) {
                    page = 1;
                    tabIndex = 3;
                    loadData();
                    if(parentCallback.resultFragment!=null){
                        parentCallback.resultFragment.syncTab(tabIndex);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checking a button runs onCheckedChanged, which resets the page and loads; an index outside
     * 0..3, or a tab that is already checked, changes nothing.
     */
    public void selectTab(int index) {
        if (index == 0) {
            rb_all.setChecked(true);//触发page重置
        } else if (index == 1) {
            rb_mov.setChecked(true);
        } else if (index == 2) {
            rb_tv_show.setChecked(true);
        } else if (index == 3) {
            rb_trailers.setChecked(true);
        }
    }

    /**
     * Replays cached first-page results through the same block layout as network results.
     */
    private void showResults(List<SearchResponse2.SearchMovieDetailBean2> list) {
        appendResults(list);
        refreshAdapter();
    }

    @Override
    protected void isDataLoadEnabled() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.k19news_password, container, false);
        Fragment parentFragment = getParentFragment();
        // parentCallback stays null unless the parent fragment is a SearchFragment2.
        if (parentFragment != null && parentFragment instanceof SearchFragment2) {
            parentCallback = (SearchFragment2) parentFragment;
        }
        unbinder = ButterKnife.bind(SearchMovieResultFragment.this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * First-page results per tab, indexed like tabIndex, kept for the life of the fragment
     * instance.
     */
    List<SearchResponse2.SearchMovieDetailBean2> allResults = new ArrayList<>();
    List<SearchResponse2.SearchMovieDetailBean2> movieResults = new ArrayList<>();
    List<SearchResponse2.SearchMovieDetailBean2> tvResults = new ArrayList<>();
    List<SearchResponse2.SearchMovieDetailBean2> trailerResults = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        onResumeHook();
    }

    public void onResumeHook() {

    }

    /**
     * Always restarts from page 1, so a failed later page is not retried on its own.
     */
    @OnClick({R.id.dexB})
    public void retryClick() {
        page = 1;
        loadData();
    }

    /**
     * Makes the exposure report go out at most once per fragment instance.
     */
    boolean exposureReported = false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (getUserVisibleHint() && !exposureReported) {
                exposureReported = true;
                reportExposure();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportExposure() {
        // Sends whatever counters exist when visibility first turns on, which may be before any
        // result has loaded.
        DataPointReporter.reportSearchResult(sourceId, 8, reportType == 3 ? "1" : "0", loadState, searchWord, "null", reportType, wordType, boardCount);
    }

    @Override
    public void updateTexts() {
        // Fills the labels that initViews does not set.
        tv_send_report.setText(LocaleStrings.getInstance().getString(447));
        tv_progress.setText(ResourceUtil.getString(R.string.text_loading));
        btnRetry.setText(ResourceUtil.getString(R.string.retry));
    }
}
