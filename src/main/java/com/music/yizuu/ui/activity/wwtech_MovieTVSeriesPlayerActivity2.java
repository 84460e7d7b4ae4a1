/*
 * Shows a TV series detail screen and its episode list, filling it from a chain of network and
 * scraping steps. loadMovieDetail fetches the detail JSON and then calls loadSeason, which on a
 * background thread downloads the show's source page with Jsoup, extracts season ids and titles
 * with remotely configured regexes, downloads the chosen season's episode page and passes that
 * body to loadEpisodes, whose JSON result fills the list. movieDetail, seasonIds, seasonTitles,
 * selectedSeasonId, currentSeasonTitle and apiBaseUrl are written along that chain and read by the
 * click handlers. loadSeason needs movieDetail from the first step, so retry restarts the whole
 * chain.
 */
package com.music.yizuu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.data.bean.wwbtech_MovieFavoriteBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesHistoryBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesMyflixerDetailBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesMyflixerDetailEPSBean;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.music.yizuu.ui.adapter.EpisodeAdapter;
import com.music.yizuu.ui.adapter.StringListAdapter;
import com.music.yizuu.ui.popwindow.AnchorPopup;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.ShareUtil;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.view.ListViewForScrollView;
import com.shapps.mintubeapp.utils.RxBus;
import com.jaltelor.jaltelor.R;

