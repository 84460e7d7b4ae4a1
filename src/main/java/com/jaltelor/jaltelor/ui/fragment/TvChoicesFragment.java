package com.jaltelor.jaltelor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.jaltelor.jaltelor.data.bean.FeedItem;
import com.jaltelor.jaltelor.data.bean.MovieListResponse;
import com.jaltelor.jaltelor.data.bean.ChoicesBean;
import com.music.yizuu.data.event.PositionEvent;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.jaltelor.jaltelor.mvc.fragment.BaseInitialFragment;
import com.jaltelor.jaltelor.ui.adapter.ChoicesAdapter;
import com.jaltelor.jaltelor.ui.widget.BetterRecyclerView;
import com.jaltelor.jaltelor.util.RxBus2;
import com.jaltelor.jaltelor.util.DataConverter;
import com.jaltelor.jaltelor.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

public class TvChoicesFragment extends BaseInitialFragment
        implements d_2, b, ChoicesAdapter.OnItemActionListener {
    Unbinder binder;
    @BindView(R.id.dBVk)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ddXd)
    BetterRecyclerView recyclerView;
    @BindView(R.id.dBry)
    View ly_progress;
    @BindView(R.id.dexB)
    Button btnRetry;

    private List<FeedItem> items;
    private ChoicesAdapter adapter;
    private int pageNo = 1, pageSize = 30;
    private boolean forceLoad, requested = false;
    private String tabName;
    private ChoicesBean netData;
    private boolean created = false;
    private Subscription eventSubscription;

    public static TvChoicesFragment newInstance(boolean forceLoad, ChoicesBean netData, String tabName) {
        Bundle args = new Bundle();
        args.putBoolean("forceLoad", forceLoad);
        args.putString("tabName", tabName);
        // netData must be Serializable to travel in the arguments Bundle.
        args.putSerializable("netData", netData);
        TvChoicesFragment fragment = new TvChoicesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.g10vertical_choices, container, false);
        binder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, and this callback can run again
        // for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Lets lazyLoad call loadData only after the views and adapter exist.
        created = true;
        // Arguments are read before initRecyclerView because the adapter is built with tabName.
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean("forceLoad");
            tabName = getArguments().getString("tabName");
            netData = (ChoicesBean) getArguments().getSerializable("netData");
        }
        initRecyclerView();
        if (forceLoad) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
        if (eventSubscription != null) {
            eventSubscription.unsubscribe();
            eventSubscription = null;
        }
    }

    @Subscribe
    public void onEvent(String message) {
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()
                && TextUtils.equals(message, "DOUBLE_CLICK_REFRESH")) {
            if (recyclerView != null) {
                netData = null;
                recyclerView.scrollToPosition(0);
                smartRefreshLayout.X();
            }

        }
    }

    @Override
    protected void lazyLoad() {
        // Loads at most once per instance unless a refresh, retry or double tap reloads
        // explicitly.
        if (created && !requested) {
            loadData();
        }
    }

    private void initRecyclerView() {
        subscribeEvents();
        items = new ArrayList<>();

        smartRefreshLayout.i0(this);
        smartRefreshLayout.e0(this);

        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // A large view cache and a private view pool keep up to 300 rows bound for this list
        // alone.
        recyclerView.setItemViewCacheSize(300);
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChoicesAdapter(context, 1, tabName);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Marks the request as made so lazyLoad won't fire again. Preloaded netData is shown without a
     * network call, so every reload path clears it first.
     */
    private void loadData() {
        requested = true;
        forceLoad = false;
        if (netData != null) {
            appendSections(netData);
            return;
        }
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        MusicApi.getFeatureFlexT(pageNo, pageSize, new ResultCallback() {
            @Override
            public void onFailure(int code, String msg) {
                if (pageNo > 1) {
                    pageNo -= 1;
                }
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoad(true);
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(int code, String msg) {
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoad(true);

                // The first page replaces the list. Later pages append to it.
                if (pageNo == 1) {
                    items.clear();
                }
                ChoicesBean movieList = JsonUtil.fromJson(msg, ChoicesBean.class);
                if (movieList != null && movieList.getData() != null && movieList.getData().size() > 0) {
                    appendSections(movieList);
                } else {
                    // An empty or unparsable page marks loading as failed after the success call
                    // above.
                    finishLoad(false);
                }
            }
        });
    }

    private void finishLoad(boolean success) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.N();
            if (!success) smartRefreshLayout.a(true);
        }
    }

    private void finishRefresh() {
        if (smartRefreshLayout != null) smartRefreshLayout.p();
    }

    @Override
    public void stopLoad() {}

    @Override
    public void b0(@NonNull j refreshLayout) {
        netData = null;
        pageNo += 1;
        loadData();
    }

    @Override
    public void e0(@NonNull j refreshLayout) {
        netData = null;
        pageNo = 1;
        loadData();
    }

    /**
     * Row type codes used here: 11 shortcut header, 4 banner, 3 section title, 0 section content,
     * 2 the row after the second section. On pages after the first only banner, title and content
     * rows are added, and the shortcut header and type 2 row are never repeated.
     */
    private void appendSections(ChoicesBean movieList) {
        if (pageNo == 1) {
            if (movieList.getShortcut() != null && movieList.getShortcut().size() > 0) {
                FeedItem smallTypeItem = new FeedItem();
                smallTypeItem.type = 11;
                smallTypeItem.smallTagsData = movieList.getShortcut();
                items.add(smallTypeItem);
            }
        }

        for (int i = 0; i < movieList.getData().size(); i++) {
            ChoicesBean.DataBeanX section = movieList.getData().get(i);
            if (TextUtils.equals(section.getSecname(), "banner")) {
                FeedItem bannerItem = new FeedItem();
                bannerItem.type = 4;
                bannerItem.videoType = section.getInfo_type();
                bannerItem.data_type = section.getData_type();
                bannerItem.secname = section.getSecname();
                bannerItem.secdisplayname = section.getName();
                bannerItem.bannerData = section.getData();
                // Banners go to index 0, ahead of the shortcut header, so a banner arriving on a
                // later page also jumps to the top.
                items.add(0, bannerItem);
                continue;
            }
            // When the CLOSE_18_MOVIE preference is on, sections with data_type "4" are dropped
            // entirely.
            if (PrefsHelper.getBoolean(context, "CLOSE_18_MOVIE", false)
                    && TextUtils.equals(section.getData_type(), "4")) {
                continue;
            }
            // Sections with data_type "7" or "8" get no title row, only the content row.
            if (!TextUtils.equals("7", section.getData_type())
                    && !TextUtils.equals("8", section.getData_type())) {
                FeedItem subjectTypeItem = new FeedItem();
                subjectTypeItem.type = 3;
                subjectTypeItem.mlist_id = section.getPlaylist_key();
                subjectTypeItem.videoType = section.getInfo_type();
                subjectTypeItem.data_type = section.getData_type();
                subjectTypeItem.secdisplayname = section.getName();
                subjectTypeItem.secname = section.getSecname();
                subjectTypeItem.open_mode = section.getOpen_mode();
                if (TextUtils.equals("1", section.getSeeall())) {
                    subjectTypeItem.moreTitle = section.getSeeall_value();
                }
                items.add(subjectTypeItem);
            }

            FeedItem typeItem = new FeedItem();
            typeItem.type = 0;
            typeItem.mlist_id = section.getPlaylist_key();
            typeItem.secdisplayname = section.getName();
            typeItem.secname = section.getSecname();
            typeItem.videoType = section.getInfo_type();
            if (TextUtils.equals("1", section.getSeeall())) {
                typeItem.moreTitle = section.getSeeall_value();
            }
            typeItem.display_type = section.getDisplay_type();
            typeItem.data_type = section.getData_type();
            // Content comes from the first data element, with tvshow_info preferred over
            // movies_20. filter_no records how many entries are already shown and is later sent
            // with more requests.
            if (section.getData() != null && section.getData().size() > 0) {
                if (section.getData().get(0).getTvshow_info() != null
                        && section.getData().get(0).getTvshow_info().size() > 0) {
                    typeItem.featureData = section.getData().get(0).getTvshow_info();
                    typeItem.filter_no = typeItem.featureData.size();
                } else if (section.getData().get(0).getMovies_20() != null
                        && section.getData().get(0).getMovies_20().size() > 0) {
                    typeItem.featureData = section.getData().get(0).getMovies_20();
                    typeItem.filter_no = typeItem.featureData.size();
                }
            } else if (section.getData_charts() != null && section.getData_charts().size()>0){
                //图表
                typeItem.featureChartsData = section.getData_charts();
            }
            // For data_type "5" the raw data list becomes bannerData, and filter_no is overwritten
            // with its size.
            if (TextUtils.equals(section.getData_type(), "5")) {
                typeItem.bannerData = section.getData();
                if (typeItem.bannerData != null) {
                    typeItem.filter_no = typeItem.bannerData.size();
                }
            }

            typeItem.moreflag = section.getMoreflag();

            items.add(typeItem);
            // On page 1 the type 2 row follows the content row of section index 1, or of index 0
            // when only one section came back. If that section is a banner or is skipped by the
            // filter below, no type 2 row is added.
            if (pageNo == 1) {
                if (movieList.getData().size() >= 2 && i == 1) {
                    FeedItem vsWrapItem = new FeedItem();
                    vsWrapItem.type = 2;
                    items.add(vsWrapItem);
                } else if (movieList.getData().size() < 2
                        && movieList.getData().size() - 1 == i) {
                    FeedItem vsWrapItem = new FeedItem();
                    vsWrapItem.type = 2;
                    items.add(vsWrapItem);
                }
            }
        }

        refreshAdapter();


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void updateHistory() {
        if (items == null || items.size() <= 0) {
            return;
        }

        // The history row goes below the leading rows. With a banner at 0 and the shortcut header
        // at 1 it goes at index 2. With only one of them it goes at 1, otherwise at 0.
        boolean headerAppend = false;
        boolean bannerAppend = false;

        if (items.get(0).type == 4) {
            bannerAppend = true;
        } else if (items.get(0).type == 11) {
            headerAppend = true;
        }

        if (items.size() > 1 && items.get(1).type == 11) {
            headerAppend = true;
        }


        if (headerAppend && bannerAppend) {
            insertHistory(2);
        } else if (headerAppend | bannerAppend) {
            insertHistory(1);
        } else {
            insertHistory(0);
        }
        refreshAdapter();
    }

    private void refreshAdapter() {
        adapter.setItems(items);
        recyclerView.scrollBy(0, 1);
        adapter.notifyDataSetChanged();
    }

    /**
     * If the row at index is already a history row, its data is replaced, or the row is removed
     * when there is no history. Otherwise a new row holding at most the first 9 sorted entries is
     * inserted, so 14 entries show 9. An index equal to the list size returns early, so history is
     * never appended at the end.
     */
    private void insertHistory(int index) {
        if (items.size() <= index) return;
        FeedItem item = items.get(index);
        List<ChoicesBean.DataBeanX.DataBean.Movies20Bean> historyData = DataConverter.toHistoryList(TvDownloadManager.getInstance().getTaskList());
        if (historyData != null) {
            DataConverter.sortHistory(historyData);
        }
        if (item.type == 1) {
            if (historyData != null && historyData.size() > 0) {
                item.historyData = historyData;
            } else {
                items.remove(index);
            }
        } else {
            if (historyData != null && historyData.size() > 0) {
                List<ChoicesBean.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
                if (historyData.size() > 9) {
                    for (int i = 0; i < historyData.size(); i++) {
                        if (i >= 9) break;
                        datas.add(historyData.get(i));
                    }
                } else {
                    datas.addAll(historyData);
                }
                FeedItem historyItem = new FeedItem();
                historyItem.type = 1;
                historyItem.historyData = datas;
                items.add(index, historyItem);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void subscribeEvents() {
        eventSubscription = RxBus2.getInstance().toObservable()
                .Y2(AndroidSchedulers.mainThread())
                .g1(new Action1<Object>() {
                    @Override
                    public void call(Object data) {
                        if (data != null) {
                            if (data instanceof PositionEvent) {
                                PositionEvent removeData = (PositionEvent) data;
                                // Two removals at the same index drop the row at position and the
                                // row that followed it.
                                if (items != null && items.size() > removeData.position) {
                                    items.remove(removeData.position);
                                    if (items.size() > removeData.position) {
                                        items.remove(removeData.position);
                                    }
                                    if (adapter != null) {
                                        adapter.setItems(items);
                                        adapter.notifyDataSetChanged();
                                    }
                                }

                            } else if (TextUtils.equals(data.toString(), "ShareData")) {
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }).H4(RxBus2.defaultSubscriber());
    }

    @OnClick(R.id.dexB)
    public void retryClick() {
        pageNo = 1;
        loadData();
    }

    /**
     * Each request asks for 9 more entries, starting at item.page. The page only advances once a
     * response parses. More is switched off when a page comes back empty or the total is reached,
     * e.g. total 27 after 9 initial entries plus two pages.
     */
    @Override
    public void onMoreRequested(FeedItem item, int position) {
        Log.d(TAG, "onClick: ---------------->position:" + position + "                        page:" + item.page);
        if (TextUtils.equals(item.videoType,"startype")){
            // For "startype" rows, results are converted and appended to bannerData. Other rows
            // append to featureData.
            MusicApi.getShowStarListMore(item.page,9, item.mlist_id, item.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String msg) {
                    MovieListResponse movieListResponse = JsonUtil.fromJson(msg, MovieListResponse.class);
                    if (movieListResponse != null && movieListResponse.getData() != null) {
                        item.page++;
                        List<ChoicesBean.DataBeanX.DataBean.Movies20Bean> stars_info = movieListResponse.getData().getStars_info();
                        if (stars_info.size() == 0) {
                            item.moreflag = "0";
                            adapter.notifyItemChanged(position);
                            return;
                        } else {
                            item.bannerData.addAll(DataConverter.toDataBeans(stars_info));
                            if (movieListResponse.getData().getTotal() == item.bannerData.size()) {
                                item.moreflag = "0";
                            }
                            adapter.notifyItemChanged(position);
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    // A failure only rebinds the row, leaving page and moreflag unchanged.
                    if (adapter != null) {
                        adapter.notifyItemChanged(position);
                    }
                }
            });
        }else {
            MusicApi.getShowTtlistMore(item.page, 9, item.mlist_id, item.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String msg) {
                    MovieListResponse movieListResponse = JsonUtil.fromJson(msg, MovieListResponse.class);
                    if (movieListResponse != null && movieListResponse.getData() != null) {
                        item.page++;
                        List<ChoicesBean.DataBeanX.DataBean.Movies20Bean> tvshow_info = movieListResponse.getData().getTvshow_info();
                        if (tvshow_info.size() == 0) {
                            item.moreflag = "0";
                            adapter.notifyItemChanged(position);
                            return;
                        } else {
                            item.featureData.addAll(tvshow_info);
                            if (movieListResponse.getData().getTotal() == item.featureData.size()) {
                                item.moreflag = "0";
                            }
                            adapter.notifyItemChanged(position);
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (adapter != null) {
                        adapter.notifyItemChanged(position);
                    }
                }
            });
        }
    }
}
