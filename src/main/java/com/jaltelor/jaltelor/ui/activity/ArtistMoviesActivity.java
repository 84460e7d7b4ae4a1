/*
 * Shows a grid of an artist's movies, fetched page by page with five filters (type, sort order,
 * genre, release, country) that the user picks from a popup. onCreate reads the artist id, name
 * and cover from the launch intent, builds the views and requests the first page through
 * loadCasts. Filter choices, the b0 and e0 callbacks and the first load all go through loadCasts,
 * which reads the shared page counter and the five filter id fields. Each response refills the
 * shared casts list, and applyFilter marks the chosen option in each filter list the server
 * returns and updates the header labels. A request sequence number lets only the newest request's
 * response take effect.
 */
package com.jaltelor.jaltelor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.b.j;
import com.scwang.smartrefresh.layout.d.b;
import com.scwang.smartrefresh.layout.d.d_2;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.BaseActivity;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.data.bean.ArtistMoviesResponse;
import com.jaltelor.jaltelor.data.bean.ArtistCastResponse;
import com.jaltelor.jaltelor.data.bean.FilterOption;
import com.jaltelor.jaltelor.data.bean.FilterScreenResponse;
import com.jaltelor.jaltelor.ui.adapter.FilterOptionAdapter;
import com.jaltelor.jaltelor.ui.adapter.MovieListAdapter;
import com.jaltelor.jaltelor.ui.adapter.FilterTypeAdapter;
import com.jaltelor.jaltelor.ui.popwindow.FilterPopupWindow;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.music.yizuu.util.ImageLoader;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

/**
 * Registers itself on smartRefreshLayout in initViews, and its b0 and e0 overrides drive paging.
 */
public class ArtistMoviesActivity extends BaseActivity implements d_2, b {

