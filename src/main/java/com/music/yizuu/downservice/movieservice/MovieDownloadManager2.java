/*
 * Resolves a working URL for a TV episode by probing candidate links with a request and falling
 * back through a chain of link sources. startDownload probes fileMovieInfo.url. When the probe
 * fails, it tries the 1080p, 720p and 360p links kept by chooseUrl, in that order. After those,
 * resolveSeries looks up the episode, and fetchSharedLink picks the next source from
 * downloadState: the service's own shared links (1), a page scraped by ApiFetchTask with regexes
 * and Base64 (2), or the cloud parser fed with that page's HTML (3). downloadState, urlType, the
 * kept links and retriesLeft live on the singleton, so every download that uses it shares them.
 */
package com.music.yizuu.downservice.movieservice;

import android.content.Context;
import android.util.Base64;

import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import app.build.core.common.ad.config.AdConfig2;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import app.billing.DatabaseProvider;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.music.yizuu.data.bean.ResponseBean;
import com.music.yizuu.data.bean.wwbtech_DownMovieTVBean;
import com.music.yizuu.data.bean.wwbtech_MovieCloudParsingBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesDetailBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesSharedLinkBean;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.YoutubeDownloadManager;

import org.jsoup.Jsoup;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MovieDownloadManager2 {
    private static MovieDownloadManager2 instance;
    private Context context = AppContextHolder.getContext();
    /**
     * Each pattern lazily captures 30 to 1000 characters of the quoted "u" value after a Picasaweb
     * quality label, and ApiFetchTask Base64-decodes the capture. These patterns are used when the
     * configured regexes are absent or all empty.
     */
    String picasa720Pattern = "\"Picasaweb 720p\",\"u\":\"(.{30,1000}?)\"";
    String picasa360Pattern = "\"Picasaweb 360p\",\"u\":\"(.{30,1000}?)\"";
    String picasa1080Pattern = "\"Picasaweb 1080p\",\"u\":\"(.{30,1000}?)\"";
    /**
     * Budget of IOException retries shared by every ApiFetchTask of the singleton; each failed
     * page fetch uses one.
     */
    int retriesLeft = 5;
    /**
     * Stage of the link chain: 0 means start or reset, 1 shared links chosen, 2 page scraping via
     * fetchApi, 3 cloud parsing. fetchSharedLink and startDownload branch on it to decide what to
     * try next.
     */
    private int downloadState;
    /**
     * Says which kept link fileMovieInfo.url holds: 3 is chooseUrl's first argument (1080p from
     * every caller), 1 the second (720p), 2 the third (360p), and 0 none. On failure startDownload
     * steps 3 to 1 to 2.
     */
    private int urlType;
    private String url1;
    private String url2;
    private String url0;

    /**
     * Marks the scraping stage before the request, so a later fetchSharedLink routes to
     * fetchApiPlain instead of scraping the same way again. The page request runs off the UI
     * thread.
     */
    final void fetchApi(wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 tVSeriesDetailBean2, FileMovieInfo fileMovieInfo, boolean playNow, DownloadCallback callback) {
        downloadState = 2;
        HashMap<String, String> hashMap = tVSeriesDetailBean2.tt_123_params;
        ThreadUtil.runInBackground(new ApiFetchTask(this, tVSeriesDetailBean2, hashMap, fileMovieInfo, playNow, callback));
    }

    /**
     * Picks which candidate to probe and starts it; callers pass url as 1080p, url1 as 720p and
     * url2 as 360p. The movie's first download record must exist, since get(0) is called. Its
     * isPlayNowUrlType holds the quality chosen by an earlier non-playNow call.
     */
    final void chooseUrl(wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 tVSeriesDetailBean2, FileMovieInfo fileMovieInfo, boolean playNow, String url, String url1, String url2, DownloadCallback callback) {
        wwbtech_DownMovieTVBean downLoadProgressTvBean = TvDownloadManager.getInstance().getDownloadsByTvId(fileMovieInfo.movieId).get(0);
        // For playback the earlier choice is replayed: type 1 takes url1, 2 takes url2 and 3 takes
        // url. If that link is empty or the type is any other value, the stage is reset to 0 and
        // the current fileMovieInfo.url is probed as a plain download; if that fails, the chain
        // restarts through resolveSeries.
        if (playNow) {
            int playNowUrlType = downLoadProgressTvBean.isPlayNowUrlType;
            if (playNowUrlType == 1) {
                if (url1 != null && !url1.isEmpty()) {
                    fileMovieInfo.url = url1;
                    startDownload(fileMovieInfo, playNow, callback);
                } else {
                    urlType = 0;
                    downloadState = 0;
                    startDownload(fileMovieInfo, false, callback);
                }

            } else if (playNowUrlType == 2) {
                if (url2 != null && !url2.isEmpty()) {
                    fileMovieInfo.url = url2;
                    startDownload(fileMovieInfo, playNow, callback);
                } else {
                    urlType = 0;
                    downloadState = 0;
                    startDownload(fileMovieInfo, false, callback);
                }
            } else if (playNowUrlType == 3) {
                if (url != null && !url.isEmpty()) {
                    fileMovieInfo.url = url;
                    startDownload(fileMovieInfo, playNow, callback);
                } else {
                    urlType = 0;
                    downloadState = 0;
                    startDownload(fileMovieInfo, false, callback);
                }
            } else {
                urlType = 0;
                downloadState = 0;
                startDownload(fileMovieInfo, false, callback);
            }
        } else {
            // Otherwise the highest non-empty quality wins. For example, url empty with url1 and
            // url2 set gives type 1, with url2 kept as the next fallback. If all three are empty,
            // fileMovieInfo.url and urlType keep their old values.
            if (url != null && !url.isEmpty()) {
                fileMovieInfo.url = url;
                downLoadProgressTvBean.isPlayNowUrlType = 3;
                urlType = 3;
                url0 = url;
                this.url1 = url1;
                this.url2 = url2;
            } else if (url1 != null && !url1.isEmpty()) {
                fileMovieInfo.url = url1;
                downLoadProgressTvBean.isPlayNowUrlType = 1;
                urlType = 1;
                this.url1 = url1;
                this.url2 = url2;
            } else if (url2 != null && !url2.isEmpty()) {
                fileMovieInfo.url = url2;
                downLoadProgressTvBean.isPlayNowUrlType = 2;
                urlType = 2;
                this.url2 = url2;
            }
            // The chosen link and type are written to the download record so that later playNow
            // calls can replay them.
            downLoadProgressTvBean.downUrl = fileMovieInfo.url;
            DatabaseProvider.getLiteOrm().update(downLoadProgressTvBean, ConflictAlgorithm.Replace);
            startDownload(fileMovieInfo, playNow, callback);
        }
    }

    /**
     * Last source: sends the scraped page HTML to the cloud parser and passes its 1080p, 720p and
     * 360p links to chooseUrl. Stage 3 is set first so that a later failed probe ends in onFailure
     * instead of starting another stage. A body that parses to null leads to neither chooseUrl nor
     * a callback.
     */
    final void fetchCloudLinks(String html, wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 tVSeriesDetailBean2, FileMovieInfo fileMovieInfo, boolean playNow, DownloadCallback callback) {
        downloadState = 3;
        MusicApi.getMsrcLink(html, new ResultCallback() {
            @Override
            public void onSuccess(int code, String body) {
                wwbtech_MovieCloudParsingBean clineLinkBean = JsonUtil.fromJson(body, wwbtech_MovieCloudParsingBean.class);
                if (clineLinkBean != null) {
                    wwbtech_MovieCloudParsingBean.MovieCloudParsingBean1 dataBean = clineLinkBean.data;
                    String cloudLink360 = dataBean.v_360p;
                    String cloudLink720 = dataBean.v_720p;
                    String cloudLink1080 = dataBean.v_1080p;
                    chooseUrl(tVSeriesDetailBean2, fileMovieInfo, playNow, cloudLink1080, cloudLink720, cloudLink360, callback);
                }
                System.out.println();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                System.out.println();
                callback.onFailure(fileMovieInfo);
            }
        });
    }

    /** Tells callback on the main thread that info's links could not be fetched. */
    void postFailure(final DownloadCallback callback, final FileMovieInfo info) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(info);
            }
        });
    }

    /**
     * Second scraping pass: downloadState stays 2, and PlainFetchTask fetches the same page but
     * hands the raw HTML straight to fetchCloudLinks without regex matching.
     */
    private void fetchApiPlain(wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 tVSeriesDetailBean2, FileMovieInfo fileMovieInfo, boolean playNow, DownloadCallback callback) {
        ThreadUtil.runInBackground(new PlainFetchTask(this, tVSeriesDetailBean2, fileMovieInfo, playNow, callback));
    }

    /**
     * Lazily creates the one shared manager, locking on YoutubeDownloadManager.class, so all chain
     * state above belongs to that single instance.
     */
    public static MovieDownloadManager2 getInstance() {
        if (instance == null) {
            synchronized (YoutubeDownloadManager.class) {
                if (instance == null) {
                    instance = new MovieDownloadManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Reached when no kept fallback link remains. Loads the series detail for the list of the
     * episode's first download record and finds the episode whose id equals getMovieId(movieId);
     * fetchSharedLink then chooses the next stage from downloadState. A missing download record or
     * a failed detail request ends in onFailure. If no episode matches, no callback is made.
     */
    private void resolveSeries(FileMovieInfo fileMovieInfo, boolean playNow, DownloadCallback callback) {
        List<wwbtech_DownMovieTVBean> downList = TvDownloadManager.getInstance().getDownloadsByTvId(fileMovieInfo.movieId);
        if (downList != null && downList.size() >= 1) {
            MusicApi.getTtDetail(TvDownloadManager.getInstance().getListId(downList.get(0).getList_id()), new ResultCallback() {
                @Override
                public void onSuccess(int code, String body) {
                    wwbtech_MovieTVSeriesDetailBean movieTelevisionSeriesDetailBean = JsonUtil.fromJson(body, wwbtech_MovieTVSeriesDetailBean.class);
                    for (int i = 0; i < movieTelevisionSeriesDetailBean.data.serie_info.size(); i++) {
                        wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 tVSeriesDetailBeanData = movieTelevisionSeriesDetailBean.data.serie_info.get(i);
                        if (TvDownloadManager.getInstance().getMovieId(fileMovieInfo.movieId).equals(tVSeriesDetailBeanData.id)) {
                            tVSeriesDetailBeanData.isPlaying = true;
                            fetchSharedLink(tVSeriesDetailBeanData, fileMovieInfo, playNow, callback);
                            break;
                        }
                    }
                }

                @Override
                public void onFailure(int code, String errorMsg) {
                    callback.onFailure(fileMovieInfo);
                    System.out.println();
                }
            });
        } else {
            callback.onFailure(fileMovieInfo);
        }
    }

    /**
     * Returns group 1 of the last match, so a page with two "Picasaweb 720p" entries yields the
     * second. A null or empty regex, or no match, gives "". The Base64 step keeps that as "", and
     * LinkDecodeTask treats it as a missing quality.
     */
    final String findLastMatch(String regex, String html) {
        if (regex == null || regex.isEmpty()) {
            return "";
        }
        String result = "";
        Matcher matcher = Pattern.compile(regex).matcher(html);
        while (matcher.find()) {
            result = matcher.toMatchResult().group(1);
            System.out.println();
        }
        return result;
    }

    /**
     * Asks the service for the episode's own links, mapping 1080p to url0, 720p to url1 and 360p
     * to url2, then chooses the next stage.
     */
    private void fetchSharedLink(wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 tVSeriesDetailBean2, FileMovieInfo fileMovieInfo, boolean playNow, DownloadCallback callback) {
        MusicApi.getTtOwnLink(tVSeriesDetailBean2.id, new ResultCallback() {
            @Override
            public void onSuccess(int code, String body) {
                wwbtech_MovieTVSeriesSharedLinkBean movieTelevisionSeriesSharedLinkBean = JsonUtil.fromJson(body, wwbtech_MovieTVSeriesSharedLinkBean.class);
                wwbtech_MovieTVSeriesSharedLinkBean.SharedLinkData dataBean = movieTelevisionSeriesSharedLinkBean.data;
                String url2 = dataBean.url360;
                String url1 = dataBean.url720;
                String url0 = dataBean.url1080;

                // For playback only the quality recorded earlier counts: if getPlayUrl finds that
                // link non-empty the shared links are used, otherwise the page is scraped.
                if (playNow) {
                    String playUrl = getPlayUrl(fileMovieInfo, url0, url1, url2);
                    if (!playUrl.isEmpty()) {
                        downloadState = 1;
                        chooseUrl(tVSeriesDetailBean2, fileMovieInfo, playNow, url0, url1, url2, callback);
                    } else {
                        fetchApi(tVSeriesDetailBean2, fileMovieInfo, playNow, callback);
                    }
                } else if (downloadState == 0) {
                    if (url2.isEmpty() && url1.isEmpty() && url0.isEmpty()) {
                        fetchApi(tVSeriesDetailBean2, fileMovieInfo, playNow, callback);
                    } else {
                        downloadState = 1;
                        chooseUrl(tVSeriesDetailBean2, fileMovieInfo, playNow, url0, url1, url2, callback);
                    }
                } else {
                    if (downloadState == 1) {
                        fetchApi(tVSeriesDetailBean2, fileMovieInfo, playNow, callback);
                    } else if (downloadState == 2) {
                        fetchApiPlain(tVSeriesDetailBean2, fileMovieInfo, playNow, callback);
                    }
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // A failed shared-link request follows the same stage rules, skipping the shared
                // links themselves.
                if (downloadState == 1 || downloadState == 0) {
                    fetchApi(tVSeriesDetailBean2, fileMovieInfo, playNow, callback);
                } else if (downloadState == 2) {
                    fetchApiPlain(tVSeriesDetailBean2, fileMovieInfo, playNow, callback);
                }
            }
        });
    }

    /**
     * Probes fileMovieInfo.url, and any successful response reports onSuccess. In playNow mode
     * urlType and the stage are reset first, so a failed probe goes straight to resolveSeries
     * instead of stepping through kept links.
     */
    public void startDownload(FileMovieInfo fileMovieInfo, boolean playNow, DownloadCallback callback) {
        if (playNow) {
            urlType = 0;
            downloadState = 0;
        }
        MusicApi.fetchStringAsync(fileMovieInfo.url, new ResultCallback() {
            @Override
            public void onSuccess(int code, String body) {
                callback.onSuccess(fileMovieInfo);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // After the cloud stage no source is left. A playNow probe is repeated as a plain
                // download from stage 0; otherwise the caller gets onFailure.
                if (downloadState == 3) {
                    if (playNow) {
                        urlType = 0;
                        downloadState = 0;
                        startDownload(fileMovieInfo, false, callback);
                        return;
                    }
                    callback.onFailure(fileMovieInfo);
                } else if (urlType == 3) {
                    // Fall back to the next stored quality link
                    urlType = 1;
                    fileMovieInfo.url = url1;
                    startDownload(fileMovieInfo, playNow, callback);
                } else if (urlType == 1) {
                    urlType = 2;
                    fileMovieInfo.url = url2;
                    startDownload(fileMovieInfo, playNow, callback);
                } else {
                    resolveSeries(fileMovieInfo, playNow, callback);
                }
            }
        });
    }

    /**
     * Returns the link matching the quality recorded on the first download record (1 for url1, 2
     * for url2, 3 for url). Returns "" when that link is null or empty or the type is any other
     * value. At least one record must exist.
     */
    public String getPlayUrl(FileMovieInfo fileMovieInfo, String url, String url1, String url2) {
        int index = TvDownloadManager.getInstance().getDownloadsByTvId(fileMovieInfo.movieId).get(0).isPlayNowUrlType;
        if (index == 1) {
            if (url1 == null || url1.isEmpty()) {
                return "";
            }
            return url1;
        } else if (index == 2) {
            if (url2 == null || url2.isEmpty()) {
                return "";
            }
            return url2;
        } else if (index == 3 && url != null && !url.isEmpty()) {
            return url;
        } else {
            return "";
        }
    }

    /**
     * Receives the outcome of the link chain: onSuccess once a probed URL answered, onFailure when
     * a stage gives up.
     */
    public interface DownloadCallback {

        void onSuccess(FileMovieInfo movieItem);

        void onFailure(FileMovieInfo movieItem);
    }

    /**
     * Background fetch of the episode's api_url page, sending the form params when rq is POST,
     * then extraction of the Base64-encoded 720p, 360p and 1080p links.
     */
    class ApiFetchTask implements Runnable {
        final MovieDownloadManager2 manager;

        final wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 bean;

        final HashMap params;

        final FileMovieInfo info;

        final boolean playNow;

        final DownloadCallback callback;


        ApiFetchTask(MovieDownloadManager2 manager2, wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 bean2, HashMap hashMap, FileMovieInfo fileMovieInfo, boolean playNow, DownloadCallback callback) {
            manager = manager2;
            bean = bean2;
            params = hashMap;
            info = fileMovieInfo;
            this.playNow = playNow;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                // maxBodySize(0) removes Jsoup's body size cap so large pages are read whole; the
                // 10 s timeout surfaces as an IOException handled below.
                String fetchedHtml = ((bean.rq.equals("POST") ? Jsoup.connect(bean.api_url).data(params).maxBodySize(0).timeout(10000).post() : Jsoup.connect(bean.api_url).maxBodySize(0).timeout(10000).get()).html());
                ResponseBean.DataBean.MovieInfo movieInfoBean = AdConfig2.getInstance().getMovieInfo();
                String url720;
                String url360;
                String url1080;
                // Configured regexes are used when the config exists and at least one of them is
                // non-empty. An empty one then yields "" for its quality instead of falling back
                // to the Picasaweb pattern.
                if (movieInfoBean != null && (!movieInfoBean.regex720.isEmpty() || !movieInfoBean.regex360.isEmpty() || !movieInfoBean.regex1080.isEmpty())) {
                    url720 = manager.findLastMatch(movieInfoBean.regex720, fetchedHtml);
                    url360 = manager.findLastMatch(movieInfoBean.regex360, fetchedHtml);
                    url1080 = manager.findLastMatch(movieInfoBean.regex1080, fetchedHtml);
                } else {
                    url720 = manager.findLastMatch(manager.picasa720Pattern, fetchedHtml);
                    url360 = manager.findLastMatch(manager.picasa360Pattern, fetchedHtml);
                    url1080 = manager.findLastMatch(manager.picasa1080Pattern, fetchedHtml);
                }
                // Base64 flag 0 is DEFAULT; malformed input throws IllegalArgumentException, which
                // is caught below without retry.
                url720 = new String(Base64.decode(url720.getBytes(), 0));
                url360 = new String(Base64.decode(url360.getBytes(), 0));
                url1080 = new String(Base64.decode(url1080.getBytes(), 0));
                // Results are handed to the UI thread, where chooseUrl or fetchCloudLinks continue
                // the chain.
                ThreadUtil.runOnUiThread(new LinkDecodeTask(this, url720, url360, url1080, fetchedHtml));

                System.out.println();
            } catch (IOException ex) {
                ex.printStackTrace();
                // The counter starts at 5, so IOExceptions one to four re-run fetchApi and the
                // fifth, counted across all downloads, reports onFailure on the UI thread.
                --manager.retriesLeft;
                if (manager.retriesLeft <= 0) {
                    manager.postFailure(callback, info);
                    return;
                }
                manager.fetchApi(bean, info, playNow, callback);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
                manager.postFailure(callback, info);
            }
        }

        class LinkDecodeTask implements Runnable {
            final ApiFetchTask task;

            final String url720;

            final String url360;

            final String url1080;

            final String html;


            LinkDecodeTask(ApiFetchTask apiFetchTask2, String url720, String url360, String url1080, String fetchedHtml) {
                task = apiFetchTask2;
                this.url720 = url720;
                this.url360 = url360;
                this.url1080 = url1080;
                html = fetchedHtml;
            }

            @Override
            public void run() {
                // No direct links found in the page: ask the cloud parser instead
                if (url720.isEmpty() && url360.isEmpty() && url1080.isEmpty()) {
                    task.manager.fetchCloudLinks(html, task.bean, task.info, task.playNow, task.callback);
                } else {
                    // Passes 1080p, 720p and 360p as chooseUrl's url, url1 and url2, which map to
                    // urlType 3, 1 and 2.
                    task.manager.chooseUrl(task.bean, task.info, task.playNow, url1080, url720, url360, task.callback);
                }
            }
        }
    }

    /**
     * Fetches the same page as ApiFetchTask but skips link extraction. An IOException fails at
     * once without touching retriesLeft, and the HTML goes to the cloud parser on the UI thread.
     */
    class PlainFetchTask implements Runnable {
        final MovieDownloadManager2 manager;

        final wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 bean;

        final FileMovieInfo info;

        final boolean playNow;

        final DownloadCallback callback;


        PlainFetchTask(MovieDownloadManager2 manager2, wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 bean2, FileMovieInfo fileMovieInfo, boolean playNow, DownloadCallback callback) {
            manager = manager2;
            bean = bean2;
            info = fileMovieInfo;
            this.playNow = playNow;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                String fetchedHtml = ((bean.rq.equals("POST") ? Jsoup.connect(bean.api_url).data(bean.tt_123_params).maxBodySize(0).timeout(10000).post() : Jsoup.connect(bean.api_url).maxBodySize(0).timeout(10000).get()).html());
                ThreadUtil.runOnUiThread(new PlainResultTask(this, fetchedHtml));
            } catch (IOException ex) {
                ex.printStackTrace();
                manager.postFailure(callback, info);
            }
        }

        class PlainResultTask implements Runnable {
            final PlainFetchTask task;

            final String html;


            PlainResultTask(PlainFetchTask plainFetchTask2, String fetchedHtml) {
                task = plainFetchTask2;
                html = fetchedHtml;
            }

            @Override
            public void run() {
                task.manager.fetchCloudLinks(html, task.bean, task.info, task.playNow, task.callback);
            }
        }
    }
}
