/*
 * Shows the detail screen for a TV series and loads its seasons and episodes in a chain of calls.
 * onCreate reads the intent extras, builds the episode list and the listeners, then
 * loadMovieDetail fetches the series JSON and binds it. Once that succeeds, loadSeasons fetches
 * the series page HTML on a background thread and pulls season ids and titles out of it with regex
 * patterns taken from remote config. It then fetches the chosen season's HTML, which
 * loadSeasonEpisodes sends to the episode API, and the parsed episodes fill the adapter on the
 * main thread. The fields movieInfo, seasonIds, seasonTitles, seasonId and currentSeasonTitle are
 * written by these loaders and read by the click handlers and the event reports, so movieInfo must
 * be set before loadSeasons runs.
 */
package com.jaltelor.jaltelor.ui.activity;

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

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.BaseActivity;
import com.jaltelor.jaltelor.core.app.config.AppConfig;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.jaltelor.jaltelor.data.bean.FavoriteItem;
import com.jaltelor.jaltelor.data.bean.MovieItem;
import com.jaltelor.jaltelor.data.bean.EpisodeDetailBean;
import com.jaltelor.jaltelor.data.bean.MovieDetailBean;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.jaltelor.jaltelor.ui.adapter.SeasonAdapter;
import com.jaltelor.jaltelor.ui.adapter.EpisodeListAdapter;
import com.jaltelor.jaltelor.ui.popwindow.DropDownPopup;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.RxBus2;
import com.music.yizuu.util.ImageLoader;
import com.jaltelor.jaltelor.util.ShareHelper;
import com.jaltelor.jaltelor.util.PrefsHelper;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.MovieNavigator;
import com.music.yizuu.view.ListViewForScrollView;

import org.jsoup.Jsoup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

/**
 * Every request starts from the series detail call; the retry button and a season pick re-enter
 * that chain at different points.
 */
public class TvDetailActivity extends BaseActivity {

    @BindView(R.id.dAKM)
    ListViewForScrollView listview;
    @BindView(R.id.dEXe)
    LinearLayout ly_header_all;
    @BindView(R.id.dEzi)
    TextView toolbar_title;//详情标题
    @BindView(R.id.dcQx)
    ImageView iv_back;//返回
    @BindView(R.id.dGkR)
    ImageView iv_icon_play;
    @BindView(R.id.dfJq)
    LinearLayout ly_save_favorite;
    @BindView(R.id.dawn)
    LinearLayout ly_season_select;//选择季度
    @BindView(R.id.dGqt)
    ScrollView scroll_view;//滑动控制
    @BindView(R.id.dJqW)
    ProgressBar control_progress_bar;//加载
    @BindView(R.id.dexB)
    Button btn_retry;//重试
    @BindView(R.id.dCWV)
    ImageView ib_save_favorite;//收藏

    @BindView(R.id.dHng)
    TextView tv_rate_num;
    @BindView(R.id.dDoG)
    TextView tv_type;
    @BindView(R.id.dDZU)
    TextView tv_des_no_eps;
    @BindView(R.id.dDKE)
    TextView tv_stars;

    @BindView(R.id.dHYO)
    TextView tv_county;
    @BindView(R.id.dGxX)
    TextView tv_description;
    /**
     * Holds the title of the season whose episodes are loaded, set from the same index as
     * seasonId.
     */
    @BindView(R.id.dbZB)
    TextView tv_Season_now;
    //海报图
    @BindView(R.id.dhCS)
    ImageView iv_bg_cover;

    @BindView(R.id.desr)
    ImageView iv_cover;
    //没有eps时
    @BindView(R.id.dhaM)
    LinearLayout ly_no_data_num;

    /**
     * Shown only when the collapsed description is cut off with an ellipsis; clicking it expands
     * the text and hides this view.
     */
    @BindView(R.id.dJUq)
    LinearLayout tv_more_info;

    private String movieId ;
    private int source;
    private int movieType ;
    private String title;
    private EpisodeListAdapter adapter;
    private String movieListId;
    private String artist;
    /**
     * Null until the detail request succeeds. Most readers reach movieInfo.data inside try blocks,
     * so events fired before loading are dropped.
     */
    private MovieDetailBean movieInfo;