    @BindView(R.id.diMX) RecyclerView rl_rec;
    @BindView(R.id.dBVk) SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dcQx) ImageView iv_back;
    @BindView(R.id.dihK) TextView tv_title;
    @BindView(R.id.dBry) LinearLayout ly_progress;
    @BindView(R.id.dKiA) RelativeLayout rl_header;
    @BindView(R.id.dajt) TextView tv_name;
    @BindView(R.id.dJZW) LinearLayout ll_filter;
    @BindView(R.id.dKlz) ImageView iv_item;
    @BindView(R.id.dJdh) ImageView iv_bg;
    @BindView(R.id.dhkx) TextView tv_bar_name;
    @BindView(R.id.dksf) AppBarLayout mAppbarLayout;

    @BindView(R.id.dJIa) ImageView iv_sort;
    @BindView(R.id.diBv) ImageView iv_type;
    @BindView(R.id.dcDM) ImageView iv_genres;
    @BindView(R.id.dGnk) ImageView iv_release;
    @BindView(R.id.diKT) ImageView iv_country;
    @BindView(R.id.dDoG) TextView tv_type;
    @BindView(R.id.dlGP) TextView tv_sort;
    @BindView(R.id.dFSJ) TextView tv_genres;
    @BindView(R.id.dGgN) TextView tv_release;
    @BindView(R.id.dlcQ) TextView tv_country;

    @BindView(R.id.dBEs) LinearLayout ll_type;
    @BindView(R.id.dHYW) LinearLayout ll_sort;
    @BindView(R.id.daQv) LinearLayout ll_genres;
    @BindView(R.id.dGCg) LinearLayout ll_release;
    @BindView(R.id.dKRU) LinearLayout ll_country;

    private String toolbar_title;
    private String cover;
    /**
     * Page number for the next request. It starts at 1, is reset to 1 whenever a filter changes or
     * e0 runs, and is incremented by b0.
     */
    private int page = 1;
    /**
     * Incremented once per loadCasts call. Each callback compares the value it captured against
     * this field, so only the newest request's result or failure is applied.
     */
    private int requestSeq;
    private int pageSize = 30;
    private String actortId;
    /**
     * Filter ids sent with every request. Type, genre, release and country start at "100" and
     * orderId starts at "1". For country, release and genre, applyFilter shows the localized
     * default label when the id is "100".
     */
    private String typeId = "100";
    private String orderId = "1";
    private String genreId = "100";
    private String releaseId = "100";
    private String countryId = "100";

    private MovieListAdapter movieAdapter;
    /**
     * Results accumulated across pages. This list is owned here and handed to movieAdapter after
     * each success, and it is cleared only when a page-1 response arrives.
     */
    private List<ArtistMoviesResponse.DataBeanX.DataBean.Movies20Bean> casts = new ArrayList<>();

    // ── Popup fields ──
    FilterPopupWindow filterPopup;
    /**
     * Content of filterPopup. It holds a vertical list for type and sort options and a
     * three-column grid for genre, release and country options, and only one of them is shown at a
     * time.
     */
    private View popupView;
    private FilterTypeAdapter typeAdapter;
    private FilterTypeAdapter sortAdapter;
    private FilterOptionAdapter genreAdapter;
    private FilterOptionAdapter releaseAdapter;
    private FilterOptionAdapter countryAdapter;
    RecyclerView filterList, optionList;

    /**
     * Wires all views. It must run after onCreate reads the intent extras, because the title,
     * cover and actortId are used here and passed into MovieListAdapter.
     */
    private void initViews() {
        // The toolbar title starts invisible; the app bar offset listener below raises its alpha
        // as the header collapses.
        tv_bar_name.setAlpha(0);
        tv_bar_name.setText(toolbar_title);
        smartRefreshLayout.i0(this);
        smartRefreshLayout.e0(this);
        smartRefreshLayout.Y(false);
        ll_type.setVisibility(View.VISIBLE);

        popupView = LayoutInflater.from(this).inflate(R.layout.e4costume_rigged, null);
        filterList = popupView.findViewById(R.id.dDIH);
        optionList = popupView.findViewById(R.id.dhpp);

        tv_sort.setText(LocaleStrings.getInstance().getString(406));
        tv_genres.setText(LocaleStrings.getInstance().getString(432));
        tv_release.setText(LocaleStrings.getInstance().getString(576));
        tv_country.setText(LocaleStrings.getInstance().getString(678));

        countryAdapter = new FilterOptionAdapter(this);
        typeAdapter = new FilterTypeAdapter(this);
        sortAdapter = new FilterTypeAdapter(this);
        releaseAdapter = new FilterOptionAdapter(this);
        genreAdapter = new FilterOptionAdapter(this);
        filterList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        optionList.setLayoutManager(new GridLayoutManager(this, 3));

        // Created only once. The dismiss listener returns every filter header to its unselected
        // color and icon, undoing the highlight that each click listener applies.
        if (filterPopup == null) {
            filterPopup = new FilterPopupWindow(popupView, ll_filter);
            filterPopup.setOnDismissListener(() -> {
                resetFilterColors();
            });

        }
        // Each header click highlights its own label and icon, points the matching list at that
        // filter's adapter, hides the other list and opens the popup. Type and sort use the
        // vertical list; genre, release and country below use the grid.
        ll_type.setOnClickListener(v -> {
            tv_type.setTextColor(getResources().getColor(R.color.aEl));
            iv_type.setImageResource(R.drawable.m16cobwebs_blur);
            filterList.setVisibility(View.VISIBLE);
            optionList.setVisibility(View.GONE);
            filterList.setAdapter(typeAdapter);
            if (filterPopup != null) filterPopup.show();
        });
        ll_sort.setOnClickListener(v -> {
            tv_sort.setTextColor(getResources().getColor(R.color.aEl));
            iv_sort.setImageResource(R.drawable.m16cobwebs_blur);
            filterList.setVisibility(View.VISIBLE);
            optionList.setVisibility(View.GONE);
            filterList.setAdapter(sortAdapter);
            if (filterPopup != null) filterPopup.show();
        });
        ll_genres.setOnClickListener(v -> {
            tv_genres.setTextColor(getResources().getColor(R.color.aEl));
            iv_genres.setImageResource(R.drawable.m16cobwebs_blur);
            optionList.setAdapter(genreAdapter);
            optionList.setVisibility(View.VISIBLE);
            filterList.setVisibility(View.GONE);
            if (filterPopup != null) filterPopup.show();
        });
        ll_release.setOnClickListener(v -> {
            tv_release.setTextColor(getResources().getColor(R.color.aEl));
            iv_release.setImageResource(R.drawable.m16cobwebs_blur);
            optionList.setAdapter(releaseAdapter);
            optionList.setVisibility(View.VISIBLE);
            filterList.setVisibility(View.GONE);
            if (filterPopup != null) filterPopup.show();
        });
        ll_country.setOnClickListener(v -> {
            tv_country.setTextColor(getResources().getColor(R.color.aEl));
            iv_country.setImageResource(R.drawable.m16cobwebs_blur);
            optionList.setAdapter(countryAdapter);
            optionList.setVisibility(View.VISIBLE);
            filterList.setVisibility(View.GONE);
            if (filterPopup != null) filterPopup.show();
        });
        // Tapping the popup's root view hides both lists.
        popupView.setOnClickListener(v -> {
            filterList.setVisibility(View.GONE);
            optionList.setVisibility(View.GONE);
        });
        // Selecting an option stores its id in the matching field and restarts from page 1.
        // loadCasts then closes the popup before sending the request.
        countryAdapter.setOnFilterSelectListener(countryy -> {
            page = 1;
            countryId = countryy.id;
            loadCasts();
        });
        typeAdapter.setOnSortSelectListener(sort -> {
            page = 1;
            typeId = sort.id;
            loadCasts();
        });
        sortAdapter.setOnSortSelectListener(sort -> {
            page = 1;
            orderId = sort.id;
            loadCasts();
        });
        releaseAdapter.setOnFilterSelectListener(release -> {
            page = 1;
            releaseId = release.id;
            loadCasts();
        });
        genreAdapter.setOnFilterSelectListener(release -> {
            page = 1;
            genreId = release.id;
            loadCasts();
        });

        iv_back.setOnClickListener(v -> onBackPressed());
        // The header title is the localized template filled with the artist name; the same name
        // also labels the expanded header.
        String title = ResourceUtil.formatString(LocaleStrings.getInstance().getString(193), toolbar_title);
        tv_title.setText(title);
        tv_name.setText(toolbar_title);
        ImageLoader.loadImageWithPlaceholder(ResourceUtil.getContext(), iv_item, cover, R.mipmap.c21border_position);
        ImageLoader.loadImage(ArtistMoviesActivity.this, iv_bg, cover);
        rl_rec.setLayoutManager(new GridLayoutManager(ArtistMoviesActivity.this, 3));
        movieAdapter = new MovieListAdapter(ArtistMoviesActivity.this, actortId,toolbar_title);
        rl_rec.setAdapter(movieAdapter);
        // Fade the header out and the toolbar title in as the app bar collapses
        mAppbarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // For example, with a total scroll range of 300 and a verticalOffset of -150, percent
            // is 0.5, so the header and the toolbar title are both half transparent. Fully
            // collapsed (offset -300), the header alpha is 0 and the title alpha is 1.
            float total = appBarLayout.getTotalScrollRange();
            float offset = Math.abs(verticalOffset);
            float percent = offset / total;
            rl_header.setAlpha(1 - percent);
            tv_bar_name.setAlpha(percent);
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Returns all five filter headers to the unselected icon and text color; it runs when
     * filterPopup is dismissed.
     */
    private void resetFilterColors() {
        iv_type.setImageResource(R.drawable.w21text_alignment);
        iv_sort.setImageResource(R.drawable.w21text_alignment);
        iv_genres.setImageResource(R.drawable.w21text_alignment);
        iv_release.setImageResource(R.drawable.w21text_alignment);
        iv_country.setImageResource(R.drawable.w21text_alignment);
        tv_type.setTextColor(getResources().getColor(R.color.aFo));
        tv_sort.setTextColor(getResources().getColor(R.color.aFo));
        tv_genres.setTextColor(getResources().getColor(R.color.aFo));
        tv_release.setTextColor(getResources().getColor(R.color.aFo));
        tv_country.setTextColor(getResources().getColor(R.color.aFo));
    }

    /**
     * Sends one request for the current page and filters. It closes the popup first, shows the
     * progress view, and captures both a sequence number and the page, so the callbacks can tell
     * whether they are still current and which page they asked for.
     */
    private void loadCasts() {
        if (filterPopup != null) filterPopup.dismiss();
        ly_progress.setVisibility(View.VISIBLE);
        final int seq = ++requestSeq;
        final int requestPage = page;
        MusicApi.getActorMtvInfoFiltered(page, pageSize, actortId,typeId,orderId,genreId,releaseId,countryId, new ResultCallback() {

            @Override
            public void onFailure(int code, String errorMsg) {
                // A later loadCasts call has replaced this one, so its failure is ignored.
                // Otherwise a failed page after the first is rolled back: if page 3 fails, page
                // becomes 2, so the next b0 asks for page 3 again.
                if (seq != requestSeq) return;
                if (requestPage > 1) page = requestPage - 1;
                endLoadMore();
                endRefreshing();
                ly_progress.setVisibility(View.GONE);
                System.out.println();
            }

            @Override
            public void onSuccess(int code, String response) {
                // Out-of-date responses are dropped in the same way as failures.
                if (seq != requestSeq) return;
                endLoadMore();
                endRefreshing();
                // A first-page result replaces the list; later pages are added to the end of it.
                if (page == 1) {
                    casts.clear();
                }
                ly_progress.setVisibility(View.GONE);
                ArtistCastResponse castResponse = JsonUtil.fromJson(response, ArtistCastResponse.class);
                // The adapter data and the filter lists are updated only when the parsed response
                // has data, but notifyDataSetChanged runs in both cases.
                if (castResponse != null && castResponse.getData() != null) {
                    if (castResponse.getData().getCast_info() != null && castResponse.getData().getCast_info().size() > 0) {
                        casts.addAll(castResponse.getData().getCast_info());
                    }
                    movieAdapter.setMovies(casts, orderId, genreId, releaseId, countryId);
                    applyFilter(castResponse.getData().getFilter());
                }
                movieAdapter.notifyDataSetChanged();
                System.out.println();
            }
        });
    }

    /**
     * For each of the five option lists, marks as selected the first option whose id equals the
     * current filter id, then hands all five lists to their adapters. Header labels follow the
     * match: country, release and genre show the localized default label when the matched id is
     * "100" and the option title otherwise, while sort and type always show the title. When no
     * option matches, that header label stays as it was.
     */
    private void applyFilter(FilterScreenResponse.MovieOrTVScreenBean2 filter) {
        for (FilterOption country : filter.country) {
            if (!country.id.equals(countryId)) continue;
            if (TextUtils.equals(country.id, "100")) {
                tv_country.setText(LocaleStrings.getInstance().getString(678));
            } else {
                tv_country.setText(country.title);
            }
            country.isselect = true;
            break;
        }
        for (FilterOption sort : filter.orderby) {
            if (sort.id.equals(orderId)) {
                sort.isselect = true;
                tv_sort.setText(sort.title);
                break;
            }
        }
        for (FilterOption release : filter.pub) {
            if (release.id.equals(releaseId)) {
                release.isselect = true;
                if (TextUtils.equals(release.id, "100")) {
                    tv_release.setText(LocaleStrings.getInstance().getString(576));
                } else {
                    tv_release.setText(release.title);
                }
                break;
            }
        }
        for (FilterOption release : filter.genre) {
            if (release.id.equals(genreId)) {
                release.isselect = true;
                if (TextUtils.equals(release.id, "100")) {
                    tv_genres.setText(LocaleStrings.getInstance().getString(432));
                } else {
                    tv_genres.setText(release.title);
                }
                break;
            }
        }
        for (FilterOption release : filter.type) {
            if (release.id.equals(typeId)) {
                release.isselect = true;
                tv_type.setText(release.title);
                break;
            }
        }

        countryAdapter.setItems(filter.country);
        sortAdapter.setItems(filter.orderby);
        releaseAdapter.setItems(filter.pub);
        genreAdapter.setItems(filter.genre);
        typeAdapter.setItems(filter.type);

    }

    /**
     * Requests the next page with the same filters; onFailure steps page back if that request
     * fails.
     */
    @Override
    public void b0(@NonNull j refreshLayout) {
        page++;
        loadCasts();
    }

    /**
     * Restarts from page 1, so the success handler clears casts before adding the new results.
     */
    @Override
    public void e0(@NonNull j refreshLayout) {
        page = 1;
        loadCasts();
    }

    /**
     * Both end helpers check that smartRefreshLayout is not null, and both are called from every
     * current callback, whether it succeeds or fails.
     */
    private void endRefreshing() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.N();
        }
    }

    private void endLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.p();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.q24service_ivar;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    /**
     * The window feature and system UI flags are set before super.onCreate, because requestFeature
     * must run before any content is added to the window. On API 21 and up, the layout extends
     * under a transparent status bar. The intent extras are then read, the views built, the first
     * page requested, and the visit reported with the artist id and name.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        actortId = getIntent().getStringExtra("artisttId");
        toolbar_title = getIntent().getStringExtra("start_name");
        cover = getIntent().getStringExtra("cover");

        initViews();
        loadCasts();
        DataPointReporter.reportActorClick(actortId, toolbar_title);
    }

    /**
     * The extra keys here must match the ones read in onCreate, including "artisttId" exactly as
     * written.
     */
    public static void launch(Context context, String id, String mTitle,String cover) {
        Intent intent = new Intent(context, ArtistMoviesActivity.class);
        intent.putExtra("start_name", mTitle);
        intent.putExtra("artisttId", id);
        intent.putExtra("cover", cover);
        context.startActivity(intent);
    }
}
