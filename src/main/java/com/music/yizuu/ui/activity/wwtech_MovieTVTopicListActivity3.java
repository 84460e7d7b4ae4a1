/*
 * Shows a paged, filterable list of movies or TV shows for the list id passed in the launching
 * intent, with a collapsing poster header and a drop-down filter panel. onCreate reads the intent
 * extras, builds the views through initViews12, then calls loadMovies for the first page. The
 * request callback clears or extends the shared movies list, fills the header on page one and
 * rebuilds the four filter adapters from the response. Filter picks, load-more and the retry
 * button change pageNumber and the filter ids, then call loadMovies again, so those fields are the
 * request state every path shares.
 */
package com.music.yizuu.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.data.bean.ShowDetail;
import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.data.bean.wwbtech_MovieOrTVScreenBean;
import com.music.yizuu.data.bean.wwbtech_MovieOrTVScreenBean3;
import com.music.yizuu.ui.adapter.wwtech_MovieOrTvPopTitleAdapter;
import com.music.yizuu.ui.adapter.wwtech_MovieOrTvTitleAdapter;
import com.music.yizuu.ui.adapter.wwtech_MovieTvListItemdapter2;
import com.music.yizuu.ui.popwindow.DropDownPopup;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.StringFormatter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.jaltelor.jaltelor.R;

import ads.mediation.BannerAdManager;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * 电影电视剧排行榜（主题列表）
 */
