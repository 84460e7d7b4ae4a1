/*
 * Manages movie download tasks kept as database rows and resolves a playable address for each
 * before handing it to the file downloader. A task enters through addTask or the waiting-queue
 * message, is marked downloading, gets a signed player-detail request, and then walks the WebView,
 * direct-link, API-page and Jsoup/cloud resolvers in the order set by the config's playOrder; each
 * failure falls to the next until onDownloadError marks the row failed. The idle flag and
 * retryCount gate how many tasks start, and notifyDownloadChanged restarts the queue after an
 * error. The rest reads and writes favorite, subscription, trailer, history and search rows.
 */
package com.music.yizuu.downservice.movieservice;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import app.build.core.common.ad.config.AdConfig2;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import app.common.lib.api.util.ToastHelper;
import app.billing.DatabaseProvider;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.ResponseBean;
import com.music.yizuu.data.bean.wwbtech_DownMovieBean;
import com.music.yizuu.data.bean.wwbtech_DownMovieTVBean;
import com.music.yizuu.data.bean.wwbtech_MovieCloudParsingBean;
import com.music.yizuu.data.bean.wwbtech_MovieDetailBean;
import com.music.yizuu.data.bean.wwbtech_MovieFavoriteBean;
import com.music.yizuu.data.bean.wwbtech_MovieHistoryBean;
import com.music.yizuu.data.bean.wwbtech_MovieSubscribeBean;
import com.music.yizuu.data.bean.wwbtech_MovieTrailerBean;
import com.music.yizuu.data.bean.wwbtech_SearchMovieHistory;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.DeviceUtil;
import com.music.yizuu.util.DownloadHelper;
import com.music.yizuu.util.FileUtil;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.NotificationChecker;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.StringFormatter;
import com.music.yizuu.util.ToastUtils;
import com.music.yizuu.util.YoutubeDownloadManager;
import com.shapps.mintubeapp.utils.RxBus;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * 电影下载任务管理
 */
public class DownMovieManager {
    /**
     * Detail of the latest player-detail response of each task, by movie id, so the parse steps and
     * fallbacks below read their own task's detail while another task resolves its addresses.
     */
    private final HashMap<String, wwbtech_MovieDetailBean> movieDetails = new HashMap<>();
    /**
     * Created in the constructor without a looper argument, so it delivers messages on the looper
     * of whichever thread first builds the singleton; message 0 starts the next waiting task and
     * message 2 starts a given one.
     */
    private Handler handler;// 消息传递


    //下载管理器
    private static DownMovieManager instance;

    //存放下载的任务
    private LiteOrm database;

    /**
     * Entries of the configured resolve order, replaced on every player-detail success; only entry
     * 0 is read, "1" putting WebView parsing first and "2" putting the direct-link and API route
     * first. It is one field for all tasks, so the latest response decides the order for every
     * fallback still in progress.
     */
    private String[] playOrder;


    /**
     * Default patterns for HtmlUrlParseTask when the config gives none: each captures the quoted
     * value of the "u" key after its label, 30 to 1000 characters, taken lazily up to the first
     * following quote.
     */
    String pattern720p = "\"Picasaweb 720p\",\"u\":\"(.{30,1000}?)\"";
    String pattern360p = "\"Picasaweb 360p\",\"u\":\"(.{30,1000}?)\"";
    private String pattern1080p = "\"Picasaweb 1080p\",\"u\":\"(.{30,1000}?)\"";


    //是否空闲，空闲时才能开始下一个下载
    private boolean idle;

