/*
 * Shows one artist's movies in a three-column grid under a collapsing header. The list can be
 * filtered by type, sort, genre, release and country, and is loaded page by page from MusicApi.
 * launch passes the artist id, name and cover through Intent extras; onCreate reads them, builds
 * the views in initViews4 and makes the first request. Every filter choice resets pageNum to 1 and
 * calls loadMovies, while load-more raises pageNum and calls it to append. A successful reply with
 * data fills movieList and, through applyFilters, refreshes the filter labels and pop-up adapters.
 * A sequence counter shared by all requests lets only the newest reply take effect.
 */
package com.music.yizuu.ui.activity;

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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.data.bean.MovieListResponse;
import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.data.bean.wwbtech_MovieOrTVScreenBean;
import com.music.yizuu.data.bean.wwbtech_MovieOrTVScreenBean3;
import com.music.yizuu.ui.adapter.wwtech_MovieArtistdapter;
import com.music.yizuu.ui.adapter.wwtech_MovieOrTvPopTitleAdapter;
import com.music.yizuu.ui.adapter.wwtech_MovieOrTvTitleAdapter;
import com.music.yizuu.ui.popwindow.DropDownPopup;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.AppContextHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jaltelor.jaltelor.R;

import app.api.request.ResultCallback;
import app.api.request.MusicApi;
import com.jaltelor.jaltelor.core.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * Implements the refresh and load-more listeners itself; initViews4 registers this instance on
 * smartRefreshLayout.
 */