    private EpisodeDetailBean.MovieTVSeriesMyflixerDetailEPSBean2 selectedEpisode;
    /**
     * Parallel to seasonTitles by position, but filled by a separate pattern, so the two lists can
     * differ in length or be null.
     */
    private List<String> seasonIds;
    private List<String> seasonTitles;
    /**
     * First holds the scheme and host of the detail's source_link, then loadSeasons replaces it
     * with the configured season_api value. When that is empty, a fixed fallback address is used.
     */
    private String seasonApiUrl="";
    /**
     * Id of the season currently loaded, passed on when an episode is opened.
     */
    private String seasonId;

    /**
     * Packs the arguments under the extra keys that onCreate reads back, so both sides must use
     * the same keys; tvFlag travels as "movie_type".
     */
    public static void start(Context context, String movieId, int source, String title, int tvFlag , String artist , String movieListId) {
        Intent starter = new Intent(context, TvDetailActivity.class);
        starter.putExtra("movie_id", movieId);
        starter.putExtra("Source", source);
        starter.putExtra("title", title);
        starter.putExtra("movie_type", tvFlag);
        starter.putExtra("movielist_id",movieListId);
        starter.putExtra("artist",artist);
        context.startActivity(starter);
    }

    /**
     * Saves a history entry through TvDownloadManager, with the clicked episode's sid as listId
     * and videofrom 2. Any exception is swallowed, including the one from a null movieInfo.
     */
    private void recordPlayHistory(String listId) {
        try {
            MovieItem MovieItem=new MovieItem();
            MovieItem.movieId=movieId;
            MovieItem.postUrl=movieInfo.data.cover;
            MovieItem.title=movieInfo.data.title;
            MovieItem.rate=movieInfo.data.rate;
            MovieItem.videofrom=2;
            MovieItem.listId=listId;
            TvDownloadManager.getInstance().save(MovieItem);

        } catch (Exception e) {

        }
    }

    /**
     * Returns capturing group 1 of each match, in page order, or null when the pattern is null or
     * empty. For example, a pattern of id=(\d+) over "id=4 id=7" gives ["4", "7"]. With no match
     * the list is empty, and a pattern without a group throws IndexOutOfBoundsException.
     */
    private List<String> extractGroups(String pattern, String data) {
        if (pattern == null || pattern.isEmpty()) {
            return null;
        }
        List<String> matches = new ArrayList<String>();
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(data);
        while (m.find()) {
            matches.add(m.toMatchResult().group(1));
            System.out.println();
        }
        return matches;
    }

