/*
 * Runs a single-instance queue that downloads TV-series episodes, keeping each episode's state in
 * `wwbtech_DownMovieTVBean` rows and also storing favourites and watch history. Episodes enter the
 * queue through `insertDownloadBean`, `saveDownloadBeans` or `queueDownload` with `type` 1. A
 * message with `what` 0 makes the handler start the first type-1 row. A started episode goes
 * through a signed share-link request, then either a direct video id or a scraped stream URL, and
 * ends in `downloadFile`. That method gives the URL to `DownloadHelper` or marks the row with
 * `type` 5. The `ready` flag and `activeCount` gate how many downloads `startNextDownload` lets
 * run, and `myflixerUrl`/`mediaSource` cache resolved source data for every later episode.
 */
package com.music.yizuu.downservice.movieservice;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.wwbtech_DownMovieBean;
import com.music.yizuu.data.bean.wwbtech_DownMovieTVBean;
import com.music.yizuu.data.bean.wwbtech_MovieFavoriteBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesDetailBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesHistoryBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesMyflixerDetailBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesMyflixerDetailShareBean;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.DeviceUtil;
import com.music.yizuu.util.DownloadHelper;
import com.music.yizuu.util.FileUtil;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.StorageUtils;
import com.music.yizuu.util.StringFormatter;
import com.music.yizuu.util.ToastUtils;
import com.music.yizuu.util.YoutubeDownloadManager;
import com.shapps.mintubeapp.utils.RxBus;

import app.billing.DatabaseProvider;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import app.common.lib.api.util.ToastHelper;

import org.jsoup.Jsoup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * Holds the queue state in fields shared by every caller of `getInstance`, so the `ready`,
 * `activeCount` and cached-source fields describe the whole app's TV downloads, not one request.
 */
public class TvDownloadManager {

    /**
     * Created lazily by `getInstance` and never cleared, so state set by one download carries over
     * to the next.
     */
    private static TvDownloadManager instance = null;
    private final int initialState = 1;
    private Context context = AppContextHolder.getContext();
    /**
     * `new Handler()` with no Looper argument binds to the Looper of the thread that constructs
     * the singleton, so the first `getInstance` call must come from a thread that has one. `what`
     * 0 starts the first row with `type` 1 through the gated `startNextDownload`. `what` 2 starts
     * the bean in `obj` at once through `markDownloading`.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message message) {
            int what = message.what;
            int i2 = 0;
            if (what != 0) {
                if (what != 1) {
                    if (what != 2) {
                        return;
                    }
                    wwbtech_DownMovieTVBean bean = (wwbtech_DownMovieTVBean) message.obj;
                    TvDownloadManager.this.markDownloading(bean);
                    return;
                } else if (TvDownloadManager.this.context == null) {
                    return;
                } else {
                    String text = (String) message.obj;
                    return;
                }
            }
            // Start the first queued item
            ArrayList query = DatabaseProvider.getDatabase().query(wwbtech_DownMovieTVBean.class);
            while (true) {
                if (i2 >= query.size()) {
                    break;
                }
                wwbtech_DownMovieTVBean queued = (wwbtech_DownMovieTVBean) query.get(i2);
                if (queued.type == 1) {
                    TvDownloadManager.this.startNextDownload(queued);
                    break;
                }
                i2++;
            }
        }
    };
    /**
     * Media source from the detail API, kept after the first successful lookup and reused by
     * `fetchSourceForBean` whenever `myflixerUrl` is already set.
     */
    private String mediaSource;
    /**
     * Starts at 1. `startNextDownload` raises it to 2 and refuses to start another while it is
     * above 1. `markDownloadError` lowers it, and `recalcActiveCount` puts it back to 1 when no
     * row shows a running download.
     */
    public int activeCount = 1;
    /**
     * Cleared when `startNextDownload` begins a download. It is set again by `markDownloadError`,
     * by a successful fetch in `downloadFile`, or when the count gate rejects a start.
     */
    private boolean ready = true;
    /**
     * Filled from the share-link response in `fetchShareLink`. Once it is non-empty,
     * `fetchSourceForBean` skips the detail request for every later episode.
     */
    String myflixerUrl = "";
    private String pendingUrl = "";
    private LiteOrm database = DatabaseProvider.getDatabase();
    /**
     * Each pattern captures in group 1 the shortest run of 30 to 1000 characters between `"u":"`
     * and the next quote after the given quality label. That group is what `findAllMatches` and
     * `findFirstMatch` return.
     */
    private String picasa720Regex = "\"Picasaweb 720p\",\"u\":\"(.{30,1000}?)\"";
    private String picasa360Regex = "\"Picasaweb 360p\",\"u\":\"(.{30,1000}?)\"";
    private String picasa1080Regex = "\"Picasaweb 1080p\",\"u\":\"(.{30,1000}?)\"";