public class wwtech_MovieTVTopicListActivity3 extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    private String pageTitle;
    private String movieListId;
    private String videoType;
    private String itemType;
    /**
     * Replaced in onCreate by the "source" intent extra, which is null when the extra is absent,
     * so this default does not survive onCreate.
     */
    private String source = "1";
    /**
     * videoType is compared against these two values; when it matches neither, loadMovies sends no
     * request and only the progress indicator is shown.
     */
    public static String TYPE_TV = "tttype";
    public static String TYPE_MOVIE = "mtype";
    @BindView(R.id.next)
    TextView tv_bar_title;
    @BindView(R.id.dDsr)
    FrameLayout fl_header_con;
    @BindView(R.id.dGBe)
    ImageView iv_back;
    @BindView(R.id.dJFZ)
    ImageView iv_search;
    @BindView(R.id.dich)
    RecyclerView rvMovieTv;
    @BindView(R.id.dafM)
    LinearLayout ll_sort;
    @BindView(R.id.tt_pangle_ad_logo)
    TextView tv_sort;
    @BindView(R.id.dHWI)
    ImageView iv_genres;
    @BindView(R.id.smaato_sdk_video_icon_view_id)
    TextView tv_genres;
    @BindView(R.id.dIpK)
    ImageView iv_release;
    @BindView(R.id.tt_bu_video_score)
    TextView tv_release;
    @BindView(R.id.dGmm)
    ImageView iv_country;
    @BindView(com.jaltelor.jaltelor.R.id.percent)
    TextView tv_country;
    @BindView(R.id.dJHt)
    ImageView iv_sort;
    @BindView(R.id.djqA)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.bottom_line)
    LinearLayout adContainer;
    @BindView(R.id.banner_ad_view_container)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.chip_group)
    Button btnRetry;
    @BindView(R.id.dbuG)
    LinearLayout lyProgress;
    //----------------------筛选条件-----------------------------
    @BindView(R.id.dKrF)
    LinearLayout ll_filter;
    @BindView(R.id.dKsl)
    LinearLayout ll_genres;
    @BindView(R.id.daRF)
    LinearLayout ll_release;
    @BindView(R.id.dKkh)
    LinearLayout ll_country;
    /**
     * The four filter ids go with every list request; for genres, release and country, the id
     * "100" makes bindFilterOptions show the fixed localized label instead of the item title.
     */
    private String genresId = "100";
    private String sortId = "1";
    private String releaseId = "100";
    private String countryId = "100";
    RecyclerView sortListView;
    RecyclerView gridListView;
    private View popupView;
    private DropDownPopup filterPopup;
    private com.music.yizuu.ui.adapter.wwtech_MovieOrTvPopTitleAdapter sortAdapter;
    private wwtech_MovieOrTvTitleAdapter genresAdapter;
    private wwtech_MovieOrTvTitleAdapter releaseAdapter;
    private wwtech_MovieOrTvTitleAdapter countryAdapter;
    private wwtech_MovieTvListItemdapter2 movieAdapter;
    /**
     * Page index starting at 1: onLoadMore increments it, a failed request steps it back when
     * above 1, and filter picks, refresh and retry reset it to 1.
     */
    private int pageNumber = 1;
    /**
     * Number of items requested per page.
     */
    private int pageSize = 30;
    /**
     * Accumulated items of every loaded page; the same list is handed to movieAdapter, and it is
     * cleared only when a page-1 request succeeds.
     */
    private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies = new ArrayList<>();
    private View headerView;
    private ImageView headerBackButton;
    private ImageView headerPosterView;
    private TextView headerTitleView;
    private TextView headerSubtitleView;
    private TextView headerInfoView;
    private TextView headerCountView;
    ImageView headerExtraIcon;
    private String tabName;
    /**
     * Set in onCreate to "1" when videoType is TYPE_MOVIE and "2" otherwise; sent to the exposure
     * report and to the adapter.
     */
    private String listType = "1"; //默认是电影


    private boolean dataLoaded;

    @Override
    protected int getLayoutId() {
        return R.layout.b2reacquire_property;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this and the status
        // bar setup run ahead of super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            // Lays content out behind the status bar, which is then made transparent, so the
            // header image shows through it.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        pageTitle = getIntent().getStringExtra("title");
        movieListId = getIntent().getStringExtra("movieListID");
        videoType = getIntent().getStringExtra("videoType");
        itemType = getIntent().getStringExtra("itemType");
        source = getIntent().getStringExtra("source");
        tabName = getIntent().getStringExtra("tabName");

        // Views and adapters must exist before loadMovies runs, because its callbacks write to
        // rvMovieTv, movieAdapter and the filter adapters.
        initViews12();
        loadMovies(false);
        // A null or unknown videoType also yields "2" here, even though loadMovies would not
        // request anything for it.
        listType = TextUtils.equals(videoType, TYPE_MOVIE) ? "1" : "2";
        // 页面曝光
        DataPointReporter.reportTopicListShow(listType, source, movieListId, tabName);


    }

    private void initViews12() {
        // The bar title starts invisible and is faded in by the offset listener below as the app
        // bar collapses.
        tv_bar_title.setAlpha(0);
        tv_bar_title.setText(pageTitle);
        initFilterViews();

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off, so only the load-more gesture reaches this activity
        // through the layout.
        smartRefreshLayout.setEnableRefresh(false);
        // Inflated with no parent; initHeaderView looks up its children and then attaches it to
        // fl_header_con, so it has to run right after this.
        headerView = LayoutInflater.from(this).inflate(R.layout.m16chunk_conspired, null);
        initHeaderView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvMovieTv.setLayoutManager(layoutManager);
        movieAdapter = new wwtech_MovieTvListItemdapter2(this, tabName);
        rvMovieTv.setAdapter(movieAdapter);

        // 监听滚动，按滚动距离与可滚动范围的比值改变头部和标题的透明度
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset是负值，且是向负值越来越大的方向移动的。
                float percent = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();

                //头部逐渐透明，标题逐渐显示
                fl_header_con.setAlpha(1 - percent);
                tv_bar_title.setAlpha(percent);


            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests a banner into adContainer on every resume, not only on first creation.
        BannerAdManager.getInstance().loadBanner(adContainer);
    }

    private void initHeaderView() {
        headerBackButton = headerView.findViewById(R.id.dHYW);
        headerExtraIcon = headerView.findViewById(R.id.dHZn);
        headerPosterView = headerView.findViewById(R.id.dJXM);
        headerTitleView = headerView.findViewById(R.id.snackbar_action);
        headerSubtitleView = headerView.findViewById(R.id.smallLabel);
        headerInfoView = headerView.findViewById(R.id.snackbar_text);
        headerCountView = headerView.findViewById(com.jaltelor.jaltelor.R.id.small);
        // The header's own back button and extra icon are hidden, so the listener set below only
        // matters if the button is shown later.
        headerBackButton.setVisibility(View.GONE);
        headerExtraIcon.setVisibility(View.GONE);
        headerBackButton.setOnClickListener(v -> {
            onBackPressed();
        });
        fl_header_con.addView(headerView);
    }

    private void initFilterViews() {
        countryAdapter = new wwtech_MovieOrTvTitleAdapter(this);
        sortAdapter = new wwtech_MovieOrTvPopTitleAdapter(this);
        releaseAdapter = new wwtech_MovieOrTvTitleAdapter(this);
        genresAdapter = new wwtech_MovieOrTvTitleAdapter(this);
        // One popup layout serves all four filters: sortListView, a vertical list, holds the sort
        // options, and gridListView, a three-column grid, holds genres, release or country.
        popupView = LayoutInflater.from(this).inflate(R.layout.popup_movie_filter, null);
        sortListView = popupView.findViewById(com.jaltelor.jaltelor.R.id.dialog_button);
        gridListView = popupView.findViewById(R.id.dibi);

        tv_sort.setText(LanguageManager.getInstance().getStringById(406));
        tv_genres.setText(LanguageManager.getInstance().getStringById(432));
        tv_release.setText(LanguageManager.getInstance().getStringById(576));
        tv_country.setText(LanguageManager.getInstance().getStringById(678));
        sortListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        gridListView.setLayoutManager(new GridLayoutManager(this, 3));

        // The popup is built once; dismissing it by any route calls resetFilterColors, which
        // undoes the highlight each filter tap applies.
        if (filterPopup == null) {
            filterPopup = new DropDownPopup(popupView, ll_filter);
            filterPopup.setDismissListener(() -> resetFilterColors());
        }


        // Each filter tap highlights its own label and arrow, shows the matching list with that
        // filter's adapter, hides the other list and opens the popup.
        ll_sort.setOnClickListener(v -> {
            tv_sort.setTextColor(getResources().getColor(com.jaltelor.jaltelor.R.color.com_facebook_button_background_color_disabled));
            iv_sort.setImageResource(R.drawable.mr_media_pause_light);
            sortListView.setVisibility(View.VISIBLE);
            gridListView.setVisibility(View.GONE);
            sortListView.setAdapter(sortAdapter);
            if (filterPopup != null) {
                filterPopup.showDropDown();
            }
        });
        ll_genres.setOnClickListener(v -> {
            tv_genres.setTextColor(getResources().getColor(com.jaltelor.jaltelor.R.color.com_facebook_button_background_color_disabled));
            iv_genres.setImageResource(R.drawable.mr_media_pause_light);
            gridListView.setAdapter(genresAdapter);
            gridListView.setVisibility(View.VISIBLE);
            sortListView.setVisibility(View.GONE);
            if (filterPopup != null) {
                filterPopup.showDropDown();
            }
        });
        ll_release.setOnClickListener(v -> {
            tv_release.setTextColor(getResources().getColor(com.jaltelor.jaltelor.R.color.com_facebook_button_background_color_disabled));
            iv_release.setImageResource(R.drawable.mr_media_pause_light);
            gridListView.setAdapter(releaseAdapter);
            gridListView.setVisibility(View.VISIBLE);
            sortListView.setVisibility(View.GONE);
            if (filterPopup != null) {
                filterPopup.showDropDown();
            }
        });
        ll_country.setOnClickListener(v -> {
            tv_country.setTextColor(getResources().getColor(com.jaltelor.jaltelor.R.color.com_facebook_button_background_color_disabled));
            iv_country.setImageResource(R.drawable.mr_media_pause_light);
            gridListView.setAdapter(countryAdapter);
            gridListView.setVisibility(View.VISIBLE);
            sortListView.setVisibility(View.GONE);
            if (filterPopup != null) {
                filterPopup.showDropDown();
            }
        });
        // Tapping the popup background hides both option lists.
        popupView.setOnClickListener(v -> {
            sortListView.setVisibility(View.GONE);
            gridListView.setVisibility(View.GONE);
        });
        // Every selection stores the picked id, returns to page 1 and reloads with refresh=true so
        // the list jumps to the top; loadMovies itself closes the popup.
        countryAdapter.setOnSelectListener(new wwtech_MovieOrTvTitleAdapter.OnTitleSelectListener() {
            @Override
            public void onSelect(wwbtech_MovieOrTVScreenBean3 movieOrTVScreenBean3) {
                pageNumber = 1;
                countryId = movieOrTVScreenBean3.id;
                loadMovies(true);
            }
        });
        sortAdapter.setOnSelectListener(new wwtech_MovieOrTvPopTitleAdapter.OnPopTitleSelectListener() {
            @Override
            public void onSelect(wwbtech_MovieOrTVScreenBean3 movieOrTVScreenBean3) {
                sortId = movieOrTVScreenBean3.id;
                pageNumber = 1;
                loadMovies(true);
            }
        });
        releaseAdapter.setOnSelectListener(new wwtech_MovieOrTvTitleAdapter.OnTitleSelectListener() {
            @Override
            public void onSelect(wwbtech_MovieOrTVScreenBean3 movieOrTVScreenBean3) {
                releaseId = movieOrTVScreenBean3.id;
                pageNumber = 1;
                loadMovies(true);
            }
        });
        genresAdapter.setOnSelectListener(new wwtech_MovieOrTvTitleAdapter.OnTitleSelectListener() {
            @Override
            public void onSelect(wwbtech_MovieOrTVScreenBean3 movieOrTVScreenBean3) {
                genresId = movieOrTVScreenBean3.id;
                pageNumber = 1;
                loadMovies(true);
            }
        });
    }

    /**
     * Shows the progress indicator, hides retry, closes the popup, then calls the movie or TV
     * endpoint according to videoType; refresh is only used by appendMovies to scroll back to the
     * top.
     */
    private void loadMovies(final boolean refresh) {
        lyProgress.setVisibility(View.VISIBLE); // 加载开始显示加载指示器，隐藏重试按钮
        btnRetry.setVisibility(View.GONE);

        if (filterPopup != null) {
            filterPopup.hidePopup();
        }
        if (TextUtils.equals(videoType, TYPE_MOVIE)) {
            // The movie request passes "1" as its type argument and the TV request below passes
            // "2", matching listType, along with the current sort, filter ids and page.
            MusicApi.getShowMlistSp3(movieListId, sortId, "1", genresId, releaseId, countryId, pageNumber, pageSize, new ResultCallback() {
                @Override
                public void onFailure(int code, String message) {
                    finishLoadingMore();
                    finishRefreshing();
                    // 加载结束，隐藏加载指示器，显示重试按钮
                    lyProgress.setVisibility(View.GONE);
                    // Rolls back the increment made by onLoadMore so the next load-more asks for
                    // the same page again: page 3 failing leaves 2, and the next load-more
                    // requests 3.
                    if (pageNumber > 1) pageNumber--;
                    if (btnRetry != null) {
                        btnRetry.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onSuccess(int code, String message) {
                    finishLoadingMore();
                    finishRefreshing();
                    // The list is cleared only on a successful page-1 response, so a failed filter
                    // change or retry leaves the earlier items on screen.
                    if (pageNumber == 1) movies.clear();
                    // 加载结束，隐藏加载指示器
                    lyProgress.setVisibility(View.GONE);
                    ShowDetail showDetail = JsonUtil.fromJson(message, ShowDetail.class);
                    // Header and filter options are rebound on every successful response;
                    // bindHeaderInfo itself skips the header past page 1.
                    if (showDetail != null && showDetail.getData() != null) {
                        rvMovieTv.setVisibility(View.VISIBLE);
                        bindHeaderInfo(showDetail.getData());
                        bindFilterOptions(showDetail.getData().getMovieFilters());
                        List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movieList = showDetail.getData().getMovieList();
                        // On an empty page nothing is appended, but the adapter still receives the
                        // current list and filter ids; after a page-1 clear that list is empty.
                        if (movieList != null && movieList.size() > 0) {
                            appendMovies(movieList, refresh);
                        } else {
                            movieAdapter.setData(movies, videoType, itemType, movieListId,sortId,genresId,releaseId,countryId, "",listType,source);
                            movieAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // 接口数据为空，隐藏列表并显示重试按钮
                        rvMovieTv.setVisibility(View.GONE);
                        btnRetry.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else if (TextUtils.equals(videoType, TYPE_TV)) {
            MusicApi.getShowTlistSp3(movieListId, sortId, "2", genresId, releaseId, countryId, pageNumber, pageSize, new ResultCallback() {
                @Override
                public void onFailure(int code, String message) {
                    finishLoadingMore();
                    finishRefreshing();
                    // 加载结束，隐藏加载指示器，显示重试按钮
                    if (pageNumber > 1) pageNumber--;
                    lyProgress.setVisibility(View.GONE);
                    if (btnRetry != null) {
                        btnRetry.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onSuccess(int code, String message) {
                    finishLoadingMore();
                    finishRefreshing();
                    if (pageNumber == 1) movies.clear();
                    // 加载结束，隐藏加载指示器
                    lyProgress.setVisibility(View.GONE);
                    ShowDetail showDetail = JsonUtil.fromJson(message, ShowDetail.class);
                    if (showDetail != null && showDetail.getData() != null) {
                        rvMovieTv.setVisibility(View.VISIBLE);
                        bindHeaderInfo(showDetail.getData());
                        bindFilterOptions(showDetail.getData().getTvFilters());
                        List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movieList = showDetail.getData().getTvList();
                        if (movieList != null && movieList.size() > 0) {
                            appendMovies(movieList, refresh);
                        } else {
                            movieAdapter.setData(movies, videoType, itemType, movieListId,sortId,genresId,releaseId,countryId, "",listType,source);
                            movieAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // 接口数据为空，隐藏列表并显示重试按钮
                        rvMovieTv.setVisibility(View.GONE);
                        btnRetry.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Appends the page to the shared list and passes the whole list plus the current filter ids to
     * the adapter; on refresh, position 0 is shown after the data change is posted.
     */
    private void appendMovies(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movieList, boolean refresh) {
         movies.addAll(movieList);
        movieAdapter.setData(movies, videoType, itemType, movieListId,sortId,genresId,releaseId,countryId, "",listType,source);
        rvMovieTv.scrollBy(0, 1);
        movieAdapter.notifyDataSetChanged();
        if (refresh) rvMovieTv.scrollToPosition(0);
    }

    /**
     * Fills the header only for the first page, so later pages leave cover, subtitle and count as
     * set by page one.
     */
    private void bindHeaderInfo(ShowDetail.ShowInfo info) {
        if (pageNumber != 1) {
            return;
        }
        ImageLoader.load(
                this,
                headerPosterView,
                info.getCover(),
                R.drawable.applovin_ic_mediation_vungle
        );
        headerTitleView.setText(pageTitle);
        headerSubtitleView.setText(info.getSubtitle());
        // The count text is the item count, a space, and a fixed localized word, for example 12
        // followed by that word.
        headerCountView.setText(info.getCount() + " " + LanguageManager.getInstance().getStringById(124));
        // Inserts the info value from the response into a localized template through
        // StringFormatter.
        headerInfoView.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(338), info.getInfo()));
    }

    /**
     * For each of the four option lists, marks the first item whose id equals the current
     * selection and updates that filter's label, then hands all four lists to their adapters; when
     * nothing matches, no item is marked and the label keeps its previous text.
     */
    private void bindFilterOptions(com.music.yizuu.data.bean.FilterGroup filterGroup) {
        for (wwbtech_MovieOrTVScreenBean3 item : filterGroup.countryList) {
            if (item.id.equals(countryId)) {

                if (TextUtils.equals(item.id, "100")) {
                    tv_country.setText(LanguageManager.getInstance().getStringById(678));
                } else {
                    tv_country.setText(item.title);
                }
                item.isselect = true;
                break;
            }
        }
        // Unlike the other three, the sort label always takes the item title, with no special case
        // for "100".
        for (wwbtech_MovieOrTVScreenBean3 item : filterGroup.sortList) {
            if (item.id.equals(sortId)) {
                item.isselect = true;
                tv_sort.setText(item.title);
                break;
            }
        }
        for (wwbtech_MovieOrTVScreenBean3 item : filterGroup.releaseList) {
            if (item.id.equals(releaseId)) {

                item.isselect = true;
                if (TextUtils.equals(item.id, "100")) {
                    tv_release.setText(LanguageManager.getInstance().getStringById(576));
                } else {
                    tv_release.setText(item.title);
                }
                break;
            }
        }
        for (wwbtech_MovieOrTVScreenBean3 item : filterGroup.genreList) {
            if (item.id.equals(genresId)) {

                item.isselect = true;
                if (TextUtils.equals(item.id, "100")) {
                    tv_genres.setText(LanguageManager.getInstance().getStringById(432));
                } else {
                    tv_genres.setText(item.title);
                }
                break;
            }
        }
        countryAdapter.setData(filterGroup.countryList);
        sortAdapter.setData(filterGroup.sortList);
        releaseAdapter.setData(filterGroup.releaseList);
        genresAdapter.setData(filterGroup.genreList);
    }

    /**
     * Null checks keep these callable from request callbacks whether or not the layout is bound.
     */
    private void finishRefreshing() {
        if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
    }

    private void finishLoadingMore() {
        if (smartRefreshLayout != null) smartRefreshLayout.finishLoadMore();
    }

    /**
     * Returns every arrow and label to the idle look, since any of the four may have been
     * highlighted before the popup closed.
     */
    private void resetFilterColors() {
        iv_sort.setImageResource(R.drawable.mr_media_pause_dark);
        iv_genres.setImageResource(R.drawable.mr_media_pause_dark);
        iv_release.setImageResource(R.drawable.mr_media_pause_dark);
        iv_country.setImageResource(R.drawable.mr_media_pause_dark);
        tv_sort.setTextColor(getResources().getColor(R.color.tt_trans_half_black));
        tv_genres.setTextColor(getResources().getColor(R.color.tt_trans_half_black));
        tv_release.setTextColor(getResources().getColor(R.color.tt_trans_half_black));
        tv_country.setTextColor(getResources().getColor(R.color.tt_trans_half_black));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNumber = 1;
        loadMovies(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request; a failed request undoes this in the callback.
        pageNumber++;
        loadMovies(false);
    }

    @OnClick({R.id.dGBe, R.id.dJFZ, R.id.chip_group})
    public void onClick(View view) {
        if (view.getId() == R.id.dGBe) {
            finish();
        } else if (view.getId() == R.id.dJFZ) {
            wwtech_MovieTVListActivity.launchWithShowMovie(this, movieListId, pageTitle, videoType, itemType,source,true, tabName);
        } else if (view.getId() == R.id.chip_group) {
            pageNumber = 1; // 重置页码
            loadMovies(false); // 重新尝试加载数据
        }
    }

}