    /**
     * Shares only when a title is loaded, and swallows any exception.
     */
    private void reportPlayClick() {
        try {
            if (movieInfo != null && movieInfo.data != null && movieInfo.data.title != null) {
                ShareHelper.share(this, "tv", movieId, movieInfo.data.title, 3);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Must run before setListeners and loadMovieDetail, because it creates the adapter that both
     * of them use. INVISIBLE keeps the selector's space in the layout until a season title is
     * known.
     */
    private void initViews() {
        toolbar_title.setText(LocaleStrings.getInstance().getString(164));
        ly_header_all.setBackgroundColor(getResources().getColor(R.color.adt));
        iv_icon_play.setImageDrawable(getResources().getDrawable(R.drawable.x0longest_oakland));
        adapter = new EpisodeListAdapter(this);
        listview.setAdapter(adapter);
        //默认隐藏
        ly_season_select.setVisibility(View.INVISIBLE);

    }

    /**
     * Shows the spinner and hides retry, and on failure swaps them back. On success it parses the
     * detail, binds it, and starts season loading for the default season.
     */
    private void loadMovieDetail() {
        control_progress_bar.setVisibility(View.VISIBLE);
        btn_retry.setVisibility(View.GONE);
        MusicApi.getMyfTtDetail(movieId, new ResultCallback() {
            @Override
            public void onFailure(int statusCode, String response) {
                System.out.println();
                control_progress_bar.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);

            }

            @Override
            public void onSuccess(int statusCode, String response) {
                //mflixer 详情
                movieInfo = JsonUtil.fromJson(response, MovieDetailBean.class);


                if (movieInfo != null && movieInfo.data != null && !TextUtils.isEmpty(movieInfo.data.source_link)) {
                    seasonApiUrl = Uri.parse(movieInfo.data.source_link).getScheme() + "://" + Uri.parse(movieInfo.data.source_link).getHost();
                }
                //详情信息
                bindDetail(movieInfo);
                //季度信息
                loadSeasons( -1);
            }


        });
    }

    /**
     * Sends the season id and the season HTML already fetched to the episode API, which replies
     * with JSON in the EpisodeDetailBean shape.
     */
    private void loadSeasonEpisodes(String requestSeasonId,String html) {
        //获取eps

        MusicApi.getMflxEps(requestSeasonId, html,new ResultCallback() {
            @Override
            public void onFailure(int statusCode, String response) {
                System.out.println();
                control_progress_bar.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                //eps信息
                EpisodeDetailBean eps = JsonUtil.fromJson(response, EpisodeDetailBean.class);

                // A null or empty episode list shows the no-episodes panel; the adapter still
                // receives that list, and a null list is reported as 0 episodes.
                if (eps.data != null && eps.data.size() >= 1) {
                    ly_no_data_num.setVisibility(View.GONE);

                } else {
                    ly_no_data_num.setVisibility(View.VISIBLE);
                }
                // The adapter refresh and the count report go to the main thread. The season count
                // sent is 0 when no titles were extracted.
                ThreadUtil.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setData(eps.data);
                        adapter.notifyDataSetChanged();
                        if(seasonTitles !=null && seasonTitles.size()>0){
                            DataPointReporter.reportEpisodes(source, movieId, movieInfo.data.title, "", "", 3,eps.data == null ? 0 : eps.data.size() ,seasonTitles.size() , 2);

                        }else {
                            DataPointReporter.reportEpisodes(source, movieId, movieInfo.data.title, "", "", 3,eps.data == null ? 0 : eps.data.size() ,0 , 2);

                        }
                        // The spinner is hidden here only on success; a failure shows retry
                        // instead.
                        control_progress_bar.setVisibility(View.GONE);

                    }
                });

                System.out.println();
            }
        });

    }

    //获取季度信息
    private void loadSeasons(final int index) {

        // index is -1 for the default (last) season, or a position picked in the season popup that
        // is shared by seasonIds and seasonTitles.
        control_progress_bar.setVisibility(View.VISIBLE);

        // The network fetches run off the main thread, and each UI change is posted back. Any
        // exception shows retry: for example, when the patterns match nothing, the id list is
        // empty and get(size - 1) throws.
        ThreadUtil.runOnBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    // The config map supplies the season_id and season_title patterns and the
                    // season_api base.
                    HashMap<String, String> tt_mflxSources = AppConfig.getInstance().getConfig().tt_mflx;

                    // fetchHtml returns "" on any error, so a failed fetch gives empty matches and
                    // not an exception here.
                    String movieDeatilHtml = fetchHtml("GET", movieInfo.data.source_link);
                    //配置的pattern失效时，季度信息为空，显示重试按钮

                    seasonIds = extractGroups(tt_mflxSources.get("season_id"), movieDeatilHtml);
                    seasonTitles = extractGroups(tt_mflxSources.get("season_title"), movieDeatilHtml);
                    // This replaces the host that was derived in loadMovieDetail; a missing key
                    // leaves it null, which counts as empty below.
                    seasonApiUrl = tt_mflxSources.get("season_api");

                    if (index != -1) {
                        // For example, ids [a, b, c] with index 1 select b and the second title.
                        seasonId = seasonIds.get(index);
                        ThreadUtil.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                tv_Season_now.setText(seasonTitles.get(index));
                                currentSeasonTitle = seasonTitles.get(index);
                                ly_season_select.setVisibility(View.VISIBLE);

                            }
                        });

                        String html = "";
                        if (!TextUtils.isEmpty(seasonApiUrl)) {

                            // The id is appended directly to the configured base, so the base must
                            // end where the id belongs.
                            html = fetchHtml("GET", seasonApiUrl + seasonId);
                        } else {
                            html = fetchHtml("GET", "https://myflixer.com/ajax/v2/season/episodes/" + seasonId);

                        }
                        loadSeasonEpisodes(seasonIds.get(index),html);
                    } else {//默认加载最后一个
                        // For example, ids [11, 12, 13] select 13.
                        seasonId = seasonIds.get(seasonIds.size() - 1);

                        ThreadUtil.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                // Titles come from a separate pattern and may be null or empty
                                // even when ids matched, hence the null and size check.
                                if (seasonTitles != null && seasonTitles.size() > 0) {
                                    tv_Season_now.setText(seasonTitles.get(seasonTitles.size() - 1));
                                    currentSeasonTitle = seasonTitles.get(seasonTitles.size() - 1);
                                    ly_season_select.setVisibility(View.VISIBLE);

                                }
                            }
                        });
                         String html="";

                        if (!TextUtils.isEmpty(seasonApiUrl)) {

                            // Same id-appending rule as the picked-season branch.
                            html = fetchHtml("GET", seasonApiUrl + seasonId);

                        } else {

                            html = fetchHtml("GET", "https://myflixer.to/ajax/season/episodes/" + seasonId);

                        }
                        loadSeasonEpisodes(seasonIds.get(seasonIds.size() - 1),html);
                    }

                } catch (Exception e) {
                    // Runs for any failure in the block, such as a null pattern, a short list or a
                    // failed parse.
                    ThreadUtil.runOnMain(new Runnable() {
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
     * Keys the entry as movieId + "TV" + 2, for example "123TV2". It toggles the entry, then reads
     * whether the entry is now present. Present reports event 7, sets the red-dot preference and
     * posts "DOWN_POINT". Absent reports event 9. The icon's selected state mirrors the result.
     */
    private void toggleSaveDownload() {
        try {
            FavoriteItem FavoriteItem = new FavoriteItem();
            FavoriteItem.videofrom = 2;
            FavoriteItem.movieId = movieId + "TV" + FavoriteItem.videofrom;
            FavoriteItem.postUrl = movieInfo.data.cover;
            FavoriteItem.title = movieInfo.data.title;
            DownMovieManager.getInstance().toggle(FavoriteItem);
            boolean down = DownMovieManager.getInstance().contains(FavoriteItem.movieId);
            if (down) {
                reportEvent(7, null);

                PrefsHelper.putBoolean(this, "TV_DOWN_SAVE_RED_DOT", true);
                RxBus2.getInstance().post("DOWN_POINT");
            }else {

                reportEvent(9, null);


            }
            ib_save_favorite.setSelected(down);
        } catch (Exception e) {

        }
    }

    /**
     * Sends the season count (0 when no titles), the current season title and the adapter's row
     * count as the episode count. currentEps becomes "" when null, and any exception drops the
     * event.
     */
    private void reportEvent(final int eventType, String currentEps) {
        try {
            int seasonSize = 0;
            if (seasonTitles != null && seasonTitles.size() > 0) {
                seasonSize = seasonTitles.size();
            }
            if (currentEps != null) {
                DataPointReporter.reportDetailAction(movieId, movieInfo.data.title, source, eventType, "", currentEps, 3, 2, currentSeasonTitle, adapter.getCount() , seasonSize );
            }else {
                DataPointReporter.reportDetailAction(movieId, movieInfo.data.title, source, eventType, "", "", 3, 2, currentSeasonTitle, adapter.getCount() , seasonSize);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Updated whenever a season title is shown or picked, and sent with every detail event.
     */
    String currentSeasonTitle = "";

    private void setListeners() {

        // finish() does not stop this method, so the event is still reported after it.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                reportEvent(1, null);

            }
        });

        ly_save_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSaveDownload();

            }
        });

        // The play icon only shares and reports; it does not open an episode.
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
                // The popup lists seasonTitles; the selector shows only once loadSeasons has
                // found them.
                showSeasonPopup(0, ly_season_select);

            }
        });
        // Restarts the whole chain from the detail request.
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMovieDetail();

            }
        });
        //eps点击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int i, long l) {


                // The tapped row is read by position. The full list, the current seasonId and the
                // detail's source go to the player screen together.
                selectedEpisode = adapter.getData().get(i);
                List<EpisodeDetailBean.MovieTVSeriesMyflixerDetailEPSBean2> data = adapter.getData();
                MovieNavigator.openEpisode(TvDetailActivity.this, toolbar_title.getText().toString(), selectedEpisode.title,
                        movieInfo.data.cover,
                        selectedEpisode.slink, movieId, selectedEpisode.sid, seasonId, source, data , movieInfo.data.source);

                // The history entry is keyed by the episode's sid, and the event carries the
                // episode title.
                recordPlayHistory(selectedEpisode.sid);
                reportEvent(10, selectedEpisode.title);


            }
        });

        // Removing the ellipsis and single-line mode shows the whole description; event 17 records
        // the expansion.
        tv_more_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_description.setEllipsize(null);
                tv_description.setSingleLine(false);
                tv_more_info.setVisibility(View.GONE);
                DataPointReporter.reportDetailClick(movieId, toolbar_title.getText().toString(), source, 17, "", "", 1, 0, "", "", "");

            }
        });
    }

    /**
     * Builds a drop-down anchored to the season selector. Picking row i sets the title and id at
     * i, then loadSeasons(i) fetches the series page again and loads that season's episodes.
     */
    private void showSeasonPopup(int xoff, View anchor) {
        View v = LayoutInflater.from(this).inflate(R.layout.q6size_ring, null);
        final PopupWindow popup = new DropDownPopup(xoff, v, anchor).show();
        final ListView listview = (ListView) v.findViewById(R.id.dhVa);

        SeasonAdapter adapter = new SeasonAdapter(this);
        listview.setAdapter(adapter);
        // Only the titles with an id at their position are listed, since a click reads both.
        adapter.setData(seasonTitles.subList(0, Math.min(seasonTitles.size(), seasonIds.size())));

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int i, long l)
            {
                currentSeasonTitle = seasonTitles.get(i);
                seasonId = seasonIds.get(i);
                loadSeasons(i);
                popup.dismiss();
                reportEvent(12, null);


            }
        });
    }

    /**
     * Each label gets a localized prefix. The description starts collapsed to 3 lines, and the
     * more-info link appears only if the text was truncated.
     */
    private void bindDetail(MovieDetailBean detail) {
        toolbar_title.setText(detail.data.title);
        tv_rate_num.setText("IMDB: " + detail.data.rate);
        tv_type.setText(LocaleStrings.getInstance().getString(432) + ": " + detail.data.tags);
        tv_stars.setText(LocaleStrings.getInstance().getString(611) + ": " + detail.data.stars);
        tv_county.setText(LocaleStrings.getInstance().getString(678) + ": " + detail.data.country);
        tv_description.setText(detail.data.description);

        tv_description.setEllipsize(TextUtils.TruncateAt.END);
        tv_description.setMaxLines(3);
        // post defers the check until the text is laid out, because getLayout is null before that.
        tv_description.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = tv_description.getLayout();
                if(layout != null){
                    int lineCount = tv_description.getLineCount();
                    if(lineCount > 0){
                        if(lineCount > 0 && layout.getEllipsisCount(lineCount-1) > 0){
                            tv_more_info.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        // The same cover URL fills both the blurred background and the poster.
        ImageLoader.load(this, iv_bg_cover, detail.data.cover, 0);
        ImageLoader.load(this, iv_cover, detail.data.cover, 0);

    }

    @Override
    protected String getToolbarSubtitle() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.t3feller_ratio;
    }

    /**
     * Resets the no-episodes message to the current locale.
     */
    @Override
    protected void refreshLabels() {
        tv_des_no_eps.setText(LocaleStrings.getInstance().getString(285));

    }

    /**
     * "POST" sends a post, and any other value sends a get. Any exception returns "", so callers
     * see an empty page instead of an error.
     */
    public String fetchHtml(String methed, String url1) {
        try {
            return (methed.equals("POST") ? Jsoup.connect(url1).p(true).n(0).d(10000).post()
                    : Jsoup.connect(url1).p(true).n(0).d(10000).get()).J();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Reads the extras written by start, with 0 as the default for the int ones. It builds the
     * views and listeners, reports the screen show, and then starts loading.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        movieId= getIntent().getStringExtra("movie_id");
        source = getIntent().getIntExtra("Source", 0);
        movieType = getIntent().getIntExtra("movie_type", 0);
        title = getIntent().getStringExtra("title");
        movieListId = getIntent().getStringExtra("movielist_id");
        artist = getIntent().getStringExtra("artist");
        initViews();
        setListeners();

        DataPointReporter.reportDetailShow(source, movieId, title, "", "", movieType, artist , movieListId );
        loadMovieDetail();
    }
}
