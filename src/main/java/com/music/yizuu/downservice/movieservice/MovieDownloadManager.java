/*
 * Queues movie download requests and finds a playable link for each one before handing it to
 * DownloadMovieFileService. enqueue posts a message to the handler, which pops the queue head only
 * while the ready flag is set. startDownload clears ready and tests the bean's current downUrl. If
 * that test fails, fetchDetail loads the movie detail and, guided by the config typeFlags, tries a
 * web resolver, the detail's direct links, a scraped page read with regexes and Base64 decoding,
 * and then a cloud parsing request. Each success and each fallback ends in startTask, which sets
 * ready again, sends the bean's info to the service and posts the next queue message.
 */
package com.music.yizuu.downservice.movieservice;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebView;

import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import com.music.yizuu.data.bean.ResponseBean;
import com.music.yizuu.data.bean.wwbtech_DownMovieBean;
import com.music.yizuu.data.bean.wwbtech_MovieCloudParsingBean;
import com.music.yizuu.data.bean.wwbtech_MovieDetailBean;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.YoutubeDownloadManager;
import app.build.core.common.ad.config.AdConfig2;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;

import org.jsoup.Jsoup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MovieDownloadManager {

    /**
     * Captured once, when the singleton is built. It is used for the WebView and for the service
     * intents.
     */
    private Context context = AppContextHolder.getContext();
    private static MovieDownloadManager instance;
    /**
     * Set from the comma-split config flags in fetchDetail before the web resolver runs. The
     * resolver's onFailed reads the first entry again to choose the next step.
     */
    private String[] typeFlags;

    /**
     * Only an rq of exactly "POST" sends the params, with a 10 second timeout. Any other value
     * sends a GET with a 10 minute timeout (10 * 60 * 1000 = 600000 ms). maxBodySize(0) removes
     * Jsoup's body size limit. Any exception, including one from a null rq, returns "", which
     * callers treat as a failure.
     */
    final String fetchHtml(String rq, String url, HashMap<String, String> params) {

        try {
            if (rq.equals("POST")) {
                return Jsoup.connect(url).data(params).maxBodySize(0).timeout(10 * 1000).post().html();
            }
            return Jsoup.connect(url).header("Accept-Encoding", "gzip, deflate")
                    .userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0")
                    .maxBodySize(0).timeout(10 * 60 * 1000).get().html();

        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Built with the no-arg constructor, so it is bound to the looper of the thread that first
     * calls getInstance. Queue pops run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // Only what 0 is handled. It pops the queue head and hands it to startDownload. If a
            // download is still running (ready is false), the bean stays queued until startTask
            // posts the next message.
            if (msg.what == 0) {
                if (ready && downQueue != null && downQueue.size() > 0) {
                    wwbtech_DownMovieBean temp = downQueue.get(0);
                    downQueue.remove(0);
                    startDownload(temp);
                }
            }
        }
    };
    /**
     * Pending beans in arrival order. enqueue uses the bean's equals to skip one that is already
     * waiting.
     */
    private List<wwbtech_DownMovieBean> downQueue = new ArrayList<>();
    /**
     * True while no bean is being resolved. startDownload clears it and startTask sets it again,
     * so only one bean moves through the pipeline at a time.
     */
    private boolean ready = true;

    /**
     * Example: a detail with only v_360p and mflx_fast set goes to chooseUrl, which picks v_360p,
     * because every resolution is tried before the vip links.
     */
    private void playFromMovieDetail(wwbtech_DownMovieBean bean) {
        if (movieDetail != null && movieDetail.data != null) {
            wwbtech_MovieDetailBean.MovieDetailBean1 data = movieDetail.data;
            String v_360p = data.v_360p;
            String v_720p = data.v_720p;
            String v_1080p = data.v_1080p;
            String vip_video = data.mflx_fast;
            String vip_flv_720p = data.mflx_vid;
            // When the detail carries no direct or vip link, the page is scraped instead
            // (fetchM123). If movieDetail or its data is null, the bean goes to fallbackToNext.
            if (TextUtils.isEmpty(v_360p) && TextUtils.isEmpty(v_720p)
                    && TextUtils.isEmpty(v_1080p)
                    && TextUtils.isEmpty(vip_video)
                    && TextUtils.isEmpty(vip_flv_720p)) {
                bean.playingType = 2;
                fetchM123(movieDetail, bean);
            } else {
                bean.playingType = 1;
                chooseUrl(bean, v_720p, v_360p, v_1080p, "", "", "", vip_video, vip_flv_720p);
            }
        } else {
            fallbackToNext(bean, "");
        }

    }

    /**
     * Builds a new WebView on each call and lets WebMovieResolver find a stream from the detail's
     * mflx_rq, mflx_url and source. A url it finds is used as is, with playingType 4. On failure,
     * flag "1" resets playingType to 0 and tries the detail links, while flag "2" moves on through
     * fallbackToNext.
     */
    private void loadWebPlayUrl(wwbtech_DownMovieBean bean) {
        if (movieDetail == null || movieDetail.data == null) {
            fallbackToNext(bean, "");
            return;
        }
        WebView webview = new WebView(context);
        WebMovieResolver.getInstance().start(webview, bean.getMovie_id(), movieDetail.data.mflx_rq, movieDetail.data.mflx_url, movieDetail.data.source, new WebMovieResolver.WebMovieResolverCallback() {
            @Override
            public void onSourceFound(String videoUrl, int timeSecond) {
                bean.playingType = 4;
                bean.downUrl = (videoUrl);
                startTask(bean);
            }

            @Override
            public void onFailed(String message) {
                if (typeFlags[0].equals("1")) {
                    bean.playingType = 0;
                    playFromMovieDetail(bean);
                } else if (typeFlags[0].equals("2")) {
                    fallbackToNext(bean, message);
                }
            }
        });
    }

    /**
     * Sets ready before posting the next queue message, so the handler can pop the following bean.
     * toFileInfo copies downStatus into the service info, and this line then overrides it with
     * 300.
     */
    final void startTask(wwbtech_DownMovieBean bean) {
        ready = true;
        FileMovieInfo fileMovieInfo = toFileInfo(bean);
        fileMovieInfo.status = 300;
        sendServiceIntent("STOP_OR_START", fileMovieInfo);
        Message msg = new Message();
        msg.what = 0;
        handler.sendMessage(msg);
    }

    // Picks the first non-empty url: 1080p, 720p, 360p (each before its backup), then the vip links
    final void chooseUrl(wwbtech_DownMovieBean bean, String url_720p, String url_360p, String url_1080p, String url_720p_b, String url_360p_b, String url_1080p_b, String url_vip_video, String url_vip_flv_720p) {

        // The parameter order is 720p, 360p, 1080p, but 1080p is tried first. Null links count
        // as empty. If every link is empty, nothing is started.
        if (!TextUtils.isEmpty(url_1080p)) {
            applyDownUrl(bean, url_1080p);
        } else if (!TextUtils.isEmpty(url_1080p_b)) {
            applyDownUrl(bean, url_1080p_b);
        } else if (!TextUtils.isEmpty(url_720p)) {
            applyDownUrl(bean, url_720p);
        } else if (!TextUtils.isEmpty(url_720p_b)) {
            applyDownUrl(bean, url_720p_b);
        } else if (!TextUtils.isEmpty(url_360p)) {
            applyDownUrl(bean, url_360p);
        } else if (!TextUtils.isEmpty(url_360p_b)) {
            applyDownUrl(bean, url_360p_b);
        } else if (!TextUtils.isEmpty(url_vip_video)) {
            applyDownUrl(bean, url_vip_video);
        } else if (!TextUtils.isEmpty(url_vip_flv_720p)) {
            applyDownUrl(bean, url_vip_flv_720p);
        }
    }

    private void applyDownUrl(wwbtech_DownMovieBean bean, String url) {
        bean.downUrl = (url);
        startTask(bean);
    }

    /**
     * On API 26 and later the service is started as a foreground service; earlier versions use
     * startService. Both intents carry the info in the "FileMovieInfo" extra.
     */
    private void sendServiceIntent(String ACTION, FileMovieInfo fileMovieInfo) {
        Intent intent = new Intent(context, DownloadMovieFileService.class);
        intent.putExtra("FileMovieInfo", fileMovieInfo);
        intent.setAction(ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * The message is not used. The bean goes to startTask with whatever downUrl it already holds.
     */
    final void fallbackToNext(wwbtech_DownMovieBean bean, String message) {
        startTask(bean);
    }

    /**
     * Sends the fetched html to the cloud parsing API. This reply includes backup links, so
     * chooseUrl gets six candidates, and isPlayNowUrlType is set to 1 only on this path. A null
     * parse result, or all six links empty, goes to fallbackToNext.
     */
    final void fetchCloudParsing(String html, wwbtech_DownMovieBean bean) {
        MusicApi.getMsrcLink(html, new ResultCallback() {
            @Override
            public void onFailure(int code, String e) {
                fallbackToNext(bean, e);
                System.out.println();
            }

            @Override
            public void onSuccess(int code, String response) {
                wwbtech_MovieCloudParsingBean parsingBean = JsonUtil.fromJson(response, wwbtech_MovieCloudParsingBean.class);
                if (parsingBean != null && parsingBean.data != null) {
                    wwbtech_MovieCloudParsingBean.MovieCloudParsingBean1 data = parsingBean.data;
                    String v_360p = data.v_360p;
                    String v_720p = data.v_720p;
                    String v_1080p = data.v_1080p;
                    String v_360p_b = data.v_360p_2;
                    String v_720p_b = data.v_720p_2;
                    String v_1080p_b = data.v_1080p_2;

                    if (TextUtils.isEmpty(v_360p) && TextUtils.isEmpty(v_720p)
                            && TextUtils.isEmpty(v_1080p)
                            && TextUtils.isEmpty(v_360p_b) && TextUtils.isEmpty(v_720p_b)
                            && TextUtils.isEmpty(v_1080p_b)) {
                        fallbackToNext(bean, "");
                    } else {
                        bean.isPlayNowUrlType = 1;
                        chooseUrl(bean, v_720p, v_360p, v_1080p, v_720p_b, v_360p_b, v_1080p_b, "", "");
                    }
                } else {
                    fallbackToNext(bean, "");
                }
                System.out.println();
            }
        });
    }

    /**
     * Used when fetchM123 throws. It fetches api_url again on a worker thread with no params, then
     * parses on the main thread. Empty html skips parsing and goes straight to startTask.
     */
    final void runFallback(wwbtech_MovieDetailBean movieDetail, wwbtech_DownMovieBean bean) {
        bean.playingType = 3;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String html = fetchHtml(movieDetail.data.rq, movieDetail.data.api_url, null);
                    if (TextUtils.isEmpty(html)) {
                        startTask(bean);
                    } else {
                        ThreadUtil.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                fetchCloudParsing(html, bean);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    fallbackToNext(bean, e.getMessage());
                }
            }
        });
    }

    /**
     * Copies the status, name, url, movie id and path into a new FileMovieInfo for the service
     * intent.
     */
    private FileMovieInfo toFileInfo(wwbtech_DownMovieBean bean) {
        FileMovieInfo fileInfo = new FileMovieInfo();
        fileInfo.status = bean.downStatus;
        fileInfo.name = bean.fileName;
        fileInfo.url = bean.downUrl;
        fileInfo.movieId = bean.getMovie_id();
        fileInfo.path = bean.path;
        return fileInfo;
    }

    /**
     * Creates the single shared instance on first use. The second null check inside the lock stops
     * two callers that race here from building two instances.
     */
    public static MovieDownloadManager getInstance() {

        if (instance == null) {
            synchronized (YoutubeDownloadManager.class) {
                if (instance == null) {
                    instance = new MovieDownloadManager();

                }
            }
        }
        return instance;
    }

    private void fetchDetail(wwbtech_DownMovieBean bean) {
        Log.d("movie_date_detail_url", "MovieUtils");
        // A failed request falls back. On success, the parsed detail replaces movieDetail, and the
        // later steps for this bean read it from there.
        MusicApi.getMDetail(bean.getMovie_id(), "AnalysisUtils_release", new ResultCallback() {
            @Override
            public void onFailure(int code, String e) {
                fallbackToNext(bean, e);
                System.out.println();
            }

            @Override
            public void onSuccess(int code, String response) {
                movieDetail = JsonUtil.fromJson(response, wwbtech_MovieDetailBean.class);

                ResponseBean.DataBean.MovieInfo movieInfo = AdConfig2.getInstance().getMovieInfo();
                if (movieInfo != null) {
                    String flag = movieInfo.typeFlags;
                    if (flag != null) {
                        typeFlags = flag.split(",");
                        if (typeFlags != null && typeFlags.length > 0) {
                            // The first typeFlags entry picks the path: "1" tries the web resolver
                            // first, "2" goes straight to the detail links. Any other value
                            // goes to fallbackToNext.
                            if (typeFlags[0].equals("1")) {
                                loadWebPlayUrl(bean);
                            } else if (typeFlags[0].equals("2")) {
                                playFromMovieDetail(bean);
                            } else {
                                fallbackToNext(bean, "");
                            }
                            return;

                        }
                    }
                }
                // No usable flags in the config: default to the web resolver
                typeFlags = new String[]{"1"};
                loadWebPlayUrl(bean);
            }
        });
    }

    /**
     * Shared between the async steps that resolve the current bean. Because ready lets only one
     * bean through at a time, each resolution reads its own detail.
     */
    private wwbtech_MovieDetailBean movieDetail;

    /**
     * Built-in patterns, used when the config supplies none. Each one lazily captures 30 to 1000
     * characters inside the quotes that follow a labelled "u" key, and fetchM123 Base64-decodes
     * that capture.
     */
    String regex_720p = "\"Picasaweb 720p\",\"u\":\"(.{30,1000}?)\"";
    String regex_720p_b = "\"Picasaweb 720p #2\",\"u\":\"(.{30,1000}?)\"";
    String regex_360p = "\"Picasaweb 360p\",\"u\":\"(.{30,1000}?)\"";
    String regex_360p_b = "\"Picasaweb 360p #2\",\"u\":\"(.{30,1000}?)\"";
    String regex_1080p = "\"Picasaweb 1080p\",\"u\":\"(.{30,1000}?)\"";
    String regex_1080p_b = "\"Picasaweb 1080p #2\",\"u\":\"(.{30,1000}?)\"";


    /**
     * Returns group 1 of the last match, because each find overwrites the previous value. It
     * returns "" when the regex is null or empty or nothing matches. Example: if the page matches
     * twice, first with "a..." and then with "b...", the result is "b...".
     */
    public String extractGroup(String regex, String matchString) {
        String group = "";
        if (regex == null || regex.isEmpty()) {
            return group;
        }
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(matchString);

        while (matcher.find()) {
            MatchResult result = matcher.toMatchResult();
            group = result.group(1);
            System.out.println();
        }
        return group;
    }

    /**
     * Posts m123_params to api_url on a worker thread. It scrapes six links, decodes them, then
     * chooses the next step on the main thread.
     */
    public void fetchM123(wwbtech_MovieDetailBean movieDetail, wwbtech_DownMovieBean bean) {
        bean.playingType = 2;
        HashMap<String, String> map = movieDetail.data.m123_params;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String html = fetchHtml(movieDetail.data.rq, movieDetail.data.api_url, map);
                    if (TextUtils.isEmpty(html)) {
                        fallbackToNext(bean, "");
                        return;
                    }
                    String url_720p, url_360p, url_1080p;
                    String url_720p_b, url_360p_b, url_1080p_b;
                    ResponseBean.DataBean.MovieInfo movieInfo = AdConfig2.getInstance().getMovieInfo();

                    // The config patterns are used for all six links unless the config is missing
                    // or both its 720p and 360p patterns are empty; in those cases the built-in
                    // patterns apply. An empty config pattern for any other quality just gives "".
                    if (movieInfo == null || (movieInfo.regex720p.isEmpty() && movieInfo.regex360p.isEmpty())) {
                        url_720p = extractGroup(regex_720p, html);
                        url_720p_b = extractGroup(regex_720p_b, html);

                        url_360p = extractGroup(regex_360p, html);
                        url_360p_b = extractGroup(regex_360p_b, html);

                        url_1080p = extractGroup(regex_1080p, html);
                        url_1080p_b = extractGroup(regex_1080p_b, html);
                    } else {
                        url_720p = extractGroup(movieInfo.regex720p, html);
                        url_720p_b = extractGroup(movieInfo.regex720pBackup, html);

                        url_360p = extractGroup(movieInfo.regex360p, html);
                        url_360p_b = extractGroup(movieInfo.regex360pBackup, html);

                        url_1080p = extractGroup(movieInfo.regex1080p, html);
                        url_1080p_b = extractGroup(movieInfo.regex1080pBackup, html);
                    }

                    // Decoding "" gives "", so a link that was not found stays empty. Malformed
                    // Base64 throws, and the catch below hands the bean to runFallback.
                    String decoded720p = new String(Base64.decode(url_720p.getBytes(), Base64.DEFAULT));
                    String decoded360p = new String(Base64.decode(url_360p.getBytes(), Base64.DEFAULT));
                    String decoded1080p = new String(Base64.decode(url_1080p.getBytes(), Base64.DEFAULT));

                    String decoded720pB = new String(Base64.decode(url_720p_b.getBytes(), Base64.DEFAULT));
                    String decoded360pB = new String(Base64.decode(url_360p_b.getBytes(), Base64.DEFAULT));
                    String decoded1080pB = new String(Base64.decode(url_1080p_b.getBytes(), Base64.DEFAULT));

                    ThreadUtil.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            // Only the three main links decide this branch. If 720p, 360p and
                            // 1080p are all empty, the html goes to cloud parsing even when
                            // backups were decoded. Example: if only the 360p #2 link is found,
                            // the bean goes to cloud parsing, not chooseUrl.
                            if (decoded720p.isEmpty() && decoded360p.isEmpty() && decoded1080p.isEmpty()) {
                                fetchCloudParsing(html, bean);
                            } else {
                                chooseUrl(bean, decoded720p, decoded360p, decoded1080p, decoded720pB, decoded360pB, decoded1080pB, "", "");
                            }

                        }
                    });

                    System.out.println();

                } catch (Exception e) {
                    runFallback(movieDetail, bean);
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Posts what 0 so the handler tries to pop the next bean. Nothing happens if a bean is still
     * in progress or the queue is empty.
     */
    public void notifyQueue() {
        Message msg = new Message();
        msg.what = 0;
        handler.sendMessage(msg);
    }

    /**
     * A bean is added only when the queue is empty or does not already contain it. The queue is
     * nudged either way, so a duplicate call still triggers a pop attempt.
     */
    public void enqueue(wwbtech_DownMovieBean bean) {
        if (downQueue != null && downQueue.size() > 0) {
            if (!downQueue.contains(bean)) {
                downQueue.add(bean);
            }
        } else {
            downQueue.add(bean);
        }
        notifyQueue();
    }

    /**
     * Tests the bean's current downUrl. A successful fetch keeps that url and passes the bean to
     * startTask, while a failure starts full resolution through fetchDetail. The ready check also
     * blocks direct calls made while another bean is in progress.
     */
    public void startDownload(wwbtech_DownMovieBean bean) {
        if (!ready)
            return;
        ready = false;
        MusicApi.fetchStringAsync(bean.downUrl, new ResultCallback() {
            @Override
            public void onFailure(int code, String e) {
                fetchDetail(bean);
            }

            @Override
            public void onSuccess(int code, String response) {
                startTask(bean);
            }
        });

    }
}