public class wwtech_MovieArtistActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.djqA)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.dbuG)
    LinearLayout ly_progress;

    private wwtech_MovieArtistdapter artistAdapter;

    /**
     * Page to request next. It starts at 1, is reset to 1 by refresh and by each filter change,
     * and is raised by load-more. A page 1 reply replaces movieList; later pages append to it.
     */
    private int pageNum = 1;
    /**
     * Incremented by each loadMovies call; a callback compares its captured copy with this value
     * to tell whether a newer request has started since.
     */
    private int requestSeq;
    /**
     * Rows asked for per page.
     */
    private int pageSize = 30;
    private String artistId;
    private String cover;
    private String startName;
    /**
     * Filter ids sent with every request. They start at "100", with sortId at "1", and are
     * overwritten by the pop-up selections. applyFilters matches them against the ids in each
     * reply to mark the chosen entries.
     */
    private String typeId = "100";//类型
    private String countryId = "100";
    private String sortId = "1";
    private String releaseId = "100";
    private String genreId = "100";

    /**
     * Adapters behind the pop-up: type and sort use the vertical list, the other three use the
     * three-column grid. Their items come from the filter group of each reply.
     */
    private wwtech_MovieOrTvTitleAdapter countryAdapter;
    private wwtech_MovieOrTvPopTitleAdapter typeAdapter;
    private wwtech_MovieOrTvPopTitleAdapter sortAdapter;
    private wwtech_MovieOrTvTitleAdapter releaseAdapter;
    private wwtech_MovieOrTvTitleAdapter genresAdapter;
    /**
     * Inflated once in initViews4 and shared by filterPopup for all five filters.
     */
    private View popupView;

    @BindView(R.id.diIj)
    RecyclerView rl_rec;

    @BindView(R.id.dGBe)
    ImageView iv_back;

    @BindView(R.id.tt_titlebar_close)
    TextView tv_title;

    @BindView(R.id.dHlR)
    ImageView iv_item;

    @BindView(R.id.textinput_suffix_text)
    TextView tv_name;

    /**
     * Left empty; the view setup runs in initViews4, which onCreate calls after reading the Intent
     * extras it depends on.
     */
    @Override
    protected void initViews() {

    }

    @BindView(com.jaltelor.jaltelor.R.id.never_display)
    TextView tv_bar_name;

    @BindView(R.id.dhdQ)
    RelativeLayout rl_header;

    @BindView(R.id.dGNZ)
    ImageView iv_bg;

    //type
    @BindView(R.id.dKrF)
    LinearLayout ll_filter;
    @BindView(R.id.dKsl)
    LinearLayout ll_genres;
    @BindView(R.id.dajt)
    LinearLayout ll_type;
    @BindView(R.id.dafM)
    LinearLayout ll_sort;
    @BindView(R.id.daRF)
    LinearLayout ll_release;
    @BindView(R.id.dKkh)
    LinearLayout ll_country;
    @BindView(R.id.dHWI)
    ImageView iv_genres;
    @BindView(R.id.dJaW)
    ImageView iv_type;
    @BindView(R.id.dJHt)
    ImageView iv_sort;
    @BindView(R.id.dIpK)
    ImageView iv_release;
    @BindView(R.id.dGmm)
    ImageView iv_country;
    @BindView(R.id.tt_video_traffic_tip_layout)
    TextView tv_type;
    @BindView(R.id.tt_pangle_ad_logo)
    TextView tv_sort;
    @BindView(R.id.tt_bu_video_score)
    TextView tv_release;
    @BindView(R.id.smaato_sdk_video_icon_view_id)
    TextView tv_genres;
    @BindView(com.jaltelor.jaltelor.R.id.percent)
    TextView tv_country;

    /**
     * Created once in initViews4; loadMovies hides it before each request.
     */
    DropDownPopup filterPopup;

    /**
     * Both views live inside popupView; each filter click shows one of them and hides the other.
     */
    RecyclerView popupListView;
    RecyclerView popupGridView;

    @BindView(R.id.banner_ad_view_container)
    AppBarLayout mAppbarLayout;



    /**
     * Rows accumulated across pages; the same list is handed to artistAdapter on every successful
     * reply.
     */
    private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movieList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.b14billows_openwork;
    }

    @Nullable
    @Override
    protected String getPageTitle() {
        return null;
    }

    /**
     * Starts the screen for one artist. The extra keys used here must match the ones read in
     * onCreate, including "artisttId" as spelled.
     */
    public static void launch(Context context, String artistId, String start_name, String cover) {
        Intent intent = new Intent(context, wwtech_MovieArtistActivity.class);
        intent.putExtra("start_name", start_name);
        intent.putExtra("artisttId", artistId);
        intent.putExtra("cover", cover);

        context.startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum = pageNum + 1;
        loadMovies();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        loadMovies();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A window feature has to be requested before any content is added, so this precedes
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // From API 21 the layout is drawn behind a transparent status bar, so the header image can
        // extend under it.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        super.onCreate(savedInstanceState);

        // Read before initViews4, which uses startName and cover for the header and artistId for
        // the adapter and the first request.
        artistId = getIntent().getStringExtra("artisttId");
        startName = getIntent().getStringExtra("start_name");
        cover = getIntent().getStringExtra("cover");

        initViews4();
        // The first request uses page 1 and the default filter ids.
        loadMovies();

        DataPointReporter.reportArtist(artistId, startName);
    }

    private void initViews4() {

        // The bar name starts hidden and fades in as the app bar collapses; see the offset
        // listener below.
        tv_bar_name.setAlpha(0.0f);
        tv_bar_name.setText(startName);

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // Only load-more stays active, so new pages come from scrolling to the end of the grid.
        smartRefreshLayout.setEnableRefresh(false);
        ll_type.setVisibility(View.VISIBLE);
        // mtrl_calendar_year is material's year cell of its date picker, so the filter pop-up has
        // a layout of its own.
        popupView = LayoutInflater.from(this).inflate(R.layout.integ_movies_filter_popup, null);
        popupListView = popupView.findViewById(com.jaltelor.jaltelor.R.id.dialog_button);
        popupGridView = popupView.findViewById(R.id.dibi);

        // Default filter labels; applyFilters replaces them with the title of the selected entry
        // once a reply arrives.
        tv_sort.setText(LanguageManager.getInstance().getStringById(406));
        tv_genres.setText(LanguageManager.getInstance().getStringById(432));
        tv_release.setText(LanguageManager.getInstance().getStringById(576));
        tv_country.setText(LanguageManager.getInstance().getStringById(678));

        countryAdapter = new wwtech_MovieOrTvTitleAdapter(this);
        typeAdapter = new wwtech_MovieOrTvPopTitleAdapter(this);
        sortAdapter = new wwtech_MovieOrTvPopTitleAdapter(this);
        releaseAdapter = new wwtech_MovieOrTvTitleAdapter(this);
        genresAdapter = new wwtech_MovieOrTvTitleAdapter(this);

        // Type and sort show as a vertical list; genres, release and country show as a
        // three-column grid.
        popupListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        popupGridView.setLayoutManager(new GridLayoutManager(this, 3));

        // 初始化popup
        if (filterPopup == null) {
            filterPopup = new DropDownPopup(popupView, ll_filter);
            filterPopup.setDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    resetFilterIcons();
                }
            });
        }

        // Each filter header highlights its own label and arrow, points the matching view at its
        // adapter, hides the other view and opens the shared popup.
        ll_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_type.setTextColor(getResources().getColor(com.jaltelor.jaltelor.R.color.com_facebook_button_background_color_disabled));
                iv_type.setImageResource(R.drawable.mr_media_pause_light);

                popupListView.setVisibility(View.VISIBLE);
                popupGridView.setVisibility(View.GONE);
                popupListView.setAdapter(typeAdapter);

                if (filterPopup != null) {
                    filterPopup.showDropDown();
                }
            }
        });
        ll_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_sort.setTextColor(getResources().getColor(com.jaltelor.jaltelor.R.color.com_facebook_button_background_color_disabled));
                iv_sort.setImageResource(R.drawable.mr_media_pause_light);

                popupListView.setVisibility(View.VISIBLE);
                popupGridView.setVisibility(View.GONE);
                popupListView.setAdapter(sortAdapter);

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

                popupGridView.setAdapter(genresAdapter);
                popupGridView.setVisibility(View.VISIBLE);
                popupListView.setVisibility(View.GONE);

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

                popupGridView.setAdapter(releaseAdapter);
                popupGridView.setVisibility(View.VISIBLE);
                popupListView.setVisibility(View.GONE);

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

                popupGridView.setAdapter(countryAdapter);
                popupGridView.setVisibility(View.VISIBLE);
                popupListView.setVisibility(View.GONE);

                if (filterPopup != null) {
                    filterPopup.showDropDown();
                }
            }
        });

        // A tap that reaches popupView itself hides both lists.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupListView.setVisibility(View.GONE);
                popupGridView.setVisibility(View.GONE);
            }
        });

        // Each of the five selection listeners stores the chosen id, goes back to page 1 and
        // reloads. The grid then shows the first page for the new combination of filters, and
        // loadMovies also hides the popup.
        countryAdapter.setOnTitleSelectListener(new wwtech_MovieOrTvTitleAdapter.OnTitleSelectListener() {
            @Override
            public void onSelect(wwbtech_MovieOrTVScreenBean3 movies20Bean) {
                pageNum = 1;
                countryId = movies20Bean.id;
                loadMovies();
            }
        });
        typeAdapter.setOnPopTitleSelectListener(new wwtech_MovieOrTvPopTitleAdapter.OnPopTitleSelectListener() {
            @Override
            public void onSelect(wwbtech_MovieOrTVScreenBean3 movies30Bean) {
                pageNum = 1;
                typeId = movies30Bean.id;
                loadMovies();
            }
        });
        sortAdapter.setOnPopTitleSelectListener(new wwtech_MovieOrTvPopTitleAdapter.OnPopTitleSelectListener() {
            @Override
            public void onSelect(wwbtech_MovieOrTVScreenBean3 movies30Bean) {
                pageNum = 1;
                sortId = movies30Bean.id;
                loadMovies();
            }
        });
        releaseAdapter.setOnTitleSelectListener(new wwtech_MovieOrTvTitleAdapter.OnTitleSelectListener() {
            @Override
            public void onSelect(wwbtech_MovieOrTVScreenBean3 itemsBean) {
                pageNum = 1;
                releaseId = itemsBean.id;
                loadMovies();
            }
        });
        genresAdapter.setOnTitleSelectListener(new wwtech_MovieOrTvTitleAdapter.OnTitleSelectListener() {
            @Override
            public void onSelect(wwbtech_MovieOrTVScreenBean3 itemsBean) {
                pageNum = 1;
                genreId = itemsBean.id;
                loadMovies();
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The title is built from a localized pattern with the artist name inserted.
        String title = AppContextHolder.format(
                LanguageManager.getInstance().getStringById(193),
                startName
        );
        tv_title.setText(title);

        tv_name.setText(startName);

        // The same cover image feeds the small artist picture, with a placeholder, and the
        // background.
        ImageLoader.loadWithPlaceholder(AppContextHolder.getContext(), iv_item, cover, R.mipmap.z12collection_count);

        ImageLoader.loadImage(this, iv_bg, cover);

        // The adapter receives artistId and startName as well as the rows.
        rl_rec.setLayoutManager(new GridLayoutManager(this, 3));
        artistAdapter = new wwtech_MovieArtistdapter(this,artistId,startName);
        rl_rec.setAdapter(artistAdapter);

        // verticalOffset runs from 0 when the bar is expanded down to minus the total scroll range
        // when it is collapsed. With a range of 300 and an offset of -150, percentage is 0.5, so
        // the header and the bar name are both half visible. At -300 the header is invisible and
        // the bar name is fully shown.
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //  0 --> -maxScroll
                int maxScroll = appBarLayout.getTotalScrollRange();
                float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;

                rl_header.setAlpha(1F - percentage);
                tv_bar_name.setAlpha(percentage);
            }
        });

    }

    private void loadMovies() {
        // The popup is closed first, so a selection made in it dismisses it as the new page loads.
        if (filterPopup != null) {
            filterPopup.hidePopup();
        }

        ly_progress.setVisibility(View.VISIBLE);
        // Captured so the callbacks know which page and which request they answer, even if pageNum
        // or requestSeq change before the reply arrives.
        final int requestedPage = pageNum;
        final int seq = ++requestSeq;
        // The artist and all five filter ids go with every page request.
        MusicApi.getActorMtvInfoFilter(pageNum, pageSize, artistId, typeId, sortId,  genreId,  releaseId,  countryId, new ResultCallback() {
            @Override
            public void onFailure(int code, String msg) {
                // A reply to a request that a later one replaced is dropped.
                if (seq != requestSeq) {
                    return;
                }
                // Both indicators are stopped because the reply may answer either a load-more or a
                // refresh.
                finishRefresh();
                finishLoadMore();
                // A failed later page is requested again on the next load-more.
                if (requestedPage > 1 && pageNum == requestedPage) {
                    // For example, a failed page 3 sets pageNum to 2, so the next onLoadMore asks
                    // for page 3 again. The pageNum check leaves alone a value that has already
                    // moved on.
                    pageNum = requestedPage - 1;
                }
                ly_progress.setVisibility(View.GONE);
                System.out.println();
            }

            @Override
            public void onSuccess(int code, String msg) {
                // Same stale-reply check as in onFailure.
                if (seq != requestSeq) {
                    return;
                }
                finishRefresh();
                finishLoadMore();

                // Page 1 means a fresh list, from the first load or a filter change, so earlier
                // rows are dropped before new ones are added.
                if (pageNum == 1) {
                    movieList.clear();
                }

                ly_progress.setVisibility(View.GONE);
                MovieListResponse response = JsonUtil.fromJson(msg, MovieListResponse.class);
                // When no data is parsed, the list keeps its rows (or stays cleared for page 1)
                // and the filters are not refreshed, but the adapter is still notified below.
                if (response != null && response.getData() != null) {
                    if(response.getData().getMovies() != null && response.getData().getMovies().size() > 0){
                        movieList.addAll(response.getData().getMovies());
                    }

                    // The adapter gets the whole accumulated list together with the current filter
                    // ids.
                    artistAdapter.setData(movieList, sortId, genreId,  releaseId,  countryId);

                    applyFilters(response.getData().getFilter());
                }

                artistAdapter.notifyDataSetChanged();
                System.out.println();
            }
        });
    }

    private void resetFilterIcons() {
        // Restores all five arrows and labels, regardless of which filter was open; called from
        // the popup's dismiss listener.
        iv_type.setImageResource(R.drawable.mr_media_pause_dark);
        iv_sort.setImageResource(R.drawable.mr_media_pause_dark);
        iv_genres.setImageResource(R.drawable.mr_media_pause_dark);
        iv_release.setImageResource(R.drawable.mr_media_pause_dark);
        iv_country.setImageResource(R.drawable.mr_media_pause_dark);
        tv_type.setTextColor(getResources().getColor(R.color.tt_trans_half_black));
        tv_sort.setTextColor(getResources().getColor(R.color.tt_trans_half_black));
        tv_genres.setTextColor(getResources().getColor(R.color.tt_trans_half_black));
        tv_release.setTextColor(getResources().getColor(R.color.tt_trans_half_black));
        tv_country.setTextColor(getResources().getColor(R.color.tt_trans_half_black));
    }

    private void applyFilters(com.music.yizuu.data.bean.FilterGroup filter) {
        // In each group, the entry whose id matches the current choice is marked selected and its
        // title is shown. For country, release and genre, the id "100" shows the localized default
        // label instead. Each scan stops at the first match; when no id matches, the label and
        // marks stay as they were.
        for (wwbtech_MovieOrTVScreenBean3 country : filter.countries) {
            if (country.id.equals(countryId)) {
                if (TextUtils.equals(country.id, "100")) {
                    tv_country.setText(LanguageManager.getInstance().getStringById(678));
                } else {
                    tv_country.setText(country.title);
                }
                country.isselect = true;
                break;
            }
        }

        // Sort and type always show the server title of the matching entry.
        for (wwbtech_MovieOrTVScreenBean3 sort : filter.sorts) {
            if (sort.id.equals(sortId)) {
                sort.isselect = true;
                tv_sort.setText(sort.title);
                break;
            }
        }

        for (wwbtech_MovieOrTVScreenBean3 release : filter.releases) {
            if (release.id.equals(releaseId)) {
                release.isselect = true;

                if (TextUtils.equals(release.id, "100")) {
                    tv_release.setText(LanguageManager.getInstance().getStringById(576));
                } else {
                    tv_release.setText(release.title);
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

        for (wwbtech_MovieOrTVScreenBean3 type : filter.types) {
            if (type.id.equals(typeId)) {
                type.isselect = true;
                tv_type.setText(type.title);
                break;
            }
        }

        // The adapters receive the lists from this reply, so the popup options follow the latest
        // response.
        countryAdapter.setItems(filter.countries);
        sortAdapter.setItems(filter.sorts);
        releaseAdapter.setItems(filter.releases);
        genresAdapter.setItems(filter.genres);
        typeAdapter.setItems(filter.types);
    }

    /**
     * Both helpers skip the call when smartRefreshLayout is null. They are always called together
     * after a current reply, so whichever indicator is running stops.
     */
    private void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

}
