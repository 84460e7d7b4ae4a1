/*
 * Shows a paged list of movie or TV results under a bar of four filters (sort, genre, release,
 * country), each of which opens one shared popup of options. onActivityCreated reads the arguments
 * and builds the views through initViews, then fetches at once only when forceLoad is set.
 * Otherwise the base-class hook loadData() starts the first fetch, once the view exists and no
 * request is running. Each loadData(needUp, first) call sends the four filter ids with page and
 * pageSize. On success, applyFilterSelection syncs the filter labels and popup adapters from the
 * response, and appendItems folds the results into the shared items list. Filter picks, retry and
 * the e0 override reset page to 1, while b0 advances it.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.d.b;
import com.scwang.smartrefresh.layout.d.d_2;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.BaseFragment;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.data.bean.MovieOrTVScreenBean;
import com.jaltelor.jaltelor.data.bean.FeedItem;
import com.jaltelor.jaltelor.data.bean.FilterOption;
import com.jaltelor.jaltelor.data.bean.SearchResponse2;
import com.jaltelor.jaltelor.ui.adapter.FilterOptionAdapter;
import com.jaltelor.jaltelor.ui.adapter.MovieListAdapter;
import com.jaltelor.jaltelor.ui.adapter.MovieFilterAdapter;
import com.jaltelor.jaltelor.ui.adapter.FilterTypeAdapter;
import com.jaltelor.jaltelor.ui.popwindow.FilterPopupWindow;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.LocaleStrings;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

public class MovieListFragment extends BaseFragment implements d_2, b {

    @BindView(R.id.dJZW)
    LinearLayout ll_filter;

    @BindView(R.id.dHYW)
    LinearLayout ll_sort;

    @BindView(R.id.daQv)
    LinearLayout ll_genres;

    @BindView(R.id.dGCg)
    LinearLayout ll_release;

    @BindView(R.id.dKRU)
    LinearLayout ll_country;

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

    /**
     * Renders items; built in initViews with listType and tabName, so those must be set before
     * initViews runs.
     */
    private MovieListAdapter listAdapter;

    /**
     * Created once per view and anchored to ll_filter; onDestroyView nulls it so the next view
     * builds a fresh one.
     */
    FilterPopupWindow filterPopup;

    /**
     * Feed rows shared by reference with listAdapter; a page-1 response clears the list before new
     * rows are added.
     */
    private List<FeedItem> items;

    /**
     * Taken from the "pageType" argument; 1 or 3 select listType "1", any other value selects "2".
     */
    private int pageType;

    /**
     * Read from the arguments; every loadData call clears it.
     */
    private boolean forceLoad;

    /**
     * Body of the latest parsed response; applyFilterSelection reads its filter groups.
     */
    private MovieOrTVScreenBean.MovieOrTVScreenBean1 screenData;

    /**
     * True from the moment a request is sent until either callback runs; the no-argument loadData
     * skips while it is set.
     */
    private boolean requesting = false;

    /**
     * Set in onActivityCreated before initViews; until then the base-class loadData hook does
     * nothing, because the views are not ready.
     */
    private boolean created = false;

    /**
     * Sent with every request and passed to the list adapter; recomputed from pageType in
     * initViews.
     */
    private String listType = "1";
    private String tabName;

    /**
     * Current filter ids sent with every request; for country, release and genre, "100" makes
     * applyFilterSelection show the localized default label. A non-empty "genre" argument replaces
     * genreId.
     */
    private String countryId = "100", sortId = "1", releaseId = "100", genreId = "100";
    /**
     * page is 1-based and is moved by filter picks, retry, b0, e0 and error rollback; pageSize
     * stays 30.
     */
    private int page = 1, pageSize = 30;

    // --- 筛选 ---
    RecyclerView sortPopupList, filterPopupGrid;
    private View popupView;
    private FilterTypeAdapter sortAdapter;
    private FilterOptionAdapter releaseAdapter, countryAdapter, genreAdapter;

    @BindView(R.id.dlGP)
    TextView tv_sort;
    @BindView(R.id.dFSJ)
    TextView tv_genres;
    @BindView(R.id.dGgN)
    TextView tv_release;
    @BindView(R.id.dlcQ)
    TextView tv_country;

    @BindView(R.id.dJIa)
    ImageView iv_sort;
    @BindView(R.id.dcDM)
    ImageView iv_genres;
    @BindView(R.id.dGnk)
    ImageView iv_release;
    @BindView(R.id.diKT)
    ImageView iv_country;

    /**
     * smartRefreshLayout is null once the binding is cleared, so a callback that arrives after the
     * view is gone skips this; a false hasMore adds the a(true) call.
     */
    private void finishLoading(boolean hasMore) {
        if (null != smartRefreshLayout) {
            smartRefreshLayout.N();
            if (!hasMore)
                smartRefreshLayout.a(true);
        }
    }

    private void finishRefresh() {
        if (null != smartRefreshLayout)
            smartRefreshLayout.p();
    }


    private void initViews() {
        // Inflated without a parent, because the view is the popup's content, not part of the
        // fragment layout.
        popupView = LayoutInflater.from(getActivity()).inflate(R.layout.e4costume_rigged, null);
        sortPopupList = popupView.findViewById(R.id.dDIH);
        filterPopupGrid = popupView.findViewById(R.id.dhpp);

        tv_sort.setText(LocaleStrings.getInstance().getString(406));
        tv_genres.setText(LocaleStrings.getInstance().getString(432));
        tv_release.setText(LocaleStrings.getInstance().getString(576));
        tv_country.setText(LocaleStrings.getInstance().getString(678));

        // Example: pageType 3 gives listType "1", and pageType 2 gives "2".
        if (pageType == 1 || pageType == 3)
            listType = "1";
        else
            listType = "2";

        items = new ArrayList<>();
        // Registers this fragment with the refresh layout through the two interfaces the class
        // implements.
        smartRefreshLayout.i0(this);
        smartRefreshLayout.e0(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(layoutManager);
        listAdapter = new MovieListAdapter(getActivity(), listType, tabName);
        // Hands over the same list instance, so later edits to items only need a notify to show.
        listAdapter.setItems(items);
        rcyv.setAdapter(listAdapter);

        countryAdapter = new FilterOptionAdapter(getContext());
        sortAdapter = new FilterTypeAdapter(getContext());
        releaseAdapter = new FilterOptionAdapter(getContext());
        genreAdapter = new FilterOptionAdapter(getContext());

        sortPopupList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        filterPopupGrid.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // The popup is built once per view; dismissing it by any route restores the idle icons and colours.
        if (null == filterPopup) {
            filterPopup = new FilterPopupWindow(popupView, ll_filter);
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    resetFilterIcons();
                }
            });
        }

        // Highlights the sort header, shows the sort list in the popup and hides the grid; the
        // other three headers do the same with the grid and their own adapter.
        ll_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_sort.setTextColor(getResources().getColor(R.color.aEl));
                iv_sort.setImageResource(R.drawable.m16cobwebs_blur);
                sortPopupList.setVisibility(View.VISIBLE);
                filterPopupGrid.setVisibility(View.GONE);
                sortPopupList.setAdapter(sortAdapter);
                if (null != filterPopup)
                    filterPopup.show();
            }
        });

        ll_genres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_genres.setTextColor(getResources().getColor(R.color.aEl));
                iv_genres.setImageResource(R.drawable.m16cobwebs_blur);
                filterPopupGrid.setAdapter(genreAdapter);
                filterPopupGrid.setVisibility(View.VISIBLE);
                sortPopupList.setVisibility(View.GONE);
                if (null != filterPopup)
                    filterPopup.show();
            }
        });
        ll_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_release.setTextColor(getResources().getColor(R.color.aEl));
                iv_release.setImageResource(R.drawable.m16cobwebs_blur);
                filterPopupGrid.setAdapter(releaseAdapter);
                filterPopupGrid.setVisibility(View.VISIBLE);
                sortPopupList.setVisibility(View.GONE);
                if (null != filterPopup)
                    filterPopup.show();
            }
        });
        ll_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_country.setTextColor(getResources().getColor(R.color.aEl));
                iv_country.setImageResource(R.drawable.m16cobwebs_blur);
                filterPopupGrid.setAdapter(countryAdapter);
                filterPopupGrid.setVisibility(View.VISIBLE);
                sortPopupList.setVisibility(View.GONE);
                if (null != filterPopup)
                    filterPopup.show();
            }
        });

        // A tap on the popup's own background hides both lists, but the popup window itself stays
        // open.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPopupList.setVisibility(View.GONE);
                filterPopupGrid.setVisibility(View.GONE);
            }
        });
        // Each pick stores the chosen id, restarts at page 1 and reloads with needUp true, so the
        // new first page is shown from the top.
        countryAdapter.setOnSelectListener(new FilterOptionAdapter.FilterSelectListener() {
            @Override
            public void onSelected(FilterOption option) {
                page = 1;
                countryId = option.id;
                loadData(true, false);
            }
        });
        sortAdapter.setOnSelectListener(new FilterTypeAdapter.OnSortSelectListener() {
            @Override
            public void onSelected(FilterOption option) {
                sortId = option.id;
                page = 1;
                loadData(true, false);
            }
        });
        releaseAdapter.setOnSelectListener(new FilterOptionAdapter.FilterSelectListener() {
            @Override
            public void onSelected(FilterOption option) {
                releaseId = option.id;
                page = 1;
                loadData(true, false);
            }
        });
        genreAdapter.setOnSelectListener(new FilterOptionAdapter.FilterSelectListener() {
            @Override
            public void onSelected(FilterOption option) {
                genreId = option.id;
                page = 1;
                loadData(true, false);
            }
        });

        ll_filter.setVisibility(View.VISIBLE);
    }

    /**
     * needUp scrolls to the top after a non-empty result, and first turns on tab-load reporting
     * when tabName is set.
     */
    private void loadData(boolean needUp, boolean first) {
        final long startTime = System.currentTimeMillis();
        requesting = true;
        forceLoad = false;
        // Mirrors the current filter ids into MovieFilterAdapter's static fields before each
        // request.
        MovieFilterAdapter.statSource = sortId;
        MovieFilterAdapter.statPage = countryId;
        MovieFilterAdapter.statSection = releaseId;
        MovieFilterAdapter.statChannel = genreId;

        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);

        // Dismissing also fires the dismiss listener, which resets the header highlights.
        if (null != filterPopup)
            filterPopup.dismiss();

        MusicApi.getMtvFiltered(sortId, listType, genreId, releaseId,
                page, pageSize, countryId, new ResultCallback() {

                    @Override
                    public void onSuccess(int code, String data_str) {
                        long duration = System.currentTimeMillis() - startTime;
                        requesting = false;
                        // If the view is gone, it stops here; requesting is already cleared, so
                        // later loads are not blocked.
                        if (ly_progress == null)
                            return;
                        ly_progress.setVisibility(View.GONE);

                        // On a non-empty result, finishLoading(true) is the only call; an empty
                        // result adds finishLoading(false) below.
                        finishRefresh();
                        finishLoading(true);

                        // Clearing happens before parsing, so a page-1 response that cannot be
                        // parsed leaves the list empty.
                        if (page == 1) {
                            items.clear();
                        }

                        MovieOrTVScreenBean list = JsonUtil.fromJson(data_str, MovieOrTVScreenBean.class);
                        if (list != null && list.data != null) {
                            // Tab-load report codes: "1" for parsed data, "3" when parsing gives
                            // no data, and in onError "2" for code -2 or "4" with the message.
                            if (first && !TextUtils.isEmpty(tabName))
                                DataPointReporter.reportTabLoad("1", "",
                                        tabName, duration + "");

                            screenData = list.data;

                            if (list.data.data_type.equals("1"))
                                applyFilterSelection(screenData.data_type);
                            else
                                applyFilterSelection(screenData.data_type);

                            List<SearchResponse2.SearchMovieDetailBean2> infos = list.data.minfo;
                            if (infos != null && infos.size() > 0) {
                                ly_no_data.setVisibility(View.GONE);

                                // Stamps each result with the numeric form of the response's
                                // string data_type: "1" gives 1, and anything else gives 2.
                                if (screenData.data_type.equals("1"))
                                    for (SearchResponse2.SearchMovieDetailBean2 info : list.data.minfo) {
                                        info.data_type = 1;
                                    }
                                else
                                    for (SearchResponse2.SearchMovieDetailBean2 info : list.data.minfo) {
                                        info.data_type = 2;
                                    }

                                appendItems(list.data.minfo);

                                if (needUp)
                                    rcyv.scrollToPosition(0);
                            } else {
                                // An empty first page shows the no-data view; an empty later page
                                // keeps it hidden. In both cases appendItems(null) only refreshes
                                // the adapters.
                                if (page == 1)
                                    ly_no_data.setVisibility(View.VISIBLE);
                                else
                                    ly_no_data.setVisibility(View.GONE);
                                finishLoading(false);
                                appendItems(null);
                            }
                        } else {
                            if (first && !TextUtils.isEmpty(tabName))
                                DataPointReporter.reportTabLoad("3", "",
                                        tabName, duration + "");
                            appendItems(null);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        requesting = false;
                        if (first && ! TextUtils.isEmpty(tabName)) {
                            long duration = System.currentTimeMillis()
                                    - startTime;
                            if(code == -2)
                                DataPointReporter.reportTabLoad("2", "",
                                        tabName, duration + "");
                            else
                                DataPointReporter.reportTabLoad("4", message,
                                        tabName, duration + "");
                        }

                        if (btnRetry != null)
                            btnRetry.setVisibility(View.VISIBLE);
                        if (ly_progress != null)
                            ly_progress.setVisibility(View.GONE);
                        finishRefresh();
                        finishLoading(true);
                        // Rolls back the page that b0 advanced. Example: a failed page 3 leaves
                        // page at 2, so the next b0 asks for 3 again.
                        if (page > 1)
                            page = page - 1;
                    }
                });
    }

    /**
     * Without a tabName argument, no tab-load reports are sent; a non-empty genreId replaces the
     * default "100".
     */
    public static MovieListFragment newInstance(int pageType, String genreId, boolean forceLoad) {
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        bundle.putString("genre", genreId);
        bundle.putBoolean("forceLoad", forceLoad);
        MovieListFragment listFragment = new MovieListFragment();
        listFragment.setArguments(bundle);
        return listFragment;
    }

    /**
     * Passing tabName turns on tab-load reporting for first loads.
     */
    public static MovieListFragment newTabInstance(int pageType, boolean forceLoad, String tabName) {
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        bundle.putBoolean("forceLoad", forceLoad);
        bundle.putString("tabName", tabName);
        MovieListFragment listFragment = new MovieListFragment();
        listFragment.setArguments(bundle);
        return listFragment;
    }

    /**
     * Restores the idle arrow and colour on all four headers; it runs whenever the popup is
     * dismissed.
     */
    private void resetFilterIcons() {
        iv_sort.setImageResource(R.drawable.w21text_alignment);
        iv_genres.setImageResource(R.drawable.w21text_alignment);
        iv_release.setImageResource(R.drawable.w21text_alignment);
        iv_country.setImageResource(R.drawable.w21text_alignment);

        tv_sort.setTextColor(getResources().getColor(R.color.aFo));
        tv_genres.setTextColor(getResources().getColor(R.color.aFo));
        tv_release.setTextColor(getResources().getColor(R.color.aFo));
        tv_country.setTextColor(getResources().getColor(R.color.aFo));
    }

    /**
     * With page 1 and 30 results, it adds a type-7 row with the first 9, a type-2 row, and a
     * type-7 row with the other 21. With 5 results, it adds a type-7 row of 5 and a type-2 row.
     * With exactly 9, the third row is empty.
     */
    private void appendItems(List<SearchResponse2.SearchMovieDetailBean2> datas) {
        if (datas != null) {
            if (page == 1) {
                FeedItem feedItem;
                if (datas.size() >= 9) {
                    feedItem = new FeedItem();
                    feedItem.type = 7;
                    feedItem.SearchData = new ArrayList<>();
                    feedItem.SearchData.addAll(datas.subList(0, 9));
                    items.add(feedItem);

                    feedItem = new FeedItem();
                    feedItem.type = 2;
                    items.add(feedItem);

                    feedItem = new FeedItem();
                    feedItem.type = 7;
                    feedItem.SearchData = new ArrayList<>();
                    feedItem.SearchData.addAll(datas.subList(9, datas.size()));
                    items.add(feedItem);
                } else {
                    feedItem = new FeedItem();
                    feedItem.type = 7;
                    feedItem.SearchData = new ArrayList<>();
                    feedItem.SearchData.addAll(datas);
                    items.add(feedItem);

                    feedItem = new FeedItem();
                    feedItem.type = 2;
                    items.add(feedItem);
                }
            } else {
                // Exactly three rows exist only after a page-1 result of 9 or more, so later pages
                // extend that third row; otherwise each later page adds its own type-7 row.
                if (items.size() == 3) {
                    items.get(2).SearchData.addAll(datas);
                } else {
                    FeedItem feedItem = new FeedItem();
                    feedItem.type = 7;
                    feedItem.SearchData = new ArrayList<>();
                    feedItem.SearchData.addAll(datas);
                    items.add(feedItem);
                }
            }
        }

        // Runs even when datas is null, so the list and the four option adapters always redraw
        // after a response.
        listAdapter.setItems(items);
        listAdapter.notifyDataSetChanged();
        countryAdapter.notifyDataSetChanged();
        sortAdapter.notifyDataSetChanged();
        releaseAdapter.notifyDataSetChanged();
        genreAdapter.notifyDataSetChanged();

    }

    /**
     * Type "1" uses filter, and any other type uses filter_tt. In each group, the first option
     * whose id equals the current id is flagged and its title goes on the header. If no option
     * matches, the header keeps its previous text.
     */
    private void applyFilterSelection(String type) {
        MovieOrTVScreenBean.MovieOrTVScreenBean2 filter;
        if (type.equals("1"))
            filter = screenData.filter;
        else
            filter = screenData.filter_tt;

        for (FilterOption option : filter.country) {
            if (option.id.equals(countryId)) {
                if (TextUtils.equals(option.id, "100")) {
                    tv_country.setText(LocaleStrings.getInstance().getString(678));
                } else {
                    tv_country.setText(option.title);
                }
                option.isselect = true;
                break;
            }
        }
        // Sort has no "100" fallback, so its header always shows the matched option's title.
        for (FilterOption option : filter.orderby) {
            if (option.id.equals(sortId)) {
                option.isselect = true;
                tv_sort.setText(option.title);
                break;
            }
        }
        for (FilterOption option : filter.pub) {
            if (option.id.equals(releaseId)) {
                option.isselect = true;
                if (TextUtils.equals(option.id, "100")) {
                    tv_release.setText(LocaleStrings.getInstance().getString(576));
                } else {
                    tv_release.setText(option.title);
                }
                break;
            }
        }
        for (FilterOption option : filter.genre) {
            if (option.id.equals(genreId)) {
                option.isselect = true;
                if (TextUtils.equals(option.id, "100")) {
                    tv_genres.setText(LocaleStrings.getInstance().getString(432));
                } else {
                    tv_genres.setText(option.title);
                }
                break;
            }
        }

        // Hands the groups to the popup adapters after flagging, so the options they draw carry
        // the current selection.
        countryAdapter.setData(filter.country);
        sortAdapter.setData(filter.orderby);
        releaseAdapter.setData(filter.pub);
        genreAdapter.setData(filter.genre);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l2register_ratings;
    }

    @Override
    protected void initView() {

    }

    /**
     * Advances page and fetches without scrolling; onError undoes the step if the request fails.
     */
    @Override
    public void b0(@NonNull RefreshLayout refreshLayout) {
        page = page + 1;
        loadData(false, false);
    }

    /**
     * Restarts at page 1 without scrolling; the page-1 response clears items before refilling
     * them.
     */
    @Override
    public void e0(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData(false, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (!EventBus.f().o(this)) EventBus.f().v(this);

        // Arguments must be read before initViews, which uses pageType, tabName and genreId.
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageType = bundle.getInt("pageType");
            if (!TextUtils.isEmpty(bundle.getString("genre")))
                genreId = bundle.getString("genre");
            tabName = bundle.getString("tabName");
            forceLoad = bundle.getBoolean("forceLoad");
        }

        created = true;
        initViews();

        // Without forceLoad, the first fetch waits for the base-class loadData hook.
        if (forceLoad)
            loadData(false, true);
    }

    /**
     * Skipped until onActivityCreated has run or while a request is in flight; each call that
     * passes counts as a first load for reporting.
     */
    @Override
    protected void loadData() {
        if (!created || requesting)
            return;

        loadData(false, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The popup is dismissed and dropped before the view goes, so the next view creates a popup
     * anchored to its own ll_filter.
     */
    @Override
    public void onDestroyView() {
        if (null != filterPopup)
            filterPopup.dismiss();
        filterPopup = null;
        super.onDestroyView();
        EventBus.f().A(this);
    }

    /**
     * Acts only when both this fragment and its parent report themselves visible;
     * "DOUBLE_CLICK_REFRESH" scrolls to the top and then calls X on the refresh layout.
     */
    @Subscribe
    public void onEvent(String action) {
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(action, "DOUBLE_CLICK_REFRESH")) {
                if (rcyv != null) {
                    rcyv.scrollToPosition(0);
                    smartRefreshLayout.X();
                }
            }
        }
    }

    /**
     * Restarts from page 1, scrolls to the top on success, and reports as a first load.
     */
    @OnClick({R.id.dexB})
    public void retryClick() {
        page = 1;
        loadData(true, true);
    }

}