    /**
     * Double-checked lazy creation. The lock is taken only while `instance` is still null, so
     * later calls return the existing object without locking.
     */
    public static TvDownloadManager getInstance() {
        if (instance == null) {
            synchronized (YoutubeDownloadManager.class) {
                if (instance == null) {
                    instance = new TvDownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Entry point of the source-resolution chain, called by `requestSignedUrl` with the Unix time
     * in seconds and the signature made over it.
     */
    private void startShareFetch(wwbtech_DownMovieTVBean tvBean, String time, String ttSign) {
        fetchShareLink(tvBean, time, ttSign);
    }

    /**
     * Collects group 1 of every match in order, so the regex must define at least one capturing
     * group. A null or empty regex returns null here, while `findFirstMatch` returns "" for the
     * same input.
     */
    private List<String> findAllMatches(String regex, String content) {
        if (regex == null || regex.isEmpty()) {
            return null;
        }
        ArrayList<String> matches = new ArrayList<>();
        Matcher matcher = Pattern.compile(regex).matcher(content);
        while (matcher.find()) {
            matches.add(matcher.toMatchResult().group(1));
            System.out.println();
        }
        return matches;
    }

    /**
     * Picks the source in three steps. First it uses the cached `myflixerUrl` and `mediaSource` if
     * set. Otherwise it asks the detail API with the list id, when the season part of `list_id` is
     * non-empty. Failing both, it marks the episode with error "no_List_id". Both API outcomes end
     * in `startDownloadFromUrl`, with empty source strings when the lookup fails or returns no
     * source.
     */
    private void fetchSourceForBean(final wwbtech_DownMovieTVBean tvBean, final String fallbackUrl) {
        if (!TextUtils.isEmpty(myflixerUrl)) {
            startDownloadFromUrl(tvBean, myflixerUrl, mediaSource, fallbackUrl);
        } else if (!TextUtils.isEmpty(getSeasonId(tvBean.getList_id()))) {
            // For a `list_id` of "123@@TV4", `getListId` sends "123" here, while the guard above
            // tested the season part "4".
            MusicApi.getTtDetailV1(getListId(tvBean.getList_id()), new ResultCallback() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    System.out.println();
                    TvDownloadManager.this.startDownloadFromUrl(tvBean, "", "", fallbackUrl);
                }

                @Override
                public void onSuccess(int code, String response) {
                    wwbtech_MovieTVSeriesMyflixerDetailBean nw = JsonUtil.fromJson(response, wwbtech_MovieTVSeriesMyflixerDetailBean.class);
                    if (nw == null || nw.data == null || TextUtils.isEmpty(nw.data.source)) {
                        TvDownloadManager.this.startDownloadFromUrl(tvBean, "", "", fallbackUrl);
                        return;
                    }
                    // Cached on the instance so later episodes reuse it without another detail
                    // request.
                    TvDownloadManager.this.mediaSource = nw.data.source;
                    TvDownloadManager.this.startDownloadFromUrl(tvBean, TvDownloadManager.this.myflixerUrl, nw.data.source, fallbackUrl);
                }
            });
        } else {
            markDownloadError(tvBean, "no_List_id");
        }
    }

    /**
     * Asks for a signed share link using the movie id, which is the part of `tv_id` before the
     * first "@@". A failure or an empty body falls back to `fetchSourceForBean` with no fallback
     * URL. A response with `mflx_vid` downloads that id directly, and any other response resolves
     * a source with `cflink` as the fallback.
     */
    private void fetchShareLink(final wwbtech_DownMovieTVBean tvBean, String time, String ttSign) {
        MusicApi.getTtOwnLinkSigned(getMovieId(tvBean.getTvId()), "" + time, ttSign, new ResultCallback() {
            @Override
            public void onFailure(int code, String errorMessage) {
                TvDownloadManager.this.fetchSourceForBean(tvBean, "");
                System.out.println();
            }

            @Override
            public void onSuccess(int code, String response) {
                wwbtech_MovieTVSeriesMyflixerDetailShareBean nw = JsonUtil.fromJson(response, wwbtech_MovieTVSeriesMyflixerDetailShareBean.class);
                if (nw == null || nw.data == null) {
                    TvDownloadManager.this.fetchSourceForBean(tvBean, "");
                    return;
                }
                // Stored even when null or empty. The cache check in `fetchSourceForBean` uses
                // `TextUtils.isEmpty`, so an empty value does not count as cached.
                TvDownloadManager.this.myflixerUrl = nw.data.mflx_url;
                if (!TextUtils.isEmpty(nw.data.mflx_vid)) {
                    TvDownloadManager.this.downloadMyflixerVideo(nw.data.mflx_vid, tvBean, nw.data.cflink);
                } else {
                    TvDownloadManager.this.fetchSourceForBean(tvBean, nw.data.cflink);
                }
                System.out.println();
            }
        });
    }

    /**
     * Sets `playingType` 5 and a default URL type of 4 before scraping, so `downloadFile` and
     * error reports see these values even if the scraper fails. The scraper runs only when
     * `list_id` has a non-empty season part. Otherwise the episode fails with "no_season_Id".
     */
    private void startDownloadFromUrl(final wwbtech_DownMovieTVBean tvBean, String myflixerUrl, String mediaSource, final String fallbackUrl) {
        tvBean.playingType = 5;
        tvBean.isPlayNowUrlType = 4;
        if (!TextUtils.isEmpty(getSeasonId(tvBean.getList_id()))) {
            MovieStreamScraper movieStreamScraper = new MovieStreamScraper();
            // On success the URL type is 4 when the URL contains ".m3u8" and 5 otherwise. On
            // failure the same test is applied to `fallbackUrl` if one exists, and the episode
            // fails only when there is none.
            movieStreamScraper.start(getSeasonId(tvBean.getList_id()), "GET", myflixerUrl, mediaSource, new MovieStreamScraper.ScrapeCallback() {
                @Override
                public void onSuccess(String url) {
                    if (url.contains(".m3u8")) {
                        tvBean.isPlayNowUrlType = 4;
                    } else {
                        tvBean.isPlayNowUrlType = 5;
                    }
                    TvDownloadManager.this.downloadFile(url, tvBean, fallbackUrl);
                }

                @Override
                public void onFailed(String message) {
                    if (!TextUtils.isEmpty(fallbackUrl)) {
                        if (fallbackUrl.contains(".m3u8")) {
                            tvBean.isPlayNowUrlType = 4;
                        } else {
                            tvBean.isPlayNowUrlType = 5;
                        }
                        TvDownloadManager.this.downloadFile(fallbackUrl, tvBean, fallbackUrl);
                    } else {
                        TvDownloadManager.this.markDownloadError(tvBean, message);
                    }
                }

                @Override
                public void onStage(int stage) {
                }
            });
        } else {
            markDownloadError(tvBean, "no_season_Id");
        }
    }

    /**
     * Uses the video id itself as the URL for `downloadFile` and records it on the bean. Setting
     * `playingType` 4 lets a failed fetch retry through `fetchSourceForBean` with `fallbackUrl`.
     * An empty id changes the fields but starts nothing.
     */
    private void downloadMyflixerVideo(String movieId, wwbtech_DownMovieTVBean tvBean, String fallbackUrl) {
        tvBean.playingType = 4;
        tvBean.isPlayv_myfilxer_vid = movieId;
        if (!TextUtils.isEmpty(movieId)) {
            tvBean.isPlayNowUrlType = 5;
            downloadFile(movieId, tvBean, fallbackUrl);
        }
    }

    /**
     * Posts the bare `tv_id` string on the default EventBus, so subscribers to String events see
     * every state change of that episode.
     */
    private void postEvent(String activeTvId) {
        org.greenrobot.eventbus.EventBus.getDefault().post(activeTvId);
    }

    /**
     * Ends a failed episode. It frees the `ready` gate and reports the failure. It then sets
     * `type` 5 and the error text on the first stored row with the same `tv_id`, lowers
     * `activeCount`, asks the handler to start the next queued row and broadcasts the change. If
     * no stored row matches, only the database write is skipped.
     */
    private void markDownloadError(wwbtech_DownMovieTVBean tvBean, String error) {
        ready = true;
        String seasonId = getInstance().getSeasonId(tvBean.getList_id());
        String tvTitle = tvBean.title;
        // The format argument is always "mp4" here, and the mode argument is 1 only when
        // `playingType` is 1, else 2.
        DataPointReporter.reportYoutubeFull(tvBean.getList_id(), tvBean.listTitle, "mp4", "1", error, tvBean.playingType == 1 ? 1 : 2, 12, tvBean.getTvId(), tvBean.title, seasonId, tvTitle);
        DataBase database = DatabaseProvider.getDatabase();
        ArrayList queried = database.query(wwbtech_DownMovieTVBean.class);
        for (int i = 0; i < queried.size(); i++) {
            wwbtech_DownMovieTVBean current = (wwbtech_DownMovieTVBean) queried.get(i);
            if (current != null && current.getTvId() != null && current.getTvId().equals(tvBean.getTvId())) {
                current.type = 5;
                current.error_Analytical_Info = error;
                database.update(current, ConflictAlgorithm.Replace);
                break;
            }
        }
        // Must come before the `what` 0 message, because `startNextDownload` refuses to start
        // while the count is above 1.
        activeCount--;
        Message msg = new Message();
        msg.what = 0;
        handler.sendMessage(msg);
        postEvent(tvBean.getTvId());
    }

    /**
     * Fetches the URL's body as a probe. On success it stores the bean and hands the URL to
     * `DownloadHelper`, using extension "ts" only when the URL ends with "m3u8" and "mp4"
     * otherwise. A failure retries source resolution only for `videofrom` 2 with `playingType` 4,
     * meaning a direct video id from `downloadMyflixerVideo`. Every other failure marks the
     * episode as failed.
     */
    private void downloadFile(final String url, final wwbtech_DownMovieTVBean tvBean, final String fallbackUrl) {
        MusicApi.fetchStringAsync(url, new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                TvDownloadManager.this.ready = true;
                String seasonId = TvDownloadManager.getInstance().getSeasonId(tvBean.getList_id());
                String tvTitle = tvBean.title;
                // The bean is written back before the download is handed off, so the stored row
                // keeps the `playingType` and `isPlayNowUrlType` chosen along the chain.
                if (url.endsWith("m3u8")) {
                    DataPointReporter.reportYoutubeFull(tvBean.getList_id(), tvBean.listTitle, "m3u8", "1", "success", tvBean.playingType == 1 ? 1 : 2, 12, tvBean.getTvId(), tvBean.title, seasonId, tvTitle);
                    DatabaseProvider.getDatabase().update(tvBean, ConflictAlgorithm.Replace);
                    DownloadHelper downloadHelper = DownloadHelper.getInstance(AppContextHolder.getContext());
                    Context appContext = AppContextHolder.getContext();
                    downloadHelper.downloadTvEpisode(appContext, tvBean.title, tvBean.getTvId(), "ts", url);
                } else {
                    DataPointReporter.reportYoutubeFull(tvBean.getList_id(), tvBean.listTitle, "mp4", "1", "success", tvBean.playingType == 1 ? 1 : 2, 12, tvBean.getTvId(), tvBean.title, seasonId, tvTitle);
                    DatabaseProvider.getDatabase().update(tvBean, ConflictAlgorithm.Replace);
                    DownloadHelper downloadHelper = DownloadHelper.getInstance(AppContextHolder.getContext());
                    Context appContext = AppContextHolder.getContext();
                    downloadHelper.downloadTvEpisode(appContext, tvBean.title, tvBean.getTvId(), "mp4", url);
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                // Example: a direct-id download (`playingType` 4, `videofrom` 2) that fails goes
                // to `fetchSourceForBean`. A scraped URL (`playingType` 5) that fails becomes
                // `type` 5 here.
                if (tvBean.videofrom != 2) {
                    TvDownloadManager.this.markDownloadError(tvBean, errorMessage);
                } else if (tvBean.playingType == 4) {
                    TvDownloadManager.this.fetchSourceForBean(tvBean, fallbackUrl);
                } else {
                    TvDownloadManager.this.markDownloadError(tvBean, errorMessage);
                }
            }
        });
    }

    /**
     * The gated start used by the `what` 0 handler path. It needs a bean with a `tv_id`, `ready`
     * set and `activeCount` at 1. Example: the count is 1, so it becomes 2 and resolution starts.
     * A second call while the count is 2 resets `ready` and returns.
     */
    private void startNextDownload(wwbtech_DownMovieTVBean tvBean) {
        if (tvBean != null && tvBean.getTvId() != null && ready) {
            ready = false;
            if (activeCount > 1) {
                ready = true;
                return;
            }
            activeCount++;
            // Resolution runs asynchronously, so the row is saved as `type` 2 before any network
            // result can set `type` 5.
            requestSignedUrl(tvBean);
            tvBean.type = 2;
            DatabaseProvider.getDatabase().update(tvBean, ConflictAlgorithm.Replace);
            postEvent(tvBean.getTvId());
        }
    }

    /**
     * Same start as `startNextDownload` but without the `ready` and `activeCount` checks, so a
     * bean sent by `queueDownload` starts even while another download runs.
     */
    private void markDownloading(wwbtech_DownMovieTVBean tvBean) {
        if (tvBean != null && tvBean.getTvId() != null) {
            requestSignedUrl(tvBean);
            tvBean.type = 2;
            DatabaseProvider.getDatabase().update(tvBean, ConflictAlgorithm.Replace);
            postEvent(tvBean.getTvId());
        }
    }

    /**
     * Sets `playingType` 3 and loads the detail page off the main thread. Only a thrown exception
     * has an effect, marking the episode as failed with the exception message.
     */
    private void fetchDetailInBackground(final wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 detail, final wwbtech_DownMovieTVBean tvBean) {
        tvBean.playingType = 3;
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    TvDownloadManager.this.fetchPage(detail.rq, detail.api_url, detail.tt_123_params);
                    ThreadUtil.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    TvDownloadManager.this.markDownloadError(tvBean, e.getMessage());
                }
            }
        });
    }

    /**
     * Signs the device id joined with the current Unix time in seconds. The same time value goes
     * out as a string next to the signature.
     */
    private void requestSignedUrl(wwbtech_DownMovieTVBean tvBean) {
        String currentDeviceId = DeviceUtil.getDeviceId(App.getInstance());
        long time = System.currentTimeMillis() / 1000L;
        // Example: device id "abc" at time 1000 signs the single argument "abc1000".
        Object[] signArgs = {currentDeviceId + time};
        String signed = FileUtil.signWithKey(this.context, FileUtil.signKeyName, FileUtil.signKeyValue, signArgs);
        startShareFetch(tvBean, "" + time, signed);
    }

    public String getMovieId(String tvIdWithSuffix) {
        String[] parts = tvIdWithSuffix.split("@@");
        return parts.length > 0 ? parts[0] : tvIdWithSuffix;
    }

    public String getSeasonId(String listIdWithSuffix) {
        String[] parts = listIdWithSuffix.split("@@TV");
        return parts.length > 1 ? parts[1] : listIdWithSuffix;
    }

    public ArrayList<wwbtech_MovieTVSeriesHistoryBean> getHistoryList() {
        return DatabaseProvider.getDatabase().query(wwbtech_MovieTVSeriesHistoryBean.class);
    }

    public wwbtech_MovieTVSeriesHistoryBean getHistory(String movieId) {
        return findHistoryByMovieId(movieId);
    }

    /**
     * Returns the first stored history row whose `movie_id` equals the argument, or null when none
     * exists.
     */
    public wwbtech_MovieTVSeriesHistoryBean findHistoryByMovieId(String movieId) {
        ArrayList query = DatabaseProvider.getDatabase().query(QueryBuilder.create(wwbtech_MovieTVSeriesHistoryBean.class).whereIn("movie_id", movieId));
        if (query == null || query.size() <= 0) {
            return null;
        }
        return (wwbtech_MovieTVSeriesHistoryBean) query.get(0);
    }

    /**
     * The loop keeps overwriting `group`, so the result is group 1 of the last match, not the
     * first. It returns "" when nothing matches or the regex is null or empty.
     */
    public String findFirstMatch(String regex, String content) {
        if (regex == null || regex.isEmpty()) {
            return "";
        }
        Matcher matcher = Pattern.compile(regex).matcher(content);
        String group = "";
        while (matcher.find()) {
            group = matcher.toMatchResult().group(1);
            System.out.println();
        }
        return group;
    }

    /**
     * Drops the last three characters whatever they are, so "video.mp4" gives "video." and a
     * string shorter than three characters throws. Empty or null input gives "".
     */
    public String removeExtension(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        return fileName.substring(0, fileName.length() - 3);
    }

    /**
     * Uses Jsoup with no body-size limit and a 10-second timeout. "POST" sends `params` as form
     * data, and any other method issues a GET that ignores `params`. It returns the parsed
     * document's HTML.
     */
    public String fetchPage(String method, String url, HashMap<String, String> params) throws IOException {
        return (method.equals("POST") ? Jsoup.connect(url).data(params).maxBodySize(0).timeout(10000).post() : Jsoup.connect(url).maxBodySize(0).timeout(10000).get())
                .html();
    }

    /**
     * True as soon as any stored row has `type` 3, and false for an empty or null table.
     */
    public boolean hasPausedDownloads() {
        ArrayList query = DatabaseProvider.getDatabase().query(wwbtech_DownMovieTVBean.class);
        boolean found = false;
        if (query == null || query.size() <= 0) {
            return false;
        }
        int i = 0;
        while (true) {
            if (i >= query.size()) {
                break;
            }
            int type = ((wwbtech_DownMovieTVBean) query.get(i)).type;
            if (type == 3 && type != 6) {
                found = true;
                break;
            }
            i++;
        }
        return found;
    }

    /**
     * True when any row has a `type` other than 6. It reads through the `database` field taken
     * when the singleton was created.
     */
    public boolean hasActiveDownloads() {
        ArrayList query = this.database.query(wwbtech_DownMovieTVBean.class);
        boolean found = false;
        if (query == null || query.size() <= 0) {
            return false;
        }
        int i = 0;
        while (true) {
            if (i >= query.size()) {
                break;
            } else if (((wwbtech_DownMovieTVBean) query.get(i)).type != 6) {
                found = true;
                break;
            } else {
                i++;
            }
        }
        return found;
    }

    /**
     * Looks up by `movie_id` and treats any returned row as a favourite.
     */
    public boolean isFavorite(String movieId) {
        ArrayList query = DatabaseProvider.getDatabase().query(QueryBuilder.create(wwbtech_MovieFavoriteBean.class).whereIn("movie_id", movieId));
        return query != null && query.size() > 0;
    }

    // Toggles the favourite state of the movie
    public void saveFavorite(wwbtech_MovieFavoriteBean movie) {
        DataBase database = DatabaseProvider.getDatabase();
        System.out.println();
        // Adding writes back the whole table with the new movie at the front, using Replace.
        // Removing deletes the first row with the same `movie_id`, and no toast is shown for
        // removal.
        if (!isFavorite(movie.movieId)) {
            movie.savedate = new Date();
            ArrayList favorites = database.query(wwbtech_MovieFavoriteBean.class);
            if (favorites.isEmpty()) {
                favorites = new ArrayList();
            }
            favorites.add(0, movie);
            database.insert(favorites, ConflictAlgorithm.Replace);
            ToastHelper.show(LanguageManager.getInstance().getStringById(68));
            return;
        }
        database.delete((Object) database.query(QueryBuilder.create(wwbtech_MovieFavoriteBean.class).whereIn("movie_id", movie.movieId)).get(0));
    }

    /**
     * Keeps one history row per `movie_id`, newest first, with at most 1000 rows. A new entry of
     * the same list with progress 0 inherits the old progress, so reopening an episode from the
     * list start does not lose the place. Example: the old row has `listId` "L" and progress 120,
     * and the new one has "L" and 0, so the saved progress is 120.
     */
    public void saveHistory(wwbtech_MovieTVSeriesHistoryBean history) {
        DataBase database = DatabaseProvider.getDatabase();
        history.savedate = new Date();
        wwbtech_MovieTVSeriesHistoryBean existing = findHistoryByMovieId(history.movieId);
        if (existing != null && history.listId.equals(existing.listId) && history.playProgress == 0) {
            history.playProgress = existing.playProgress;
        }
        if (existing != null) {
            // The earlier row goes, or its copy in the list below would replace the new entry.
            database.delete(existing);
        }
        ArrayList<wwbtech_MovieTVSeriesHistoryBean> historyList = getHistoryList();
        // At 1000 or more rows the last row is dropped from the list before the new one is
        // prepended. That row is not deleted from the table, though, because `insert` only writes
        // the rows in the list.
        if (historyList.size() >= 1000) {
            historyList.remove(historyList.size() - 1);
            historyList.add(0, history);
        } else {
            historyList.add(0, history);
        }
        database.insert(historyList, ConflictAlgorithm.Replace);
        System.out.println();
    }

    public String buildTvId(String movieId, String seasonId) {
        return movieId + "@@TV" + seasonId;
    }

    public void resumeTasks() {
        refreshDownloads();
    }

    /**
     * Resets the count gate first, so the following `what` 0 message can start the first queued
     * row when nothing is running.
     */
    public void refreshDownloads() {
        recalcActiveCount();
        Message msg = new Message();
        msg.what = 0;
        handler.sendMessage(msg);
    }

    /**
     * Saves the bean as `type` 1 and starts it right away through the ungated `markDownloading`,
     * not through the queue scan.
     */
    public void queueDownload(Context context, wwbtech_DownMovieTVBean tvBean) {
        tvBean.type = 1;
        DatabaseProvider.getDatabase().update(tvBean, ConflictAlgorithm.Replace);
        Message msg = new Message();
        msg.what = 2;
        msg.obj = tvBean;
        handler.sendMessage(msg);
    }

    // 300 means waiting for network: queued items move to type 7 and back to 1 otherwise
    public void updateDownloadStatus(int notifyState) {
        ArrayList list = DatabaseProvider.getDatabase().query(wwbtech_DownMovieTVBean.class);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                wwbtech_DownMovieTVBean downMovieBean = (wwbtech_DownMovieTVBean) list.get(i);
                if (downMovieBean.getDownStatus() != 8) {
                    int type = downMovieBean.type;
                    if (type != 6 && type != 2) {
                        if (type == 1 || type == 7.0d || type == 5) {
                            int currentType = downMovieBean.type;
                            if (currentType == 1) {
                                if (300 == notifyState) {
                                    downMovieBean.type = 7;
                                    DatabaseProvider.getDatabase().update(downMovieBean, ConflictAlgorithm.Replace);
                                }
                            } else if (currentType == 7 && 300 != notifyState) {
                                downMovieBean.type = 1;
                                DatabaseProvider.getDatabase().update(downMovieBean, ConflictAlgorithm.Replace);
                            }
                        } else {
                            downMovieBean.setType(3);
                            if (300 == notifyState) {
                                downMovieBean.setDownStatus(notifyState);
                            } else if (downMovieBean.getDownStatus() != 2) {
                                downMovieBean.setDownStatus(notifyState);
                            }
                        }
                    }
                }
            }
            // Writes every row from the query, including the ones already saved one by one in the
            // 1/7 branch.
            DatabaseProvider.getDatabase().update(list);
        }
    }

    /**
     * Sets `activeCount` back to 1 when the table is null, or when no row has `type` 2 and no row
     * other than `type` 6 has `downStatus` 2. If either kind of row exists, the count is left
     * unchanged.
     */
    public void recalcActiveCount() {
        ArrayList query = database.query(wwbtech_DownMovieTVBean.class);
        if (query != null) {
            boolean hasDownloading = false;
            int i = 0;
            while (true) {
                if (i < query.size()) {
                    if (((wwbtech_DownMovieTVBean) query.get(i)).type == 2) {
                        hasDownloading = true;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            boolean hasRunning = false;
            for (int i2 = 0; i2 < query.size(); i2++) {
                wwbtech_DownMovieTVBean downMovieBean = (wwbtech_DownMovieTVBean) query.get(i2);
                if (downMovieBean.downStatus == 2 && downMovieBean.type != 6) {
                    hasRunning = true;
                    break;
                }
            }
            if (!hasDownloading && !hasRunning && activeCount != 1) {
                activeCount = 1;
                return;
            }
            return;
        }
        activeCount = 1;
    }

    /**
     * Turns every `type` 2 row back into `type` 1 so the next `what` 0 scan can start it again. It
     * writes the whole list in one update.
     */
    public void resetInterruptedDownloads() {
        DataBase orm = DatabaseProvider.getDatabase();
        List<wwbtech_DownMovieTVBean> downloadList = orm.query(wwbtech_DownMovieTVBean.class);

        for (int i = 0; i < downloadList.size(); i++) {
            wwbtech_DownMovieTVBean bean = downloadList.get(i);
            // items that were downloading go back to the queue
            if (bean.type == 2) {
                bean.type = 1;
            }
        }
        orm.update(downloadList, ConflictAlgorithm.Replace);
    }

    /**
     * For each episode it also registers the parent series with `DownMovieManager`, always under
     * the same list id, and that manager's `addDownloadIfNew` runs once per episode.
     * `episodeNames` must hold at least as many entries as `tvIds`, because both are read at the
     * same index. The collected episodes go to `saveDownloadBeans` in one batch.
     */
    public void addTvSeriesDownloads(Context context, String listIdRaw, String seasonIdRaw, List<String> tvIds, String posterUrl, String listTitle, String episodeTitle, List<String> episodeNames) {
        if (tvIds == null || tvIds.size() <= 0) {
            return;
        }
        ArrayList<wwbtech_DownMovieTVBean> arrayList = new ArrayList<>();
        for (int i = 0; i < tvIds.size(); i++) {
            String baseTvId = tvIds.get(i);
            String episodeName = episodeNames.get(i);
            // Path layout: external storage root, then the series download folder from
            // `StorageUtils`, then the list title.
            String address = Environment.getExternalStorageDirectory().getAbsolutePath() + StorageUtils.getMyTvSeriesDownloadPath(context) + "/" + listTitle;
            wwbtech_DownMovieBean downMovie = new wwbtech_DownMovieBean();
            downMovie.setMovie_id(listIdRaw + "@@TV" + seasonIdRaw);
            downMovie.videofrom = 2;
            downMovie.downPosterUrl = posterUrl;
            downMovie.setFileName(listTitle);
            downMovie.setTitle(listTitle);
            downMovie.type = 6;
            downMovie.setDownStatus(8);
            downMovie.setAddress(address);
            DownMovieManager.getInstance().addDownloadIfNew(downMovie, context);
            wwbtech_DownMovieTVBean downMovieTV = new wwbtech_DownMovieTVBean();
            // Example: episode "77", list "123" and season "4" give `tv_id` "77@@123@@TV@@mp4" and
            // `list_id` "123@@TV4".
            downMovieTV.setTvId(baseTvId + "@@" + listIdRaw + "@@TV@@mp4");
            downMovieTV.setList_id(listIdRaw + "@@TV" + seasonIdRaw);
            downMovieTV.videofrom = 2;
            downMovieTV.downPosterUrl = posterUrl;
            downMovieTV.setVideoType("mp4");
            downMovieTV.setFileName(episodeTitle + " - " + episodeName);
            downMovieTV.setTitle(episodeTitle + " - " + episodeName);
            downMovieTV.listTitle = listTitle;
            arrayList.add(downMovieTV);
        }
        saveDownloadBeans(arrayList, context);
    }

    /**
     * Batch version of `insertDownloadBean` without name cleanup. Beans whose `tv_id` is not
     * stored yet are queued as `type` 1 and inserted. Stored rows with `type` 0 move back to
     * `type` 1, and other stored duplicates are skipped. Inserts and updates run on background
     * threads, and each batch ends with a `refreshDownloads`.
     */
    public void saveDownloadBeans(final List<wwbtech_DownMovieTVBean> list, final Context context) {
        if (list == null || list.size() < 1) {
            return;
        }
        final ArrayList dbInsertList = new ArrayList();
        final ArrayList dbUpdateList = new ArrayList();
        final LiteOrm mLiteOrm = DatabaseProvider.getDatabase();
        ArrayList query = mLiteOrm.query(wwbtech_DownMovieTVBean.class);
        int con = 0;
        if (query == null || query.size() <= 0) {
            for (int i = 0; i < list.size(); i++) {
                wwbtech_DownMovieTVBean downMovie = list.get(i);
                downMovie.type = 1;
                dbInsertList.add(downMovie);
            }
            con = dbInsertList.size();
        } else {
            for (int i2 = 0; i2 < list.size(); i2++) {
                wwbtech_DownMovieTVBean downMovie2 = list.get(i2);
                boolean canInsert = true;
                for (int j = 0; j < query.size(); j++) {
                    wwbtech_DownMovieTVBean oldDownMovie = (wwbtech_DownMovieTVBean) query.get(j);
                    // A bean matches any stored row with the same `tv_id`, whatever its
                    // `videofrom`, and such a bean is never inserted.
                    if (downMovie2 != null && downMovie2.getTvId() != null && oldDownMovie != null && oldDownMovie.getTvId() != null && oldDownMovie.getTvId().equals(downMovie2.getTvId())) {
                        if (oldDownMovie.type == 0) {
                            oldDownMovie.type = 1;
                            dbUpdateList.add(oldDownMovie);
                        }
                        canInsert = false;
                    }
                }
                if (canInsert) {
                    con++;
                    downMovie2.type = 1;
                    dbInsertList.add(downMovie2);
                }
            }
        }

        if (dbInsertList.size() > 0) {
            ThreadUtil.runInBackground(new Runnable() {
                @Override
                public void run() {
                    mLiteOrm.insert(dbInsertList);
                    RxBus.getInstance().post("DOWN_POINT");
                    TvDownloadManager.this.refreshDownloads();
                }
            });
        }

        if (dbUpdateList.size() > 0) {
            ThreadUtil.runInBackground(new Runnable() {
                @Override
                public void run() {
                    mLiteOrm.update(dbUpdateList);
                    RxBus.getInstance().post("DOWN_POINT");
                    TvDownloadManager.this.refreshDownloads();
                }
            });
        }
        // `con` counts only newly inserted beans. Example: 5 beans of which 2 are already stored
        // give the message arguments 3 and 2.
        final String successStr = StringFormatter.format(LanguageManager.getInstance().getStringById(323), con, list.size() - con);
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(AppContextHolder.getContext(), successStr);
            }
        });
    }

    /**
     * Single-episode form of `addTvSeriesDownloads`. It registers the parent series and builds the
     * episode bean the same way, then saves it through `insertDownloadBean`, whose result it
     * returns.
     */
    public boolean addMovieDownload(Context context, String listIdRaw, String seasonIdRaw, String baseTvId, String posterUrl, String listTitle, String episodeTitle, String episodeTitle2) {
        String address = Environment.getExternalStorageDirectory().getAbsolutePath() + StorageUtils.getMyTvSeriesDownloadPath(context) + "/" + listTitle;
        wwbtech_DownMovieBean downMovie = new wwbtech_DownMovieBean();
        downMovie.setMovie_id(listIdRaw + "@@TV" + seasonIdRaw);
        downMovie.videofrom = 2;
        downMovie.downPosterUrl = posterUrl;
        downMovie.setFileName(listTitle);
        downMovie.setTitle(listTitle);
        downMovie.type = 6;
        downMovie.setDownStatus(8);
        downMovie.setAddress(address);
        DownMovieManager.getInstance().addDownloadIfNew(downMovie, context);
        wwbtech_DownMovieTVBean downMovieTV = new wwbtech_DownMovieTVBean();
        downMovieTV.setTvId(baseTvId + "@@" + listIdRaw + "@@TV@@mp4");
        downMovieTV.setList_id(listIdRaw + "@@TV" + seasonIdRaw);
        downMovieTV.videofrom = 2;
        downMovieTV.downPosterUrl = posterUrl;
        downMovieTV.setVideoType("mp4");
        downMovieTV.setFileName(episodeTitle + " - " + episodeTitle2);
        downMovieTV.setTitle(episodeTitle + " - " + episodeTitle2);
        downMovieTV.listTitle = listTitle;
        return getInstance().insertDownloadBean(downMovieTV, context);
    }

    public boolean addDownload(wwbtech_DownMovieTVBean tvBean, Context context) {
        return insertDownloadBean(tvBean, context);
    }

    /**
     * Needs a bean with a non-empty `tv_id`, a title, a `listTitle` and a file name. It strips the
     * listed characters from the three names before checking for duplicates, so names are saved
     * without them.
     */
    public boolean insertDownloadBean(wwbtech_DownMovieTVBean tvBean, Context context) {
        if (tvBean != null && tvBean.getTvId() != null && tvBean.getTvId().length() >= 1) {
            // Strip characters not allowed in file names
            Pattern compile = Pattern.compile("[\\\\/:\\*\\?\\\"\\$<>\\|\\#\\%]");
            tvBean.setTitle(compile.matcher(tvBean.getTitle()).replaceAll(""));
            tvBean.listTitle = compile.matcher(tvBean.listTitle).replaceAll("");
            tvBean.setFileName(compile.matcher(tvBean.getFileName()).replaceAll(""));
            String seasonId = getInstance().getSeasonId(tvBean.getList_id());
            String tvTitle = tvBean.title;
            DataPointReporter.reportYoutubeFull(tvBean.getList_id(), tvBean.listTitle, "mp4", "1", "", 1, 12, tvBean.getTvId(), tvBean.title, seasonId, tvTitle);
            ArrayList query = this.database.query(wwbtech_DownMovieTVBean.class);
            if (query != null && query.size() > 0) {
                for (int i = 0; i < query.size(); i++) {
                    wwbtech_DownMovieTVBean existing = (wwbtech_DownMovieTVBean) query.get(i);
                    // A duplicate must match both `tv_id` and `videofrom`. A match with `type` 0
                    // returns to the queue and gives true. Any other match gives false with a
                    // different toast.
                    if (existing != null && existing.getTvId() != null && existing.getTvId().equals(tvBean.getTvId()) && existing.videofrom == tvBean.videofrom) {
                        if (existing.type == 0) {
                            existing.type = 1;
                            this.database.update(existing, ConflictAlgorithm.Replace);
                            ToastUtils.showToast(AppContextHolder.getContext(), LanguageManager.getInstance().getStringById(126));
                            RxBus.getInstance().post("DOWN_POINT");
                            return true;
                        }
                        ToastUtils.showToast(AppContextHolder.getContext(), LanguageManager.getInstance().getStringById(70));
                        return false;
                    }
                }
            }
            // A new bean joins the queue as `type` 1 and `refreshDownloads` gets it started. The
            // red-dot flag is set only on this path.
            tvBean.type = 1;
            this.database.insert(tvBean, ConflictAlgorithm.Replace);
            ToastUtils.showToast(AppContextHolder.getContext(), LanguageManager.getInstance().getStringById(126));
            refreshDownloads();
            PrefUtil.putBoolean(context, "TV_DOWN_SAVE_RED_DOT", true);
            RxBus.getInstance().post("DOWN_POINT");
            return true;
        }
        return false;
    }

    public List<wwbtech_DownMovieTVBean> getDownloadsByListId(String listId) {
        return DatabaseProvider.getDatabase().query(QueryBuilder.create(wwbtech_DownMovieTVBean.class).whereIn("list_id", listId));
    }

    public List<wwbtech_DownMovieTVBean> getDownloadsByTvId(String tvId) {
        return DatabaseProvider.getDatabase().query(QueryBuilder.create(wwbtech_DownMovieTVBean.class).whereIn("tv_id", tvId));
    }

    public ArrayList<wwbtech_MovieFavoriteBean> getFavorites() {
        return DatabaseProvider.getDatabase().query(wwbtech_MovieFavoriteBean.class);
    }

    public void deleteHistory(List<wwbtech_MovieTVSeriesHistoryBean> selected) {
        DatabaseProvider.getDatabase().delete(selected);
    }

    /**
     * Splits on "&&", so "a&&b" gives ["a", "b"]. A string without "&&" gives one entry, and empty
     * or null input gives an empty list.
     */
    public List<String> splitUrls(String urls) {
        List<String> result = new ArrayList<>();
        if (TextUtils.isEmpty(urls)) return result;

        if (!urls.contains("&&")) {
            result.add(urls);
            return result;
        }
        String[] split = urls.split("&&");
        if (split.length > 0) {
            result.addAll(Arrays.asList(split));
        }

        return result;
    }

    public String getListId(String listIdRaw) {
        String[] split = listIdRaw.split("@@TV");
        return split.length > 1 ? split[0] : listIdRaw;
    }
}
