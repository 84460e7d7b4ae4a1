/*
 * Shows a filterable, paged list of movies or TV series. Four filter tabs (sort, genre, release
 * and country) open one shared drop-down popup, and choosing an entry stores its id and reloads
 * page one from MusicApi.filterMtv. onActivityCreated reads the arguments and calls
 * setupFilterViews to build the adapters and listeners, then loads at once only when forceLoad is
 * set; otherwise loadData makes the first request once created is true. Each response rebuilds the
 * filter options through bindFilterData, and updateListItems groups the results into rows held in
 * items, a list shared with filterAdapter. Pull-to-refresh resets page to 1, load-more increments
 * it and a failed request rolls the increment back, while load outcomes and elapsed times are
 * reported per tab when tabName is set.
 */
package com.music.yizuu.ui.fragment;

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

import com.music.yizuu.base.BaseFragment;
import com.music.yizuu.data.bean.wwbtech_MovieOrTVScreenBean;
import com.music.yizuu.data.bean.wwbtech_MovieOrTVScreenBean3;
import com.music.yizuu.data.bean.wwbtech_MovieTabBean;
import com.music.yizuu.data.bean.wwbtech_SearchMovieDetailBean;
import com.music.yizuu.ui.adapter.wwtech_MovieFilterAdapter;
import com.music.yizuu.ui.adapter.wwtech_MovieOrTVFilterScreenItemdapter;
import com.music.yizuu.ui.adapter.wwtech_MovieOrTvPopTitleAdapter;
import com.music.yizuu.ui.adapter.wwtech_MovieOrTvTitleAdapter;
import com.music.yizuu.ui.popwindow.DropDownPopup;
import com.music.yizuu.util.LanguageManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.jaltelor.jaltelor.R;

import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * 电影页的筛选页面 包括筛选栏 和 筛选结果列表
 */
public class wwtech_MovieOrTVNewScreenFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Sent to the API as the screen type and passed to filterAdapter; setupFilterViews derives it
     * from pageType, so the initial value is overwritten before any request.
     */
    private String screenType = "1";// 1电影 2电视剧

    /**
     * The four filter ids go into every request and are copied into static fields of
     * wwtech_MovieOrTVFilterScreenItemdapter before each load. When the country, release or genre
     * id is "100", bindFilterData shows the tab's localized default label instead of the option
     * title.
     */
    private String countryId = "100";// 地区的筛选id
    private String sortId = "1";//排序的id
    private String releaseId = "100";// 发行年代的筛选id
    private String genreId = "100";//类型的筛选id
    /**
     * Read from the arguments and used only to choose screenType in setupFilterViews.
     */
    private int pageType;// 1、3 为电影，其余为电视剧
    private String tabName;// tab名称，用于上报
    /**
     * Reset to 1 by every filter change, refresh and retry. A successful page-1 response clears
     * items first, and a failed request lowers it again when it is above 1.
     */
    private int page = 1;//分页的页面
    private int pageSize = 30;//分页的每页数据条数
    /**
     * Set at the start of loadMovies, not on success, so loadData does not retry on its own even
     * if the first request fails.
     */
    private boolean loaded = false;//是否加载过数据
    /**
     * Becomes true in onActivityCreated just before setupFilterViews; until then loadData returns
     * early because the adapters and views it needs are not built.
     */
    private boolean created = false;//是否创建
    /**
     * Taken from the arguments; it makes onActivityCreated load immediately, and loadMovies clears
     * it.
     */
    private boolean forceLoad;

    @BindView(R.id.daRF)
    LinearLayout ll_release;
    @BindView(R.id.dKsl)
    LinearLayout ll_genres;
    @BindView(R.id.dafM)
    LinearLayout ll_sort;
    @BindView(R.id.dKkh)
    LinearLayout ll_country;
    @BindView(R.id.dKrF)
    LinearLayout ll_filter;

    @BindView(R.id.dGmm)
    ImageView iv_country;
    @BindView(R.id.dHWI)
    ImageView iv_genres;
    @BindView(R.id.dIpK)
    ImageView iv_release;
    @BindView(R.id.dJHt)
    ImageView iv_sort;

    @BindView(com.jaltelor.jaltelor.R.id.percent)
    TextView tv_country;
    @BindView(R.id.smaato_sdk_video_icon_view_id)
    TextView tv_genres;
    @BindView(R.id.tt_bu_video_score)
    TextView tv_release;
    @BindView(R.id.tt_pangle_ad_logo)
    TextView tv_sort;

    @BindView(R.id.dbkk)
    View ly_no_data;//没数据时显示的布局
    @BindView(R.id.dbuG)
    View ly_progress;//请求数据显示的布局
    /**
     * Shown when a response cannot be parsed or the request fails; its click goes to retryClick.
     */
    @BindView(R.id.chip_group)
    Button btnRetry;

    /**
     * Created only while null in setupFilterViews, and hidden and set to null in onDestroyView, so
     * a recreated view gets a popup around its newly inflated popupView.
     */
    DropDownPopup filterPopup; // 筛选的弹窗

    /**
     * sortList and gridList both live inside popupView; each tab click shows one of them and hides
     * the other.
     */
    RecyclerView sortList; //排序筛选的列表
    RecyclerView gridList;//其他筛选项的网格列表
    @BindView(R.id.dgXX)
    RecyclerView rcyv; //筛选结果主列表

    @BindView(R.id.djqA)
    SmartRefreshLayout smartRefreshLayout;

    private View popupView;
    private wwtech_MovieOrTvTitleAdapter countryAdapter;
    private wwtech_MovieOrTvPopTitleAdapter sortAdapter;
    private wwtech_MovieOrTvTitleAdapter releaseAdapter;
    private wwtech_MovieOrTvTitleAdapter genreAdapter;
    private wwtech_MovieFilterAdapter filterAdapter;

    /**
     * This same list instance is handed to filterAdapter, so rows added or cleared here are what
     * the adapter draws after notifyDataSetChanged.
     */
    private List<wwbtech_MovieTabBean> items;//列表数据

    /**
     * Holds the last parsed response; bindFilterData reads filter or filter_tt from it depending
     * on data_type.
     */
    private wwbtech_MovieOrTVScreenBean.MovieOrTVScreenBean1 screenData;//接口解析的对象


    /**
     * Presets the genre filter; an empty genre keeps the default id. No tabName is passed, so
     * loads from this instance are never reported.
     */
    public static wwtech_MovieOrTVNewScreenFragment newInstanceByGenre(int pageType, String genre, boolean forceLoad) {
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        bundle.putString("genre", genre);
        bundle.putBoolean("forceLoad", forceLoad);
        wwtech_MovieOrTVNewScreenFragment f = new wwtech_MovieOrTVNewScreenFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Supplies tabName, which enables the load reports in loadMovies for this tab.
     */
    public static wwtech_MovieOrTVNewScreenFragment newInstanceByTab(int pageType, boolean forceLoad, String tabName) {
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        bundle.putBoolean("forceLoad", forceLoad);
        bundle.putString("tabName", tabName);
        wwtech_MovieOrTVNewScreenFragment fragment = new wwtech_MovieOrTVNewScreenFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.i9cellular_decompress;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Must run after views are bound and after pageType and tabName are read from the arguments,
     * because both feed screenType and filterAdapter. It also resets loaded, page and items, so
     * any earlier rows are discarded.
     */
    private void setupFilterViews() {
        popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_movie_filter, null);
        sortList = popupView.findViewById(com.jaltelor.jaltelor.R.id.dialog_button);
        gridList = popupView.findViewById(R.id.dibi);
        tv_sort.setText(LanguageManager.getInstance().getStringById(406));
        tv_genres.setText(LanguageManager.getInstance().getStringById(432));
        tv_release.setText(LanguageManager.getInstance().getStringById(576));
        tv_country.setText(LanguageManager.getInstance().getStringById(678));
        // For example pageType 3 gives screenType "1", and pageType 2 gives "2".
        if (pageType == 1||pageType ==3) {
            screenType = "1";
        } else {
            screenType = "2";
        }
        loaded = false;
        page = 1;
        items = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);//刷新加载
        smartRefreshLayout.setOnLoadMoreListener(this);//刷新加载
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(linearLayoutManager);
        filterAdapter = new wwtech_MovieFilterAdapter(getActivity(), screenType, tabName);
        filterAdapter.setItems(items);
        rcyv.setAdapter(filterAdapter);

        countryAdapter = new wwtech_MovieOrTvTitleAdapter(this.getContext());
        sortAdapter = new wwtech_MovieOrTvPopTitleAdapter(this.getContext());
        releaseAdapter = new wwtech_MovieOrTvTitleAdapter(this.getContext());
        genreAdapter = new wwtech_MovieOrTvTitleAdapter(this.getContext());

        // Sort options are shown as a vertical list, while genre, release and country share a
        // three-column grid whose adapter is swapped on each tab click.
        sortList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        gridList.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // The popup is built once per view. Closing it returns every tab's icon and text color to the
        // idle state.
        if (filterPopup == null) {
            filterPopup = new DropDownPopup(popupView, ll_filter);
            filterPopup.setDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    resetFilterIcons();
                }
            });
        }

        // Each tab click highlights its own text and icon, puts the matching adapter into the
        // visible list and opens the popup; the dismiss listener reverts the highlight.
        ll_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_sort.setTextColor(getResources().getColor(com.jaltelor.jaltelor.R.color.com_facebook_button_background_color_disabled));
                iv_sort.setImageResource(R.drawable.mr_media_pause_light);
                sortList.setVisibility(View.VISIBLE);
                gridList.setVisibility(View.GONE);
                sortList.setAdapter(sortAdapter);
                if (filterPopup != null) {
                    filterPopup.showDropDown();
                }
            }
        });

        ll_genres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_genres.setTextColor(getResources().getColor(com.jaltelor.jaltelor.R.color.com_facebook_button_background_color_disabled));
                iv_genres.setImageResource(R.drawable.mr_media_pause_light);
                gridList.setAdapter(genreAdapter);
                gridList.setVisibility(View.VISIBLE);
                sortList.setVisibility(View.GONE);
                if (filterPopup != null) {
                    filterPopup.showDropDown();
                }
            }
        });

        ll_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_release.setTextColor(getResources().getColor(com.jaltelor.jaltelor.R.color.com_facebook_button_background_color_disabled));
                iv_release.setImageResource(R.drawable.mr_media_pause_light);
                gridList.setAdapter(releaseAdapter);
                gridList.setVisibility(View.VISIBLE);
                sortList.setVisibility(View.GONE);
                if (filterPopup != null) {
                    filterPopup.showDropDown();
                }
            }
        });

        ll_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_country.setTextColor(getResources().getColor(com.jaltelor.jaltelor.R.color.com_facebook_button_background_color_disabled));
                iv_country.setImageResource(R.drawable.mr_media_pause_light);
                gridList.setAdapter(countryAdapter);
                gridList.setVisibility(View.VISIBLE);
                sortList.setVisibility(View.GONE);
                if (filterPopup != null) {
                    filterPopup.showDropDown();
                }
            }
        });
        // Tapping the popup's own background hides both option lists; the popup itself is not
        // dismissed here.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortList.setVisibility(View.GONE);
                gridList.setVisibility(View.GONE);
            }
        });

        // Country selection resets to page 1, stores the chosen id and reloads with a scroll to
        // the top and no report; loadMovies also hides the popup, which fires resetFilterIcons.
        countryAdapter.setOnSelectListener(new wwtech_MovieOrTvTitleAdapter.OnTitleSelectListener() {
            @Override
            public void onSelect(wwbtech_MovieOrTVScreenBean3 item) {
                page = 1;
                countryId = item.id;
                loadMovies(true, false);
            }
        });

        // Sort, release and genre selections follow the same steps as country: store the id,
        // return to page 1, reload and scroll to the top.
        sortAdapter.setOnSelectListener(new wwtech_MovieOrTvPopTitleAdapter.OnPopTitleSelectListener() {
            @Override
            public void onSelect(wwbtech_MovieOrTVScreenBean3 item) {
                sortId = item.id;
                page = 1;
                loadMovies(true, false);
            }
        });

        releaseAdapter.setOnSelectListener(new wwtech_MovieOrTvTitleAdapter.OnTitleSelectListener() {
            @Override
            public void onSelect(wwbtech_MovieOrTVScreenBean3 item) {
                releaseId = item.id;
                page = 1;
                loadMovies(true, false);
            }
        });

        genreAdapter.setOnSelectListener(new wwtech_MovieOrTvTitleAdapter.OnTitleSelectListener() {
            @Override
            public void onSelect(wwbtech_MovieOrTVScreenBean3 item) {
                genreId = item.id;
                page = 1;
                loadMovies(true, false);
            }
        });

        // The filter bar is made visible only after all of its listeners and adapters are in
        // place.
        ll_filter.setVisibility(View.VISIBLE);

    }


    /**
     * Called by the popup's dismiss listener. It reverts all four tabs to the idle icon and
     * colour, whichever one was opened.
     */
    private void resetFilterIcons() {
        iv_sort.setImageResource(R.drawable.mr_media_pause_dark);
        iv_genres.setImageResource(R.drawable.mr_media_pause_dark);
        iv_release.setImageResource(R.drawable.mr_media_pause_dark);
        iv_country.setImageResource(R.drawable.mr_media_pause_dark);
        tv_sort.setTextColor(getResources().getColor(R.color.tt_trans_half_black));
        tv_genres.setTextColor(getResources().getColor(R.color.tt_trans_half_black));
        tv_release.setTextColor(getResources().getColor(R.color.tt_trans_half_black));
        tv_country.setTextColor(getResources().getColor(R.color.tt_trans_half_black));
    }

    /**
     * data_type "1" uses the filter group and any other value uses filter_tt. For each group, the
     * first option whose id equals the current id is marked selected and sets the tab label; if no
     * option matches, the label keeps its previous text. All four lists are then passed to their
     * adapters.
     */
    private void bindFilterData(String data_type) {
        com.music.yizuu.data.bean.FilterGroup filter;
        if (data_type.equals("1")) {
            filter = screenData.filter;
        } else {
            filter = screenData.filter_tt;
        }
        for (wwbtech_MovieOrTVScreenBean3 country : filter.countries) {
            if (country.id.equals(countryId)) {
                // For example, countryId "100" shows the same localized label the tab received in
                // setupFilterViews, and any other id shows the option's title. Sort has no such
                // case and always shows the title.
                if (TextUtils.equals(country.id, "100")) {
                    tv_country.setText(LanguageManager.getInstance().getStringById(678));
                } else {
                    tv_country.setText(country.title);
                }
                country.isselect = true;
                break;
            }
        }
        for (wwbtech_MovieOrTVScreenBean3 sort : filter.sorts) {
            if (sort.id.equals(sortId)) {
                sort.isselect = true;
                tv_sort.setText(sort.title);
                break;
            }
        }
        for (wwbtech_MovieOrTVScreenBean3 releases : filter.releases) {
            if (releases.id.equals(releaseId)) {
                releases.isselect = true;
                if (TextUtils.equals(releases.id, "100")) {
                    tv_release.setText(LanguageManager.getInstance().getStringById(576));
                } else {
                    tv_release.setText(releases.title);
                }
                break;
            }
        }
        for (wwbtech_MovieOrTVScreenBean3 genres : filter.genres) {
            if (genres.id.equals(genreId)) {
                genres.isselect = true;
                if (TextUtils.equals(genres.id, "100")) {
                    tv_genres.setText(LanguageManager.getInstance().getStringById(432));
                } else {
                    tv_genres.setText(genres.title);
                }
                break;
            }
        }
        countryAdapter.setData(filter.countries);
        sortAdapter.setData(filter.sorts);
        releaseAdapter.setData(filter.releases);
        genreAdapter.setData(filter.genres);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The registration check keeps a repeated onActivityCreated from registering this fragment
        // twice with EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            pageType = getArguments().getInt("pageType");
            // A missing or empty genre argument leaves genreId at its default "100".
            if (!TextUtils.isEmpty(getArguments().getString("genre"))) {
                genreId = getArguments().getString("genre");
            }
            tabName = getArguments().getString("tabName");
            forceLoad = getArguments().getBoolean("forceLoad");
        }
        // created must be set before anything can reach loadData, and setupFilterViews must finish
        // before loadMovies, which uses the adapters and items it creates.
        created = true;
        setupFilterViews();
        if (forceLoad) {
            loadMovies(false, true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in onActivityCreated. The popup is hidden
        // and dropped because it is anchored to views of the destroyed layout.
        EventBus.getDefault().unregister(this);
        if (filterPopup != null) {
            filterPopup.hidePopup();
            filterPopup = null;
        }
    }

    @Subscribe
    public void onEvent(String eventName) {
        // Acts only when both the parent fragment and this fragment report a visible hint. A
        // "DOUBLE_CLICK_REFRESH" event scrolls to the top, and autoRefresh then leads to
        // onRefresh, which reloads page 1.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(eventName, "DOUBLE_CLICK_REFRESH")) {
                if (rcyv != null) {
                    rcyv.scrollToPosition(0);
                    smartRefreshLayout.autoRefresh();
                }
            }
        }
    }

    @Override
    protected void loadData() {
        // Runs only once per fragment: it waits until created is true, and after the first
        // loadMovies call loaded blocks any further call.
        if (!created) {
            return;
        }
        if (loaded) {
            return;
        }
        loadMovies(false, true);
    }

    /**
     * scrollToTop moves the list to the first row after a non-empty result; isNeedReport enables
     * the tab load reports. Each call requests the current page with pageSize rows and the current
     * filter ids.
     */
    private void loadMovies(boolean scrollToTop, boolean isNeedReport) {
        final long startTime = System.currentTimeMillis();
        loaded = true;
        forceLoad = false;
        wwtech_MovieOrTVFilterScreenItemdapter.filterTag1 = sortId;
        wwtech_MovieOrTVFilterScreenItemdapter.filterTag2 = countryId;
        wwtech_MovieOrTVFilterScreenItemdapter.filterTag3 = releaseId;
        wwtech_MovieOrTVFilterScreenItemdapter.filterTag4 = genreId;
        // Shows the progress layout and hides the retry button before the request, and closes any
        // open popup so its dismiss listener resets the tab highlights.
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        if (filterPopup != null) {
            filterPopup.hidePopup();
        }
        MusicApi.filterMtv(sortId, screenType, genreId, releaseId, page, pageSize, countryId, new ResultCallback() {
            @Override
            public void onSuccess(int code, String msg) {
                // Elapsed milliseconds since the request began; for example 1200 is reported as
                // the string "1200".
                final long pastTime = System.currentTimeMillis() - startTime;
                ly_progress.setVisibility(View.GONE);
                // Both indicators are stopped whatever the outcome, so neither a pull-to-refresh
                // nor a load-more stays spinning.
                finishLoadMore();
                finishRefreshing(true);
                // Page 1 is cleared before parsing, so a page-1 response that cannot be parsed
                // still leaves an empty list once updateListItems runs.
                if (page == 1) {
                    items.clear();
                }
                wwbtech_MovieOrTVScreenBean result = JsonUtil.fromJson(msg, wwbtech_MovieOrTVScreenBean.class);
                if (result != null && result.data != null) {
                    if (isNeedReport && !TextUtils.isEmpty(tabName)) {
                        // A parsed response with data is reported with status "1", together with
                        // the tab name and elapsed time.
                        DataPointReporter.reportTabLoad("1", "", tabName, pastTime + "");
                    }
                    screenData = result.data;
                    if (result.data.data_type.equals("1")) {//电影
                        bindFilterData(screenData.data_type);
                    } else {//电视
                        bindFilterData(screenData.data_type);
                    }
                    // Every returned item is tagged with type 1 when data_type is "1" and type 2
                    // otherwise, before it is grouped into rows.
                    if (result.data.minfo != null && result.data.minfo.size() > 0) {
                        ly_no_data.setVisibility(View.GONE);
                        if (screenData.data_type.equals("1")) {//电影
                            for (com.music.yizuu.data.bean.MovieDetailItem movieItem : result.data.minfo) {
                                movieItem.type = 1;
                            }
                        } else {//电视
                            for (com.music.yizuu.data.bean.MovieDetailItem movieItem : result.data.minfo) {
                                movieItem.type = 2;
                            }
                        }
                        updateListItems(result.data.minfo);
                        if (scrollToTop) {
                            rcyv.scrollToPosition(0);
                        }
                    } else {
                        // The no-data view appears only when page 1 is empty; on a later page the
                        // rows already loaded stay visible. updateListItems(null) then adds
                        // nothing and only notifies the adapters.
                        if (page == 1) {
                            ly_no_data.setVisibility(View.VISIBLE);
                        } else {
                            ly_no_data.setVisibility(View.GONE);
                        }
                        // An empty result also calls setNoMoreData(true) after the refresh is finished.
                        finishRefreshing(false);
                        updateListItems(null);
                    }
                } else {
                    // A response that does not parse or has no data is reported with status "3",
                    // and the retry button is shown.
                    if (isNeedReport && !TextUtils.isEmpty(tabName)) {
                        DataPointReporter.reportTabLoad("3", "", tabName, pastTime + "");
                    }
                    btnRetry.setVisibility(View.VISIBLE);
                    updateListItems(null);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures are reported only for reporting calls with a tab name: code -2 as
                // status "2", and any other code as status "4" with the message.
                if (isNeedReport && !TextUtils.isEmpty(tabName)) {
                    final long pastTime = System.currentTimeMillis() - startTime;
                    if (code == -2) {
                        DataPointReporter.reportTabLoad("2", "", tabName, pastTime + "");
                    } else {
                        DataPointReporter.reportTabLoad("4", msg, tabName, pastTime + "");
                    }
                }
                // The views here are null-checked before use, unlike in onSuccess.
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
                if (ly_progress != null) {
                    ly_progress.setVisibility(View.GONE);
                }
                finishLoadMore();
                finishRefreshing(true);
                // This undoes the increment from onLoadMore. For example, if loading page 3 fails,
                // page returns to 2 and the next load-more asks for page 3 again; page 1 is never
                // lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    @OnClick(R.id.chip_group)
    public void retryClick() {
        // Retry always restarts from page 1 with a scroll to the top and a report, even if the
        // failed request was a later page.
        page = 1;
        loadMovies(true, true);
    }

    // 第一页：前9条、一个类型为2的分隔项、其余条目；之后的分页追加到第三项或新增一项
    private void updateListItems(List<com.music.yizuu.data.bean.MovieDetailItem> items1) {
        // A null list only refreshes the adapters. On page 1 with 30 results, rows become a type-7
        // row with the first 9 items, a type-2 row and a type-7 row with the other 21. With fewer
        // than 9 results, only the type-7 row and the type-2 row are added.
        if (items1 != null) {
            if (page == 1) {
                if (items1.size() >= 9) {
                    wwbtech_MovieTabBean item0 = new wwbtech_MovieTabBean();
                    item0.type = 7;
                    item0.SearchData = new ArrayList<>();
                    item0.SearchData.addAll(items1.subList(0, 9));
                    items.add(item0);

                    wwbtech_MovieTabBean item1 = new wwbtech_MovieTabBean();
                    item1.type = 2;
                    items.add(item1);

                    wwbtech_MovieTabBean item2 = new wwbtech_MovieTabBean();
                    item2.type = 7;
                    item2.SearchData = new ArrayList<>();
                    item2.SearchData.addAll(items1.subList(9, items1.size()));
                    items.add(item2);
                } else {
                    wwbtech_MovieTabBean item0 = new wwbtech_MovieTabBean();
                    item0.type = 7;
                    item0.SearchData = new ArrayList<>();
                    item0.SearchData.addAll(items1);
                    items.add(item0);
                    wwbtech_MovieTabBean item1 = new wwbtech_MovieTabBean();
                    item1.type = 2;
                    items.add(item1);
                }
            } else {
                // Later pages append to the third row when exactly three rows exist, so 30 more
                // results grow it from 21 to 51 items. After a short first page there are two
                // rows, so each later page adds a new type-7 row instead.
                if (items.size() == 3) {
                    items.get(2).SearchData.addAll(items1);
                }else {
                    wwbtech_MovieTabBean item0 = new wwbtech_MovieTabBean();
                    item0.type = 7;
                    item0.SearchData = new ArrayList<>();
                    item0.SearchData.addAll(items1);
                    items.add(item0);
                }
            }
        }
        // The filter adapters are notified as well, because bindFilterData handed them new option
        // lists from the same response.
        filterAdapter.setItems(items);
        filterAdapter.notifyDataSetChanged();
        countryAdapter.notifyDataSetChanged();
        sortAdapter.notifyDataSetChanged();
        releaseAdapter.notifyDataSetChanged();
        genreAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page is requested without a scroll and without a report; a failure lowers page
        // back in onFailure.
        page++;
        loadMovies(false, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts at page 1; the earlier rows are cleared only when the response succeeds.
        page = 1;
        loadMovies(false, false);
    }

    /**
     * Always ends the refresh animation. Passing false also marks that no more data exists, which
     * blocks further load-more; passing true only ends the animation.
     */
    private void finishRefreshing(boolean isSuccess) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            if (!isSuccess) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishLoadMore() {
        // The null check lets this run when the refresh layout is not bound.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }
}