    /**
     * The queue lives only in the database, so each message 0 reads all download rows again
     * instead of keeping tasks in memory.
     */
    public DownMovieManager() {
        handler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Only the first row in query order with type 1 (waiting) is tried; if
                    // tryStartDownload refuses it, it stays waiting until the next message 0.
                    case 0://开始下一个等待中的任务
                        List<wwbtech_DownMovieBean> downmovies = DatabaseProvider.getDatabase().query(wwbtech_DownMovieBean.class);
                        for (int i = 0; i < downmovies.size(); i++) {
                            wwbtech_DownMovieBean down = downmovies.get(i);
                            if (down.type == 1) {
                                tryStartDownload(down);
                                break;
                            }
                        }
                        break;
                    case 1:
                        if (context == null) return;
                        String message = (String) msg.obj;
                        break;
                    // Message 2 comes from addTask and calls startDownload directly, skipping the
                    // idle and retryCount checks that message 0 goes through.
                    case 2://开始下载
                        wwbtech_DownMovieBean movieBean = (wwbtech_DownMovieBean) msg.obj;
                        startDownload(movieBean);
                        break;
                }
            }
        };

        // Starts idle so that the first message 0 can launch a task.
        idle = true;
        database = DatabaseProvider.getDatabase();
    }

    /**
     * retryCount counts starts since the last reset: at 1 a start is allowed and raises it to 2,
     * which blocks further starts until refreshDownloadState finds nothing downloading and puts it
     * back to 1.
     */
    private final int initialValue = 1;
    public int retryCount = initialValue;

    /**
     * Example: with idle true and retryCount 1 the call passes, idle becomes false and retryCount
     * 2; a second call before a reset returns at the idle check, and even once idle is restored it
     * returns at the retryCount check.
     */
    private void tryStartDownload(wwbtech_DownMovieBean downtask) {
        if (downtask == null) return;
        if (downtask.getMovie_id() == null) return;
        if (!idle) return;//如果这里不空闲返回不继续执行
        idle = false;
        // Idle is restored because this path starts nothing, so a later permitted call is not shut
        // out.
        if (retryCount > 1) {
            idle = true;
            return;
        }

        retryCount += 1;
        downtask.type = 2;//下载中
        // The row is written as type 2 before the request so readers see it downloading while the
        // address resolves; refreshDownloadState then holds retryCount.
        DatabaseProvider.getDatabase().update(downtask, ConflictAlgorithm.Replace);
        postUpdate(downtask.getMovie_id());
        signAndRequest(downtask);
    }

    /**
     * Same start sequence as tryStartDownload without touching idle or retryCount, so it can run
     * while another task is still resolving.
     */
    private void startDownload(wwbtech_DownMovieBean downtask) {
        if (downtask == null) return;
        if (downtask.getMovie_id() == null) return;
        downtask.type = 2;//下载中
        DatabaseProvider.getDatabase().update(downtask, ConflictAlgorithm.Replace);
        postUpdate(downtask.getMovie_id());
        signAndRequest(downtask);
    }

    /**
     * Listeners receive only the movie id string and must read the row themselves.
     */
    private void postUpdate(String movie_id) {
        //发送EventBus消息
        EventBus.getDefault().post(movie_id);
    }

    /**
     * Application context read once when the manager is built; it is used for signing and for
     * creating WebViews.
     */
    private Context context = AppContextHolder.getAppContext();

    /**
     * 获得单例
     */
    public static DownMovieManager getInstance() {
        // Lazy double-checked creation; the lock, the class object of YoutubeDownloadManager, is
        // taken only while instance is still null.
        if (null == instance) {
            synchronized (YoutubeDownloadManager.class) {
                if (null == instance) {
                    instance = new DownMovieManager();
                }
            }
        }
        return instance;
    }

    /**
     * 请求生成签名
     */
    private void signAndRequest(wwbtech_DownMovieBean bean) {
        String deviceid = DeviceUtil.getDeviceId(App.getInstance());
        // Whole seconds since the epoch; the same value is both part of the signed text and the
        // timestamp sent with the request.
        long time = System.currentTimeMillis() / 1000;
        // The signed text is the device id followed directly by the seconds, e.g. device id "abc"
        // and time 1234 give "abc1234" and timestamp "1234".
        Object[] value = {deviceid + time};
        String sign = FileUtil.buildSignedUrl(context, FileUtil.SIGN_FORMAT, FileUtil.SIGN_KEY, value);
        requestPlayerDetail(bean, time + "", sign);
    }


    /**
     * 执行获得播放地址任务
     */
    private void requestPlayerDetail(wwbtech_DownMovieBean down_movie, String timestamp, String sign) {
        MusicApi.getMDetailSigned(down_movie.getMovie_id(), "PlayerActivity_release", timestamp + "",
                sign, new ResultCallback() {
                    @Override
                    public void onSuccess(int code, String json) {

                        // The detail is stored by movie id before any resolver runs, because every
                        // resolver reads it back from movieDetails instead of receiving it as an
                        // argument.
                        movieDetails.put(down_movie.getMovie_id(), JsonUtil.fromJson(json, wwbtech_MovieDetailBean.class));

                        ResponseBean.DataBean.MovieInfo local = AdConfig2.getInstance().getMovieInfo();
                        if (local == null || local.playOrder == null) {
                            // Without a config or its playOrder the order defaults to WebView
                            // first, then the direct-link route.
                            playOrder = new String[]{"1", "2"};
                            parseWithWebView(down_movie);
                            return;
                        }
                        // A value such as "2,1" gives entry 0 "2", so resolution starts with
                        // resolvePlayUrl; a first entry other than "1" or "2" starts no resolver.
                        playOrder = local.playOrder.split(",");
                        if (playOrder != null && playOrder.length > 0) {
                            if (playOrder[0].equals("1")) {
                                parseWithWebView(down_movie);
                            } else if (playOrder[0].equals("2")) {
                                resolvePlayUrl(down_movie);
                            }
                        } else {
                            // Reached when the split yields no entries, as for the value ",".
                            resolvePlayUrl(down_movie);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // A failed detail request ends the task at once; no fallback is tried.
                        onDownloadError(down_movie, message);
                        System.out.println();
                    }
                });
    }

    /**
     * 根据playingType选择解析方式
     */
    private void resolvePlayUrl(wwbtech_DownMovieBean down_movie) {
        // Picks a resolver from the task's playingType: 0 tries direct links and moves to API
        // parsing when none exist, 1 goes to API parsing and 2 to the Jsoup fetch; other values do
        // nothing here.
        wwbtech_MovieDetailBean movieDetail = movieDetails.get(down_movie.getMovie_id());
        if (movieDetail == null || movieDetail.data == null) {
            onDownloadError(down_movie, "movieHomeBean=null");
            return;
        }

        wwbtech_MovieDetailBean.MovieDetailBean1 data = movieDetail.data;
        String v_360p = data.v_360p;
        String v_720p = data.v_720p;
        String mflx_vid = data.mflx_vid;

        int playinType = down_movie.playingType;
        if (playinType == 0) {//优先使用直连地址
            // A missing link counts as empty. API parsing is used only when all three are empty.
            if (TextUtils.isEmpty(v_360p) && TextUtils.isEmpty(v_720p) && TextUtils.isEmpty(mflx_vid)) {//如果直连地址为空的话
                resolveApiUrl(movieDetail, down_movie);
            } else {
                // playingType 1 with isPlayNowUrlType 1 lets a failed fetch retry the stored
                // second link once and then go to API parsing; the first try uses mflx_vid, stored
                // in the 720p field, with v_360p as the second link.
                down_movie.playingType = 1;
                down_movie.isPlayv_720p = mflx_vid;
                down_movie.isPlayv_360p = v_360p;
                down_movie.isPlayNowUrlType = 1;
                startDownloadFromUrl(mflx_vid, down_movie);
            }
        } else if (playinType == 1) {//接口解析
            resolveApiUrl(movieDetail, down_movie);
        } else if (playinType == 2) {//Jsoup解析
            parseWithJsoup(movieDetail, down_movie);
        }
    }

    /**
     * 使用WebView解析
     */
    private void parseWithWebView(wwbtech_DownMovieBean down_movie) {
        wwbtech_MovieDetailBean movieDetail = movieDetails.get(down_movie.getMovie_id());
        // playingType 4 is set before the null check, so an error reported from here also carries
        // 4.
        down_movie.playingType = 4;
        if (movieDetail == null || movieDetail.data == null) {
            onDownloadError(down_movie, "movieHomeBean=null");
            return;
        }
        String mflx_url = movieDetail.data.mflx_url;
        // With no WebView URL, order "1" falls to the direct-link route with playingType reset to
        // 0, while under order "2" WebView was the last option and the task fails.
        if (TextUtils.isEmpty(mflx_url)) {//mflx_url为空时按播放顺序回退
            if (playOrder[0].equals("1")) {
                down_movie.playingType = 0;
                resolvePlayUrl(down_movie);
            } else if (playOrder[0].equals("2")) {
                onDownloadError(down_movie, "mUtils_no_url");
            }
        } else {
            // A new WebView is made for each resolve; the resolver reports either a found source,
            // fetched like any other address, or a failure reason.
            WebView webView = new WebView(context);
            WebMovieResolver.getInstance().start(webView, down_movie.getMovie_id(), movieDetail.data.mflx_rq,
                    movieDetail.data.mflx_url, movieDetail.data.source, new WebMovieResolver.WebMovieResolverCallback() {
                        @Override
                        public void onSourceFound(String source, int type) {
                            startDownloadFromUrl(source, down_movie);
                        }

                        @Override
                        public void onFailed(String reason) {
                            onDownloadError(down_movie, reason);
                        }
                    });
        }
    }

    /**
     * 接口解析
     */
    public void resolveApiUrl(wwbtech_MovieDetailBean chooseMoviesDetail, wwbtech_DownMovieBean down_movie) {
        // playingType 2 records that API parsing was tried; on a later failure
        // startDownloadFromUrl uses it to end the order "1" chain instead of resolving again.
        down_movie.playingType = 2;
        if (TextUtils.isEmpty(chooseMoviesDetail.data.api_url)) {
            // Without an API URL, order "1" falls back to the cflink address and fails when that
            // is empty too, while order "2" moves on to WebView parsing.
            if (playOrder[0].equals("1")) {
                String mflx_url = chooseMoviesDetail.data.cflink;
                if (!TextUtils.isEmpty(mflx_url)) {
                    startDownloadFromUrl(mflx_url, down_movie);
                } else {
                    // This error is posted to the UI thread, whereas the other branches here call
                    // on in the current thread.
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onDownloadError(down_movie, "mUtils_no_url");
                        }
                    });
                }
            } else if (playOrder[0].equals("2")) {
                parseWithWebView(down_movie);
            }
        } else {
            // The page fetch runs on a background thread; HtmlUrlParseTask extracts and decodes
            // two links and returns them through DecodedUrlCallback on the UI thread.
            HashMap<String, String> m123_params = chooseMoviesDetail.data.m123_params;
            ThreadUtil.runInBackground(new HtmlUrlParseTask(this, chooseMoviesDetail, m123_params, down_movie));
        }
    }

    /**
     * 请求播放地址，成功后开始下载
     */
    final void startDownloadFromUrl(String url, wwbtech_DownMovieBean down_movie) {
        // Fetches the address; a response of any content counts as success, so the URL itself goes
        // to DownloadHelper. On failure the next resolver is chosen from playingType,
        // isPlayNowUrlType and playOrder[0].
        MusicApi.fetchStringAsync(url, new ResultCallback() {
            @Override
            public void onSuccess(int code, String json) {
                // Idle is restored before the save, so a later message 0 may start the next
                // waiting task while this file downloads.
                idle = true;
                // A URL ending in m3u8 is saved as a "ts" download and any other as "mp4"; the
                // report field is 1 when playingType is 1 and 2 otherwise.
                if (url.endsWith("m3u8")) {//下载M3U8
                    DataPointReporter.reportYoutubeFull(down_movie.getMovie_id(), down_movie.title, "m3u8", "1",
                            "success", down_movie.playingType == 1 ? 1 : 2, 11, "", "", "",
                            "");
                    DownloadHelper.getInstance(AppContextHolder.getAppContext())
                            .saveMovieFile(AppContextHolder.getAppContext(), down_movie.fileName, down_movie.getMovie_id(),
                                    "ts", url);
                } else {
                    DataPointReporter.reportYoutubeFull(down_movie.getMovie_id(), down_movie.title, "mp4", "1",
                            "success", down_movie.playingType == 1 ? 1 : 2, 11, "", "", "",
                            "");
                    DownloadHelper.getInstance(AppContextHolder.getAppContext())
                            .saveMovieFile(AppContextHolder.getAppContext(), down_movie.fileName, down_movie.getMovie_id(),
                                    "mp4", url);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (down_movie.playingType == 4) {//webView解析地址
                    // A WebView address failed: order "1" continues with the direct-link route,
                    // while order "2" has nothing left.
                    if (playOrder[0].equals("1")) {
                        down_movie.playingType = 0;
                        resolvePlayUrl(down_movie);
                    } else if (playOrder[0].equals("2")) {
                        onDownloadError(down_movie, message);
                    }
                } else if (down_movie.playingType == 3) {//Jsoup解析
                    // An address from the Jsoup and cloud route failed: order "2" still has
                    // WebView to try, while order "1" has reached its end.
                    if (playOrder[0].equals("2")) {
                        down_movie.playingType = 0;
                        parseWithWebView(down_movie);
                    } else if (playOrder[0].equals("1")) {
                        onDownloadError(down_movie, message);
                    }
                } else {
                    // Direct or decoded links get one try of the second stored link;
                    // isPlayNowUrlType 2 marks it used, so a second failure skips this branch.
                    if (down_movie.isPlayNowUrlType == 1) {//直连的第二个参数360p的值，尝试下载
                        down_movie.isPlayNowUrlType = 2;
                        startDownloadFromUrl(down_movie.isPlayv_360p, down_movie);
                    } else {
                        // Under order "2" a failed link route goes on to WebView, which sets
                        // playingType 4.
                        if (playOrder[0].equals("2")) {
                            down_movie.playingType = 0;
                            parseWithWebView(down_movie);
                        } else if (playOrder[0].equals("1")) {
                            // Order "1" trace: WebView (4) fails, both direct links (1) fail,
                            // resolvePlayUrl with 1 runs API parsing (2), its two decoded links
                            // fail, and playingType 2 then ends the task here.
                            if (down_movie.playingType != 2) {
                                resolvePlayUrl(down_movie);
                            } else {
                                onDownloadError(down_movie, message);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns group 1 of the last match in str, or an empty string when the pattern is null, empty
     * or finds nothing; the pattern needs at least one capturing group since group 1 is read on
     * each match.
     */
    public String extractByRegex(String pattern, String str) {
        String src = "";
        if (pattern != null && !pattern.isEmpty()) {
            Matcher m = Pattern.compile(pattern).matcher(str);
            while (m.find()) {
                src = m.toMatchResult().group(1);
                System.out.println();
            }
        }
        return src;
    }

    /**
     * Restores idle, reports the reason with the current playingType, marks the first stored row
     * with the same movie id as failed (type 5) with that reason, then refreshes the queue and
     * announces the change; it is called from both the UI thread and worker threads.
     */
    final void onDownloadError(wwbtech_DownMovieBean downtask, String error_Analytical_Info) {
        idle = true;
        //只更改被处理的任务状态
        DataPointReporter.reportYoutubeFull(downtask.getMovie_id(), downtask.title, "mp4", "1",
                error_Analytical_Info, downtask.playingType, 11, "", "", "",
                "");
        // The row is looked up again rather than saving downtask, so only the type and reason of
        // the stored row change.
        LiteOrm database = DatabaseProvider.getDatabase();
        List<wwbtech_DownMovieBean> datas = database.query(wwbtech_DownMovieBean.class);
        for (int i = 0; i < datas.size(); i++) {
            wwbtech_DownMovieBean curr = datas.get(i);
            if (curr == null) continue;
            if (curr.getMovie_id() == null) continue;
            if (curr.getMovie_id().equals(downtask.getMovie_id())) {
                curr.type = 5;//出错
                curr.error_Analytical_Info = error_Analytical_Info;
                database.update(curr, ConflictAlgorithm.Replace);
                break;
            }
        }

        // Refreshes retryCount and queues message 0, so the next waiting task can start after a
        // failure.
        notifyDownloadChanged();

        postUpdate(downtask.getMovie_id());
    }


    /**
     * Sends the fetched page HTML to the parsing service, stores both returned links on the task
     * and starts with the 720p one.
     */
    final void parseCloudUrl(String body_html, wwbtech_DownMovieBean downtask) {
        MusicApi.getMsrcLink(body_html, new ResultCallback() {
            @Override
            public void onSuccess(int code, String json) {
                // A response that parses to null fails the task with "src_bean=null".
                wwbtech_MovieCloudParsingBean src_bean = JsonUtil.fromJson(json, wwbtech_MovieCloudParsingBean.class);
                if (src_bean != null) {
                    wwbtech_MovieCloudParsingBean.MovieCloudParsingBean1 data = src_bean.data;
                    String v_360p = data.v_360p;
                    String v_720p = data.v_720p;
                    downtask.isPlayv_720p = v_720p;
                    downtask.isPlayv_360p = v_360p;
                    downtask.isPlayNowUrlType = 1;
                    startDownloadFromUrl(v_720p, downtask);
                } else {
                    onDownloadError(downtask, "src_bean=null");
                }
                System.out.println();
            }

            @Override
            public void onFailure(int code, String message) {
                onDownloadError(downtask, message);
                System.out.println();
            }
        });
    }

    /**
     * 使用Jsoup解析
     */
    private void parseWithJsoup(wwbtech_MovieDetailBean chooseMoviesDetail, wwbtech_DownMovieBean down_movie) {
        // playingType 3 marks this route, so a failed fetch of the address found by the later
        // cloud parse takes the playingType 3 branch of startDownloadFromUrl.
        down_movie.playingType = 3;
        ThreadUtil.runInBackground(new DetailFetchTask(this, chooseMoviesDetail, down_movie));
    }


    /**
     * 删除下载任务
     */
    public void deleteDownload(FileMovieInfo videoBean) {
        // Deletes every stored download row with the given movie id; this method changes only
        // rows.
        DataBase db = DatabaseProvider.getDatabase();
        List<wwbtech_DownMovieBean> data = db.query(
                QueryBuilder.create(wwbtech_DownMovieBean.class)
                        .whereIn("movie_id", videoBean.movieId));

        db.delete(data);
    }

    // ================================删除记录=====================================================
    public void deleteHistory(List<wwbtech_MovieHistoryBean> deleteAllMessage) {
        DatabaseProvider.getDatabase().delete(deleteAllMessage);
    }

    /**
     * Adds the movie when no row has its id, otherwise deletes the first matching row. Adding
     * inserts all stored favorites again with the new one first, replacing on conflict, and shows
     * toast text 68.
     */
    public void toggleFavorite(wwbtech_MovieFavoriteBean movie) {
        DataBase db = DatabaseProvider.getDatabase();
        System.out.println();
        if (!isFavorite(movie.movieId)) {
            movie.savedate = new Date();
            List<wwbtech_MovieFavoriteBean> data = db.query(wwbtech_MovieFavoriteBean.class);
            // An empty query result is swapped for a new list before the add.
            if(data.isEmpty()){
                data = new ArrayList<>();
            }
            data.add(0, movie);
            db.insert(data, ConflictAlgorithm.Replace);
            ToastHelper.show(LanguageManager.getInstance().getStringById(68));
        } else {
            List<wwbtech_MovieFavoriteBean> favorite = db.query(
                    QueryBuilder.create(wwbtech_MovieFavoriteBean.class).whereIn("movie_id", movie.movieId));
            db.delete(favorite.get(0));
        }
    }

    public void saveHistory(wwbtech_MovieHistoryBean movie) {
        DataBase db = DatabaseProvider.getDatabase();
        movie.savedate = new Date();
        wwbtech_MovieHistoryBean history_old = getHistoryById(movie.movieId);
        // A new entry with progress 0 keeps the stored progress, e.g. an old row at 5400 and a new
        // one at 0 save 5400.
        if (history_old != null && movie.playProgress == 0) {
            movie.playProgress = history_old.playProgress;
        }
        if (history_old != null) {
            // The earlier row goes, or its copy in the list below would replace the new entry.
            db.delete(history_old);
        }
        List<wwbtech_MovieHistoryBean> data = getHistory();
        // The list is held at 1000: with 1000 or more rows the last is dropped before the new
        // entry goes first, so 1000 stays 1000 in the inserted list.
        if (data.size() >= 1000) {
            data.remove(data.size() - 1);
            data.add(0, movie);
        } else {
            data.add(0, movie);
        }

        db.insert(data, ConflictAlgorithm.Replace);
    }

    /**
     * Works like toggleFavorite and also schedules a notification keyed by removeExtension of the
     * movie id when adding.
     */
    public void toggleSubscribe(wwbtech_MovieSubscribeBean movie) {
        DataBase db = DatabaseProvider.getDatabase();
        System.out.println();
        if (!isSubscribed(movie.movieId)) {
            movie.savedate = new Date();
            List<wwbtech_MovieSubscribeBean> data = db.query(wwbtech_MovieSubscribeBean.class);
            if(data.isEmpty()){
                data = new ArrayList<>();
            }
            data.add(0, movie);

            db.insert(data, ConflictAlgorithm.Replace);
            ToastHelper.show(LanguageManager.getInstance().getStringById(68));
            //关注
            NotificationChecker.scheduleNotification(TvDownloadManager.getInstance().removeExtension(movie.movieId));
        } else {
            // Cancellation uses the same transformed id as scheduling, and happens before the row
            // is deleted.
            NotificationChecker.cancelNotification(TvDownloadManager.getInstance().removeExtension(movie.movieId));
            List<wwbtech_MovieSubscribeBean> favorite = db.query(
                    QueryBuilder.create(wwbtech_MovieSubscribeBean.class).whereIn("movie_id", movie.movieId));
            db.delete(favorite.get(0));
            //取消关注
        }
    }

    public void toggleTrailer(wwbtech_MovieTrailerBean movie) {
        DataBase db = DatabaseProvider.getDatabase();
        System.out.println();
        if (!hasTrailer(movie.movieId)) {
            movie.savedate = new Date();
            List<wwbtech_MovieTrailerBean> data = db.query(wwbtech_MovieTrailerBean.class);
            if(data.isEmpty()){
                data = new ArrayList<>();
            }
            data.add(0, movie);
            db.insert(data, ConflictAlgorithm.Replace);
            ToastHelper.show(LanguageManager.getInstance().getStringById(68));
        } else {
            List<wwbtech_MovieTrailerBean> favorite = db.query(
                    QueryBuilder.create(wwbtech_MovieTrailerBean.class).whereIn("movie_id", movie.movieId));
            db.delete(favorite.get(0));
        }
    }

    // ================================各种判断=====================================================
    public boolean isFavorite(String id) {
        List<wwbtech_MovieFavoriteBean> favorites = DatabaseProvider.getDatabase().query(
                QueryBuilder.create(wwbtech_MovieFavoriteBean.class).whereIn("movie_id", id));
        // True when at least one row has the id; isSubscribed and hasTrailer apply the same rule
        // to their own tables.
        return favorites != null && favorites.size() > 0;
    }

    public boolean isSubscribed(String id) {
        List<wwbtech_MovieSubscribeBean> favorites = DatabaseProvider.getDatabase().query(
                QueryBuilder.create(wwbtech_MovieSubscribeBean.class).whereIn("movie_id", id));
        return favorites != null && favorites.size() > 0;
    }

    public boolean hasTrailer(String id) {
        List<wwbtech_MovieTrailerBean> favorites = DatabaseProvider.getDatabase().query(
                QueryBuilder.create(wwbtech_MovieTrailerBean.class).whereIn("movie_id", id));
        return favorites != null && favorites.size() > 0;
    }

    // ================================查询搜索历史=====================================================
    public List<wwbtech_SearchMovieHistory> getSearchHistory() {
        List<wwbtech_SearchMovieHistory> SearchHistory = DatabaseProvider.getDatabase().query(wwbtech_SearchMovieHistory.class);
        return SearchHistory;
    }

    // ================================查询下载中的Movie=====================================================
    public List<wwbtech_DownMovieBean> getDownMovieList() {
        List<wwbtech_DownMovieBean> downmovies = DatabaseProvider.getDatabase().query(wwbtech_DownMovieBean.class);
        return downmovies;
    }

    public ArrayList<wwbtech_MovieFavoriteBean> getFavorites() {
        ArrayList<wwbtech_MovieFavoriteBean> favorites = DatabaseProvider.getDatabase().query(wwbtech_MovieFavoriteBean.class);
        return favorites;
    }

    public ArrayList<wwbtech_MovieTrailerBean> getTrailers() {
        ArrayList<wwbtech_MovieTrailerBean> data = DatabaseProvider.getDatabase().query(wwbtech_MovieTrailerBean.class);
        return data;
    }

    public ArrayList<wwbtech_MovieHistoryBean> getHistory() {
        ArrayList<wwbtech_MovieHistoryBean> PlayHistory = DatabaseProvider.getDatabase().query(wwbtech_MovieHistoryBean.class);
        return PlayHistory;
    }

    public ArrayList<wwbtech_MovieSubscribeBean> getSubscribes() {
        ArrayList<wwbtech_MovieSubscribeBean> subscribes = DatabaseProvider.getDatabase().query(wwbtech_MovieSubscribeBean.class);
        return subscribes;
    }

    public int getTotalCount() {
        DataBase db = DatabaseProvider.getDatabase();
        List<wwbtech_MovieFavoriteBean> favorites = db.query(wwbtech_MovieFavoriteBean.class);
        List<wwbtech_DownMovieBean> downloads = db.query(wwbtech_DownMovieBean.class);
        List<wwbtech_MovieTrailerBean> trailers = db.query(wwbtech_MovieTrailerBean.class);
        List<wwbtech_MovieSubscribeBean> subscribes = db.query(wwbtech_MovieSubscribeBean.class);
        // Counts favorites, downloads, trailers and subscriptions; history and search rows are not
        // included.
        int total = favorites.size() + downloads.size() + trailers.size() + subscribes.size();
        return total;
    }

    /**
     * 根据movie_id查询下载任务
     */
    public wwbtech_DownMovieBean getDownMovieById(String id) {
        ArrayList<wwbtech_DownMovieBean> filetree = DatabaseProvider.getDatabase()
                .query(QueryBuilder.create(wwbtech_DownMovieBean.class).whereIn("movie_id", id));
        if (filetree != null && filetree.size() > 0) {
            return filetree.get(0);
        }
        return null;
    }

    public wwbtech_MovieHistoryBean getHistoryById(String id) {
        ArrayList<wwbtech_MovieHistoryBean> filetree = DatabaseProvider.getDatabase()
                .query(QueryBuilder.create(wwbtech_MovieHistoryBean.class).whereIn("movie_id", id));
        if (filetree != null && filetree.size() > 0) {
            return filetree.get(0);
        }
        return null;
    }

    public boolean hasActiveDownloads() {
        List<wwbtech_DownMovieBean> movies = DatabaseProvider.getDatabase().query(wwbtech_DownMovieBean.class);
        if (movies != null && movies.size() > 0) {
            for (int i = 0; i < movies.size(); i++) {
                wwbtech_DownMovieBean movie = movies.get(i);
                // Returns true as soon as any row has type 3, and false for an empty table or when
                // none does.
                if (movie.type == 3) {
                    if (movie.type != 6) return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }


    public boolean hasAnyDownload() {
        List<wwbtech_DownMovieBean> movies = database.query(wwbtech_DownMovieBean.class);
        if (movies != null && movies.size() > 0) {
            for (int i = 0; i < movies.size(); i++) {
                wwbtech_DownMovieBean movie = movies.get(i);
                // Any row whose type is not 6 counts; rows added by addDownloadIfNew get type 6
                // and are ignored here until their type changes.
                if (movie.type != 6) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    public boolean addDownloadIfNew(wwbtech_DownMovieBean bean, Context mContext) {
        if (bean == null) {
            return false;
        }

        // Rejects a null bean and a null or empty movie id; returns true only when it inserts.
        if (bean.getMovie_id() == null || bean.getMovie_id().length() < 1) {
            return false;
        }

        // 移除可能导致文件名无效的特殊字符
        String regEx = "[\\\\/:\\*\\?\\\"\\$<>\\|\\#\\%]";
        // The pattern removes backslash, slash, colon, asterisk, question mark, double quote,
        // dollar, angle brackets, bar, hash and percent, e.g. "A/B: C?" becomes "AB C".
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(bean.getTitle());
        bean.setTitle(m.replaceAll(""));

        Pattern p1 = Pattern.compile(regEx);
        Matcher m1 = p1.matcher(bean.getFileName());
        bean.setFileName(m1.replaceAll(""));

        List<wwbtech_DownMovieBean> datas = database.query(
                QueryBuilder.create(wwbtech_DownMovieBean.class).whereIn("movie_id", bean.getMovie_id()));

        // Any stored row with the same movie id, in any state, blocks the insert.
        if (datas != null && datas.size() > 0) {
            return false;

        } else {
            // Type 6 keeps the row out of the waiting queue, which only starts type 1 rows.
            bean.type = 6;
            database.insert(bean, ConflictAlgorithm.Replace);
            return true;
        }
    }

    // ================================添加下载任务=====================================================
    public void addDownloads(List<wwbtech_DownMovieBean> beanList, Context mContext) {
        // Splits the batch into new beans inserted as waiting (type 1) and stored type 0 rows
        // updated to waiting; stored rows in other states are left alone. Both writes run on
        // background threads, each followed by a queue refresh.
        if (beanList == null || beanList.size() < 1) {
            return;//没有任务不需要去执行下载
        }

        final List<wwbtech_DownMovieBean> toInsert = new ArrayList<>();
        final List<wwbtech_DownMovieBean> toUpdate = new ArrayList<>();
        int newItemCount = 0;
        final LiteOrm db = DatabaseProvider.getDatabase();

        List<wwbtech_DownMovieBean> dataList = db.query(wwbtech_DownMovieBean.class);

        if (dataList != null && dataList.size() > 0) {
            // 过滤已存在的
            for (int i = 0; i < beanList.size(); i++) {
                wwbtech_DownMovieBean bean = beanList.get(i);
                // The flag stays true while no stored row matches, marking the bean as new.
                boolean isAlreadyExit = true;
                for (int k = 0; k < dataList.size(); k++) {
                    wwbtech_DownMovieBean data = dataList.get(k);
                    if (bean == null || bean.getMovie_id() == null) continue;
                    if (data == null || data.getMovie_id() == null) continue;
                    if (data.getMovie_id().equals(bean.getMovie_id())) {
                        isAlreadyExit = false;

                        // Only type 0 rows are queued again; a match in any other state still
                        // counts as existing.
                        if (data.type == 0) {
                            data.type = 1;
                            toUpdate.add(data);
                        }
                    }
                }

                if (isAlreadyExit) {
                    newItemCount += 1;
                    bean.type = 1;
                    toInsert.add(bean);
                }
            }
        } else {
            // 全部加入
            for (int i = 0; i < beanList.size(); i++) {
                wwbtech_DownMovieBean bean = beanList.get(i);
                bean.type = 1;
                toInsert.add(bean);
            }
            newItemCount = toInsert.size();
        }

        // The toast below does not wait for these background writes.
        if (toInsert.size() > 0) {
            ThreadUtil.runInBackground(new Runnable() {
                @Override
                public void run() {
                    db.insert(toInsert);
                    RxBus.getInstance().post("DOWN_POINT");
                    notifyDownloadChanged();
                }
            });
        }

        if (toUpdate.size() > 0) {
            ThreadUtil.runInBackground(new Runnable() {
                @Override
                public void run() {
                    db.update(toUpdate);
                    RxBus.getInstance().post("DOWN_POINT");
                    notifyDownloadChanged();
                }
            });
        }

        int finalNewItemCount = newItemCount;

        // Toast text 323 gets the new count and the rest, e.g. 5 beans with 2 new give 2 and 3.
        String message = StringFormatter.format(
                LanguageManager.getInstance().getStringById(323),
                finalNewItemCount, (beanList.size() - finalNewItemCount));

        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(AppContextHolder.getAppContext(), message);
            }
        });
    }


    public boolean deleteSearchHistory(wwbtech_SearchMovieHistory info) {
        return DatabaseProvider.getDatabase().delete(info) > 0;
    }

    // ================================添加搜索记录=====================================================
    public boolean addSearchHistory(String obj) {
        wwbtech_SearchMovieHistory info = new wwbtech_SearchMovieHistory();
        info.setText(obj);
        return DatabaseProvider.getDatabase().insert(info, ConflictAlgorithm.Replace) > 0;
    }

    // ================================清除搜索历史记录=============================================
    public boolean clearSearchHistory() {
        return DatabaseProvider.getDatabase().deleteAll(wwbtech_SearchMovieHistory.class) > 0;
    }

    // ================================添加下载任务=====================================================
    public boolean addDownload(wwbtech_DownMovieBean bean, Context mContext) {

        // Unlike addDownloadIfNew, a match needs both the movie id and videofrom.
        if (bean == null || bean.getMovie_id() == null || bean.getMovie_id().length() < 1) {
            return false;//没有任务不需要去执行下载
        }

        String regEx = "[\\\\/:\\*\\?\\\"\\$<>\\|\\#\\%]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(bean.getTitle());
        bean.setTitle(m.replaceAll(""));

        Pattern p1 = Pattern.compile(regEx);
        Matcher m1 = p1.matcher(bean.getFileName());
        bean.setFileName(m1.replaceAll(""));

        DataPointReporter.reportYoutubeFull(bean.getMovie_id(), bean.title, "mp4", "1",
                "addMData", 0, 11, "", "", "", "");

        List<wwbtech_DownMovieBean> datas = database.query(wwbtech_DownMovieBean.class);

        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                wwbtech_DownMovieBean data = datas.get(i);
                if (data == null || data.getMovie_id() == null)
                    continue;
                if (data.getMovie_id().equals(bean.getMovie_id()) && data.videofrom == bean.videofrom) {
                    // A matching type 0 row is queued again with toast 126 and returns true; a
                    // match in any other state shows toast 70 and returns false.
                    if (data.type == 0) {
                        data.type = 1;
                        database.update(data, ConflictAlgorithm.Replace);
                        ToastUtils.showToast(AppContextHolder.getAppContext(), LanguageManager.getInstance().getStringById(126));

                        RxBus.getInstance().post("DOWN_POINT");

                        return true;
                    } else {
                        ToastUtils.showToast(AppContextHolder.getAppContext(), LanguageManager.getInstance().getStringById(70));
                        return false;
                    }
                }
            }
        }

        // Without a match the bean is inserted as waiting, the queue is refreshed so it may start,
        // and the red-dot flag is set.
        bean.type = 1;
        database.insert(bean, ConflictAlgorithm.Replace);
        ToastUtils.showToast(AppContextHolder.getAppContext(), LanguageManager.getInstance().getStringById(126));

        notifyDownloadChanged();

        PrefUtil.putBoolean(mContext, "TV_DOWN_SAVE_RED_DOT", true);

        RxBus.getInstance().post("DOWN_POINT");

        return true;
    }

    // ================================重置下载次数=====================
    public void refreshDownloadState() {
        // Resets retryCount only when no row is downloading (type 2) and no row outside type 6 has
        // downStatus 2, or when the query returns null.
        List<wwbtech_DownMovieBean> movies = database.query(wwbtech_DownMovieBean.class);

        if (movies != null) {
            boolean isDownloading = false;
            boolean shouldWait = false;
            for (int i = 0; i < movies.size(); i++) {
                wwbtech_DownMovieBean movie = movies.get(i);
                if (movie.type == 2) {//下载中
                    isDownloading = true;
                    break;
                }
            }

            for (int j = 0; j < movies.size(); j++) {
                wwbtech_DownMovieBean movie = movies.get(j);
                if (movie.downStatus == 2 && movie.type != 6) {
                    shouldWait = true;
                    break;
                }
            }

            // Example: one row still at type 2 keeps retryCount at 2, so message 0 cannot start
            // another task until that row changes.
            if (!isDownloading && !shouldWait && retryCount != initialValue) {
                retryCount = initialValue;//重置一次下载次数
            }
        } else {
            retryCount = initialValue;//重置一次下载次数
        }
    }

    // ================================重置下载中状态的任务=====================
    public void resetDownloadingToWaiting() {
        // Turns every downloading (type 2) row back to waiting.
        DataBase db = DatabaseProvider.getDatabase();

        List<wwbtech_DownMovieBean> entityList = db.query(wwbtech_DownMovieBean.class);

        for (int i = 0; i < entityList.size(); i++) {
            wwbtech_DownMovieBean bean = entityList.get(i);
            if (bean.type == 2) {//下载中，等待
                bean.type = 1;
            }
        }

        // Writes back the whole list, changed or not, in one update.
        db.update(entityList, ConflictAlgorithm.Replace);
    }

    public void startTasks() {
        notifyDownloadChanged();
    }

    // ================================刷新状态并尝试开始下一个任务==============
    public void notifyDownloadChanged() {
        // refreshDownloadState runs first so the message 0 handler sees an up-to-date retryCount.
        refreshDownloadState();
        Message msg = new Message();
        msg.what = 0;
        handler.sendMessage(msg);
    }

    // ================================在各个状态中，执行相应的操作========================
    public void addTask(wwbtech_DownMovieBean downtask) {
        // Saves the task as waiting, then message 2 starts it through startDownload without the
        // idle and retryCount gate.
        downtask.type = 1;//设置为等待中
        DatabaseProvider.getDatabase().update(downtask, ConflictAlgorithm.Replace);
        Message message = new Message();
        message.what = 2;
        message.obj = downtask;
        handler.sendMessage(message);
    }

    //更新所有数据的下载状态
    public void updateAllStatus(int status) {
        // Applies a status code to all rows, with 300 handled apart: waiting rows (type 1) become
        // type 7 under 300, and any other status turns type 7 back to 1.
        List<wwbtech_DownMovieBean> downList = DatabaseProvider.getDatabase().query(wwbtech_DownMovieBean.class);
        if (downList == null || downList.size() <= 0) {
            return;
        }

        for (int i = 0; i < downList.size(); i++) {
            wwbtech_DownMovieBean downBean = downList.get(i);

            // Rows with downStatus 8, and below those of type 6 or 2, are skipped; type 5 rows
            // stay unchanged.
            if (downBean.getDownStatus() == 8) {
                continue;
            }

            if (downBean.type == 6 || downBean.type == 2) {
                continue;
            } else if (downBean.type == 1 || downBean.type == 7 || downBean.type == 5) {
                if (downBean.type == 1) {
                    if (300 == status) {
                        downBean.type = 7;
                        DatabaseProvider.getDatabase().update(downBean, ConflictAlgorithm.Replace);
                    }
                } else if (downBean.type == 7) {
                    if (300 != status) {
                        downBean.type = 1;
                        DatabaseProvider.getDatabase().update(downBean, ConflictAlgorithm.Replace);
                    }
                }
            } else {
                // Remaining types become 3 and take the status, but a non-300 status does not
                // overwrite downStatus 2; e.g. downStatus 2 with status 100 stays 2, and with 300
                // becomes 300.
                downBean.setType(3);

                if (300 == status) {
                    downBean.setDownStatus(status);
                } else {
                    if (downBean.getDownStatus() != 2) {
                        downBean.setDownStatus(status);
                    }
                }
            }
        }

        LiteOrm db = DatabaseProvider.getDatabase();
        // This writes every row, including those already saved one by one above and those skipped.
        db.update(downList);
    }

    // ================================数据库保存最新的下载状态========================
    public void updateDownloadStatus(FileMovieInfo fileinfo) {

        DataBase db = DatabaseProvider.getDatabase();

        // videoFrom 0 selects the movie table by movie_id; any other value selects the TV table by
        // tv_id and also copies the name as title. Only the first matching row changes, and a null
        // or empty URL keeps the stored one.
        if (fileinfo.videoFrom == 0) {
            List<wwbtech_DownMovieBean> datas = db.query(
                    QueryBuilder.create(wwbtech_DownMovieBean.class).whereIn("movie_id", fileinfo.movieId));
            if (datas != null && datas.size() > 0) {
                wwbtech_DownMovieBean data = datas.get(0);
                data.downStatus = fileinfo.status;
                String url = fileinfo.url;
                if (url != null && !url.isEmpty()) {
                    data.downUrl = fileinfo.url;
                }
                db.update(data, ConflictAlgorithm.Replace);
            }
        } else {
            List<wwbtech_DownMovieTVBean> datas = db.query(
                    QueryBuilder.create(wwbtech_DownMovieTVBean.class).whereIn("tv_id", fileinfo.movieId));
            if (datas != null && datas.size() > 0) {
                wwbtech_DownMovieTVBean data = datas.get(0);
                data.downStatus = fileinfo.status;
                data.setTitle(fileinfo.name);
                String url = fileinfo.url;
                if (url != null && !url.isEmpty()) {
                    data.downUrl = fileinfo.url;
                }
                db.update(data, ConflictAlgorithm.Replace);
            }
        }


    }

    /**
     * Same lookup and URL rule as updateDownloadStatus, also storing the error text on the row.
     */
    public void updateDownloadError(FileMovieInfo fileinfo, String error_Analytical_Info) {
        DataBase db = DatabaseProvider.getDatabase();
        if (fileinfo.videoFrom == 0) {
            List<wwbtech_DownMovieBean> datas = db.query(
                    QueryBuilder.create(wwbtech_DownMovieBean.class).whereIn("movie_id", fileinfo.movieId));
            if (datas != null && datas.size() > 0) {
                wwbtech_DownMovieBean data = datas.get(0);
                data.downStatus = fileinfo.status;
                data.error_Analytical_Info = error_Analytical_Info;
                String url = fileinfo.url;
                if (url != null && !url.isEmpty()) {
                    data.downUrl = fileinfo.url;
                }
                db.update(data, ConflictAlgorithm.Replace);
            }
        } else {
            List<wwbtech_DownMovieTVBean> datas = db.query(
                    QueryBuilder.create(wwbtech_DownMovieTVBean.class).whereIn("tv_id", fileinfo.movieId));
            if (datas != null && datas.size() > 0) {
                wwbtech_DownMovieTVBean data = datas.get(0);
                data.downStatus = fileinfo.status;
                data.error_Analytical_Info = error_Analytical_Info;
                data.setTitle(fileinfo.name);
                String url = fileinfo.url;
                if (url != null && !url.isEmpty()) {
                    data.downUrl = fileinfo.url;
                }
                db.update(data, ConflictAlgorithm.Replace);
            }
        }
    }
}