import app.api.request.ResultCallback;
import app.api.request.MusicApi;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import app.build.core.common.ad.config.AdConfig2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieTVSeriesPlayerActivity2 extends BaseActivity {
    /**
     * These view fields are dereferenced right after super.onCreate returns, in initViews10 and
     * setListeners, so they must be bound by then.
     */
    @BindView(R.id.exo_track_selection_view)
    TextView toolbar_title;
    @BindView(R.id.dGBe)
    ImageView iv_back;

    @BindView(R.id.pin)
    TextView tv_county;
    @BindView(R.id.mtrl_picker_fullscreen)
    TextView tv_Season_now;

    @BindView(R.id.chip_group)
    Button btn_retry;
    @BindView(R.id.disM)
    ScrollView scroll_view;
    @BindView(R.id.scroll)
    TextView tv_description;

    @BindView(R.id.dKUQ)
    ListViewForScrollView listview;
    @BindView(com.jaltelor.jaltelor.R.id.right_icon)
    TextView tv_des_no_eps;
    @BindView(R.id.dbns)
    LinearLayout ly_no_data_num;

    @BindView(R.id.tt_video_traffic_tip_layout)
    TextView tv_type;
    @BindView(R.id.tt_bu_name)
    TextView tv_rate_num;
    @BindView(R.id.tt_playable_ad_close)
    TextView tv_stars;

    @BindView(R.id.dHky)
    ImageView iv_icon_play;
    @BindView(R.id.dGOH)
    ImageView iv_bg_cover;
    @BindView(R.id.dGnk)
    ImageView iv_cover;
    @BindView(com.jaltelor.jaltelor.R.id.tag_unhandled_key_listeners)
    LinearLayout tv_more_info;
    @BindView(R.id.dcLw)
    LinearLayout ly_season_select;
    @BindView(R.id.dbUl)
    LinearLayout ly_header_all;
    @BindView(R.id.dEkC)
    ImageView ib_save_favorite;
    @BindView(R.id.dcHR)
    LinearLayout ly_save_favorite;
    @BindView(R.id.dBOE)
    ProgressBar control_progress_bar;

        /**
         * Null until the detail request succeeds and parses; reportEvent and saveWatchHistory read
         * movieDetail.data unguarded and rely on their catch blocks while it is still null.
         */
        private wwbtech_MovieTVSeriesMyflixerDetailBean movieDetail;

    private EpisodeAdapter episodeAdapter;
    /**
     * Origin code from the intent, 0 when absent, forwarded unchanged to every report and to the
     * player and download screens.
     */
    private int source;

    /**
     * Written by loadSeason and by the season popup; the download button does nothing while it is
     * still null.
     */
    private String selectedSeasonId;
    private wwbtech_MovieTVSeriesMyflixerDetailEPSBean.MovieTVSeriesMyflixerDetailEPSBean2 selectedEpisode;
    private int movieType;
    private String title;
    private String movieListId;
    private String artist;

    /**
     * The extra keys here must match the ones onCreate reads back; movieListIdx travels as
     * "movielist_id" and artistxx as "artist".
     */
    public static void start(Context context, String movie_id, int source, String title, int movie_type, String artistxx, String movieListIdx) {
        Intent intent = new Intent(context, wwtech_MovieTVSeriesPlayerActivity2.class);
        intent.putExtra("movie_id", movie_id);
        intent.putExtra("Source", source);
        intent.putExtra("title", title);
        intent.putExtra("movie_type", movie_type);
        intent.putExtra("movielist_id", movieListIdx);
        intent.putExtra("artist", artistxx);
        context.startActivity(intent);
    }

  


    /**
     * Each field is prefixed with a localized label from LanguageManager; the description is
     * clamped to three lines with an end ellipsis so the more-info control can expand it later.
     */
    private void showMovieDetail(wwbtech_MovieTVSeriesMyflixerDetailBean movieDetailBean) {
        toolbar_title.setText(movieDetailBean.data.title);
        tv_rate_num.setText("IMDB: " + movieDetailBean.data.rate);
        tv_type.setText(LanguageManager.getInstance().getStringById(432) + ": " + movieDetailBean.data.tags);
        tv_stars.setText(LanguageManager.getInstance().getStringById(611) + ": " + movieDetailBean.data.stars);
        tv_county.setText(LanguageManager.getInstance().getStringById(678) + ": " + movieDetailBean.data.country);
        tv_description.setText(movieDetailBean.data.description);

        tv_description.setEllipsize(TextUtils.TruncateAt.END);

        tv_description.setMaxLines(3);
        // Show "more info" only when the description is cut off after layout
        tv_description.post(new Runnable() {
            @Override
            public void run() {
                // The layout is null until the view has been measured; in that case the more-info
                // control keeps whatever visibility it already had.
                Layout layout = tv_description.getLayout();
                if (layout != null) {
                    int lines = tv_description.getLineCount();
                    if (lines > 0) {
                        // An ellipsis count above zero on the last visible line means the clamp
                        // cut text off, which is the only case where expanding is useful.
                        if (layout.getEllipsisCount(lines - 1) > 0) {
                            tv_more_info.setVisibility(View.VISIBLE);

                        }
                    }
                }
            }
        });


        // Background and foreground images load from the same cover URL, both with 0 passed as the
        // last argument.
        ImageLoader.load(this, iv_bg_cover, movieDetailBean.data.cover, 0);
        ImageLoader.load(this, iv_cover, movieDetailBean.data.cover, 0);


    }

    /**
     * First set to scheme plus "://" plus host of the detail's source_link, then overwritten in
     * loadSeason with the "season_api" rule, so the rule value is what episode requests actually
     * use.
     */
    private String apiBaseUrl = "";

    /**
     * Records the show with the clicked episode's sid as listId and videofrom 2, the same value
     * saveFavorite uses; any exception, such as a null movieDetail, is swallowed so a click still
     * opens the player.
     */
    private void saveWatchHistory(String sid) {
        try {
            wwbtech_MovieTVSeriesHistoryBean bean = new wwbtech_MovieTVSeriesHistoryBean();
            bean.movieId = movieId;
            bean.postUrl = movieDetail.data.cover;
            bean.title = movieDetail.data.title;
            bean.rate = movieDetail.data.rate;
            bean.videofrom = 2;
            bean.listId = sid;
            TvDownloadManager.getInstance().saveHistory(bean);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Parallel lists taken from the source page: id at position i pairs with title at position i
     * only when both regexes matched in the same order.
     */
    private List<String> seasonIds, seasonTitles;

    /**
     * Returns null for a null or empty regex, otherwise one entry per match holding capture group
     * 1. A pattern without a group throws on the first match, and in loadSeason that ends in the
     * catch. For example, a pattern like id="(\d+)" run over text with two such attributes yields
     * the two digit strings in page order; an empty page yields an empty list.
     */
    private List<String> extractMatches(String regex, String text) {
        if (regex == null || regex.isEmpty()) {
            return null;
        }
        List<String> matches = new ArrayList<>();
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            MatchResult result = matcher.toMatchResult();
            matches.add(result.group(1)); // group(1) is the first capture group
            System.out.println();
        }
        return matches;
    }


    /**
     * The play button passes the show to ShareUtil.shareMediaItem as type "tv", and only once a
     * title has loaded; failures are ignored.
     */
    private void reportPlayClick() {
        try {
            if (movieDetail != null && movieDetail.data != null && movieDetail.data.title != null) {
                ShareUtil.shareMediaItem(this, "tv", movieId, movieDetail.data.title, 3);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Views and listeners are set up before loadMovieDetail starts, so the network callbacks
     * always find an attached adapter and wired controls.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras give null strings and 0 for the two int values.
        movieId = getIntent().getStringExtra("movie_id");
        source = getIntent().getIntExtra("Source", 0);
        movieType = getIntent().getIntExtra("movie_type", 0);
        title = getIntent().getStringExtra("title");
        movieListId = getIntent().getStringExtra("movielist_id");
        artist = getIntent().getStringExtra("artist");
        initViews10();
        setListeners();
        DataPointReporter.reportDetailPageShow(source, movieId, title, "", "", movieType, artist, movieListId);
        loadMovieDetail();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.b9agreeably_fancy;
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected void initViews() {
        tv_des_no_eps.setText(LanguageManager.getInstance().getStringById(285));
    }

    /**
     * The toolbar shows a localized placeholder until showMovieDetail replaces it with the show
     * title. The adapter starts empty, and the season selector is INVISIBLE rather than GONE, so
     * it keeps its space until loadSeason reveals it.
     */
    private void initViews10() {
        toolbar_title.setText(LanguageManager.getInstance().getStringById(164));
        ly_header_all.setBackgroundColor(getResources().getColor(R.color.tt_video_player_text_withoutnight));
        iv_icon_play.setImageDrawable(getResources().getDrawable(R.drawable.q6betrayed_start));

        episodeAdapter = new EpisodeAdapter(this);
        listview.setAdapter(episodeAdapter);
        ly_season_select.setVisibility(View.INVISIBLE);
    }

    private String movieId;

    /**
     * Shows the spinner and hides retry; both failure paths reverse that, and the retry button
     * calls back into this method.
     */
    private void loadMovieDetail() {
        control_progress_bar.setVisibility(View.VISIBLE);
        btn_retry.setVisibility(View.GONE);
        MusicApi.getMyfTtDetail(movieId, new ResultCallback() {

            @Override
            public void onFailure(int code, String msg) {
                System.out.println();
                control_progress_bar.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, String response) {
                movieDetail = JsonUtil.fromJson(response, wwbtech_MovieTVSeriesMyflixerDetailBean.class);
                if (movieDetail != null && movieDetail.data != null && !TextUtils.isEmpty(movieDetail.data.source_link)) {
                    // The origin derived here is only a first value; loadSeason replaces it before
                    // any episode request is made.
                    apiBaseUrl = Uri.parse(movieDetail.data.source_link).getScheme() + "://" + Uri.parse(movieDetail.data.source_link).getHost();
                }
                showMovieDetail(movieDetail);
                // Passing -1 makes loadSeason pick the last season found on the page.
                loadSeason(-1);

            }
        });
    }

    /**
     * seasons carries the downloaded body of the season's episode page, not a URL; the request
     * turns it into episode JSON.
     */
    private void loadEpisodes(final String seasonId, String seasons) {
        MusicApi.getMflxEps2(seasonId, seasons, new ResultCallback() {

            @Override
            public void onFailure(int code, String msg) {
                System.out.println();
                control_progress_bar.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, String response) {

                final wwbtech_MovieTVSeriesMyflixerDetailEPSBean epsBean = JsonUtil.fromJson(response, wwbtech_MovieTVSeriesMyflixerDetailEPSBean.class);
                List<wwbtech_MovieTVSeriesMyflixerDetailEPSBean.MovieTVSeriesMyflixerDetailEPSBean2> data2 = epsBean.data;
                // The empty-state layout shows for a null or empty list. The adapter still
                // receives that same list below, and a null list is reported as 0 episodes.
                if (data2 == null || data2.size() < 1) {
                    ly_no_data_num.setVisibility(View.VISIBLE);
                } else {
                    ly_no_data_num.setVisibility(View.GONE);
                }
                // The adapter and spinner are changed on the UI thread because the callback thread
                // is not assumed to be the main one.
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        episodeAdapter.setItems(epsBean.data);
                        episodeAdapter.notifyDataSetChanged();
                        // The season count in the report falls back to 0 when no titles were
                        // extracted.
                        if (seasonTitles != null && seasonTitles.size() > 0) {
                            DataPointReporter.reportEpisodesLoaded(source, movieId, movieDetail.data.title, "", "", 3, epsBean.data == null ? 0 : epsBean.data.size(), seasonTitles.size(), 2);
                        } else {
                            DataPointReporter.reportEpisodesLoaded(source, movieId, movieDetail.data.title, "", "", 3, epsBean.data == null ? 0 : epsBean.data.size(), 0, 2);
                        }
                        control_progress_bar.setVisibility(View.GONE);
                    }
                });
                System.out.println();

            }
        });
    }

    // index -1 selects the last season found on the source page
    private void loadSeason(final int index) {
        control_progress_bar.setVisibility(View.VISIBLE);
        // Everything in this block runs off the UI thread. View changes, on the success path and
        // in the catch, go through ThreadUtil.runOnUiThread.
        ThreadUtil.runOnBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    // parseRules is the remote rule map read here under three keys: "season_id",
                    // "season_title" and "season_api".
                    HashMap<String, String> map = AdConfig2.getInstance().getConfig().parseRules;
                    // fetchHtml returns "" on any failure, so a failed page download yields empty
                    // match lists rather than an exception here.
                    String html0 = fetchHtml("GET", movieDetail.data.source_link);

                    // Both patterns come from the remote parseRules map and must each hold a
                    // capture group, since extractMatches keeps group(1). Ids and titles are
                    // matched separately, so the two lists can differ in length. A missing key
                    // gives a null list: for the ids the get calls below then throw into the
                    // catch; for the titles the season selector is not shown.
                    seasonIds = extractMatches(map.get("season_id"), html0);
                    seasonTitles = extractMatches(map.get("season_title"), html0);
                    apiBaseUrl = map.get("season_api");
                    // A value other than -1 only comes from the season popup, which offers
                    // positions below both list sizes.
                    if (index != -1) {
                        // An index past the end of the id list throws into the catch, which shows
                        // retry.
                        selectedSeasonId = seasonIds.get(index);

                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                tv_Season_now.setText(seasonTitles.get(index));
                                currentSeasonTitle = seasonTitles.get(index);
                                ly_season_select.setVisibility(View.VISIBLE);

                            }
                        });
                        // The episode URL is the rule value with the season id appended, so the
                        // rule must end exactly where the id belongs; for a base ending in
                        // "/episodes/" and id 42 the request goes to ".../episodes/42". A fixed
                        // fallback address is used when the rule is empty.
                        String api = "";
                        if (!TextUtils.isEmpty(apiBaseUrl)) {
                            api = apiBaseUrl + selectedSeasonId;
                            api = fetchHtml("GET", api);
                        } else {
                            api = "https://myflixer.com/ajax/v2/season/episodes/" + selectedSeasonId;
                            api = fetchHtml("GET", api);
                        }
                        // The response body of that request, not its URL, is handed on to
                        // loadEpisodes.
                        loadEpisodes(seasonIds.get(index), api);
                    } else {
                        // With no ids found this reads position -1, throws, and the catch shows
                        // retry instead of an empty screen.
                        selectedSeasonId = seasonIds.get(seasonIds.size() - 1);

                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The title list is guarded on its own because it may be null or
                                // empty even when ids were found.
                                if (seasonTitles != null && seasonTitles.size() > 0) {
                                    tv_Season_now.setText(seasonTitles.get(seasonTitles.size() - 1));
                                    currentSeasonTitle = seasonTitles.get(seasonTitles.size() - 1);
                                    ly_season_select.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        String api = "";
                        if (!TextUtils.isEmpty(apiBaseUrl)) {
                            api = apiBaseUrl + selectedSeasonId;
                            api = fetchHtml("GET", api);
                        } else {
                            // Same construction as the indexed branch: the rule value plus the id,
                            // or a fixed fallback address with the id appended.
                            api = "https://myflixer.to/ajax/season/episodes/" + selectedSeasonId;
                            api = fetchHtml("GET", api);
                        }
                        loadEpisodes(seasonIds.get(seasonIds.size() - 1), api);
                    }

                } catch (Exception e) {
                    // Any failure in the chain, including missing rules or an empty page, lands
                    // here and leaves the screen in its retryable state.
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            control_progress_bar.setVisibility(View.GONE);
                            btn_retry.setVisibility(View.VISIBLE);
                        }
                    });
                    System.out.println();
                }
            }
        });
    }

    /**
     * The favorite key is the show id plus "TV" plus videofrom, so id "123" is stored as "123TV2".
     * The state is toggled first and then read back, which decides between event 7 with the
     * red-dot flag and bus post, or event 9; the icon's selected state mirrors it.
     */
    private void saveFavorite() {
        try {
            wwbtech_MovieFavoriteBean favoriteBean = new wwbtech_MovieFavoriteBean();
            favoriteBean.videofrom = 2;
            favoriteBean.movieId = movieId + "TV" + favoriteBean.videofrom;
            favoriteBean.postUrl = movieDetail.data.cover;
            favoriteBean.title = movieDetail.data.title;

            DownMovieManager.getInstance().toggleFavorite(favoriteBean);
            boolean isFavorite = DownMovieManager.getInstance().isFavorite(favoriteBean.movieId);
            if (isFavorite) {
                reportEvent(7, null);
                PrefUtil.putBoolean(this, "TV_DOWN_SAVE_RED_DOT", true);
                RxBus.getInstance().post("DOWN_POINT");
            } else {
                reportEvent(9, null);
            }
            ib_save_favorite.setSelected(isFavorite);
        } catch (Exception e) {

        }


    }

    /**
     * Empty until a season title is known; sent with every report and passed to the download
     * screen.
     */
    String currentSeasonTitle = "";

    /**
     * value0 is the event code and episodeName is sent as "" when null. The season count is 0 when
     * titles are missing, and any exception, for example from a null movieDetail, is swallowed so
     * a report never breaks a click.
     */
    private void reportEvent(int value0, String episodeName) {
        try {
            int size = 0;
            if (seasonTitles != null && seasonTitles.size() > 0) {
                size = seasonTitles.size();
            }
            if (episodeName != null) {
                DataPointReporter.reportTvDetailEvent(movieId, movieDetail.data.title, source, value0, "", episodeName, 3, 2, currentSeasonTitle, episodeAdapter.getCount(), size);
            } else {
                DataPointReporter.reportTvDetailEvent(movieId, movieDetail.data.title, source, value0, "", "", 3, 2, currentSeasonTitle, episodeAdapter.getCount(), size);
            }
        } catch (Exception e) {
            //ignore
        }
    }

    private void setListeners() {


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only schedules closing the screen, so the report on the next line still
                // runs.
                finish();
                reportEvent(1, null);

            }
        });


        ly_save_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveFavorite();


            }
        });
        iv_icon_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportPlayClick();
                reportEvent(8, null);
            }
        });
        ly_season_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selector only becomes visible after loadSeason found both ids and titles, so
                // the popup's lists are non-null when it is clicked.
                showSeasonPopup(0, ly_season_select);

            }
        });

        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMovieDetail();
            }
        });
        // The download screen takes this show's detail and the season shown.
        findViewById(R.id.dHLa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values come from the load chain; until it finishes, the download button has
                // nothing to pass on.
                if (movieDetail == null || selectedSeasonId == null) {
                    return;
                }
                // A minimal season object is built from the current selection, because the season
                // list holds only ids and titles.
                wwbtech_MovieTVSeriesMyflixerDetailBean.MovieTVSeriesMyflixerDetailBean4 season = new wwbtech_MovieTVSeriesMyflixerDetailBean.MovieTVSeriesMyflixerDetailBean4();
                season.id = selectedSeasonId;
                season.title = currentSeasonTitle;
                wwtech_MovieTVSeriesDownloadManagerActivity.start(wwtech_MovieTVSeriesPlayerActivity2.this, movieId, movieDetail, season, currentSeasonTitle, source);
            }
        });


        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The position indexes the adapter's list directly, which is the same list passed
                // as beanItems to the episode player.
                selectedEpisode = episodeAdapter.getItems().get(i);
                List<wwbtech_MovieTVSeriesMyflixerDetailEPSBean.MovieTVSeriesMyflixerDetailEPSBean2> beanItems = episodeAdapter.getItems();
                Navigator.openEpisodePlayer(wwtech_MovieTVSeriesPlayerActivity2.this, toolbar_title.getText().toString(), selectedEpisode.title, movieDetail.data.cover, selectedEpisode.slink, movieId, selectedEpisode.sid, selectedSeasonId, source, beanItems, movieDetail.data.source);
                // History is keyed by the clicked episode's sid, so it reflects the last episode
                // opened.
                saveWatchHistory(selectedEpisode.sid);
                reportEvent(10, selectedEpisode.title);


            }
        });


        tv_more_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The description is expanded in place by dropping the end ellipsis and
                // single-line mode; the control then hides so it cannot be pressed again.
                tv_description.setEllipsize(null);
                tv_description.setSingleLine(false);
                tv_more_info.setVisibility(View.GONE);
                DataPointReporter.reportMovieDetailEvent(movieId, toolbar_title.getText().toString(), source, 17, "", "", 1, 0, "", "", "");
            }
        });


    }

    /**
     * Inflates a list into an anchored popup over popupTit. A click updates the selection and
     * calls loadSeason with the position, which downloads the source page again before loading
     * that season's episodes.
     */
    private void showSeasonPopup(int gravity, View popupTit) {
        View view = LayoutInflater.from(this).inflate(R.layout.tt_backup_feed_video, null);
        PopupWindow popupWindow = new AnchorPopup(gravity, view, popupTit).getPopupWindow();
        ListView listView = view.findViewById(R.id.dfgx);
        StringListAdapter seasonsListAdapter = new StringListAdapter(this);
        listView.setAdapter(seasonsListAdapter);
        // Only the titles with an id at their position are listed, since a click reads both.
        seasonsListAdapter.setItems(seasonTitles.subList(0, Math.min(seasonTitles.size(), seasonIds.size())));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentSeasonTitle = seasonTitles.get(position);
                selectedSeasonId = seasonIds.get(position);
                loadSeason(position);
                popupWindow.dismiss();
                reportEvent(12, null);
            }
        });

    }

    /**
     * Only the exact string "POST" selects a POST; anything else is a GET. maxBodySize 0 lifts
     * Jsoup's body limit and the timeout is 10000 ms; any error returns "". The call blocks, so it
     * runs on the background thread in loadSeason.
     */
    public String fetchHtml(String method, String urlString) {
        try {
            return (method.equals("POST") ? org.jsoup.Jsoup.connect(urlString).maxBodySize(0).timeout(10000).post() : org.jsoup.Jsoup.connect(urlString).maxBodySize(0).timeout(10000).get()).html();
        } catch (Exception e) {
            return "";
        }
    }

}
