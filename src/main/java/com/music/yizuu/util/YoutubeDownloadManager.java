/*
 * Runs the download queue for wwbtech_DownVideoBean rows kept in LiteOrm, whose type field tracks
 * state: type 0 is promoted to 1 by the add methods, 1 waits for the handler, 2 is set when a
 * parse starts, 5 on failure, 6 for imported local files, and 3 and 7 come from
 * updateDownloadStatus. The main-looper handler starts the first type-1 row with startParse, which
 * resolves it through the NewPipe extractor (ExtractorRxUtils), or straight through the XCD server
 * path when AdConfig2 mode is 2; extractor failures try a MusicApi share link, then XCD. A
 * resolved stream goes to DownStreamUtils through enqueueStream, while markFailed marks the row,
 * reopens the gate and posts message 0 so the handler moves on. isBusy and currentNum together let
 * startParse begin a new parse only while currentNum is 1.
 */
package com.music.yizuu.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.ListBean;
import com.music.yizuu.data.bean.wwbtech_DownMovieBean;
import com.music.yizuu.data.bean.wwbtech_DownMovieTVBean;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.data.bean.wwbtech_XcdDateBean;
import com.music.yizuu.data.event.TimedCallback;
import com.music.yizuu.downservice.DownloadQueue;
import com.music.yizuu.downservice.DownloadTask;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.shapps.mintubeapp.utils.RxBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.VideoStream;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import rx.subscriptions.CompositeSubscription;

import app.billing.DataCache;
import app.billing.DatabaseProvider;
import app.api.request.DetailedResultCallback;
import app.analytics.Analytics;
import ads.mediation.AdConfigManager;
import app.build.core.common.ad.config.AdConfig2;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import app.billing.MusicApi;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class YoutubeDownloadManager {
    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static YoutubeDownloadManager instance = null;
    private final int maxTasks=1;
    /**
     * 1 means startParse may begin a parse; startParse raises it to 2 and refreshRunningState
     * lowers it back to 1 once no row is parsing or downloading.
     */
    public int currentNum=1;
    private CompositeSubscription subscriptions;
    /**
     * Holds the subscription of the latest extractor request; each parse method replaces it with
     * its own.
     */
    private Disposable disposable;
    /**
     * Application context taken at construction; the handler's what-1 branch only checks it for
     * null.
     */
    private Context context;

    /**
     * Double-checked locking builds the one shared manager on first use; later calls return the
     * same object, so isBusy, currentNum and the handler are common to all callers.
     */
    public static YoutubeDownloadManager getInstance() {
        if (instance == null) {
            synchronized (YoutubeDownloadManager.class) {
                if (instance == null) {
                    instance = new YoutubeDownloadManager();
                }
            }
        }
        return instance;
    }

    private YoutubeDownloadManager() {
        context = AppContextHolder.getContext();
    }

    /**
     * The watch page of a video, on the site that the setting "youtube.url" names (a stand-in on
     * this machine), else on YouTube.
     */
    static String watchUrl(String youtubeId) {
        // A missing or whitespace-only setting falls back to the YouTube host; a set value is
        // trimmed before the watch path and id are appended.
        String site = System.getProperty("youtube.url");
        return (site == null || site.trim().isEmpty() ? "https://www.youtube.com" : site.trim()) + "/watch?v=" + youtubeId;
    }

    /**
     * Posts the id string itself on EventBus's default bus, so subscribers receive a plain String
     * event.
     */
    private void postDownloadEvent(String youtubeId) {
        org.greenrobot.eventbus.EventBus.getDefault().post(youtubeId);
    }

    /**
     * Ends a parse attempt as a failure: reopens the startParse gate, reports msg under the row's
     * format label, marks the first stored row with the same id as type 5 with msg as
     * error_Analytical_Info, lets refreshRunningState reset currentNum, and posts message 0 so the
     * handler starts the next queued row. Called from the extractor, share-link and XCD paths, on
     * whichever thread their callbacks run.
     */
    final void markFailed(wwbtech_DownVideoBean bean, String msg) {
        isBusy = true;
        if (handler != null) {
            Message message2 = new Message();
            message2.what = 1;
            message2.obj = msg;
            handler.sendMessage(message2);
        }
        // Format 0 reports as MP3, 1 as M4A, 3 and 4 both as MP4; any other format sends no
        // report.
        if (bean.videoFormat == 0) {
            DataPointReporter.report(removeFormatSuffix(bean.getYoutubeId()), bean.fileName, "MP3", "1", "解析失败ytb-共享链接失败：" + msg, 3);
        } else if (bean.videoFormat == 1) {
            DataPointReporter.report(removeFormatSuffix(bean.getYoutubeId()), bean.fileName, "M4A", "1", "解析失败ytb-共享链接失败：" + msg, 3);
        } else if (bean.videoFormat == 3) {
            DataPointReporter.report(removeFormatSuffix(bean.getYoutubeId()), bean.fileName, "MP4", "1", "解析失败ytb-共享链接失败：" + msg, 3);
        } else if (bean.videoFormat == 4) {
            DataPointReporter.report(removeFormatSuffix(bean.getYoutubeId()), bean.fileName, "MP4", "1", "解析失败ytb-共享链接失败：" + msg, 3);
        }
        LiteOrm liteOrm2 = DatabaseProvider.getDatabase();
        ArrayList<wwbtech_DownVideoBean> query = liteOrm2.query(wwbtech_DownVideoBean.class);
        // Ids are compared whole, including any format suffix, and the loop stops at the first
        // match, so only one row changes.
        for (int i = 0; i < query.size(); i++) {
            wwbtech_DownVideoBean downBean = query.get(i);
            if (downBean != null && downBean.getYoutubeId() != null && downBean.getYoutubeId().equals(bean.getYoutubeId())) {
                downBean.type = 5;
                downBean.error_Analytical_Info = msg;
                liteOrm2.update(downBean, ConflictAlgorithm.Replace);
                break;
            }
        }
        // Must run before message 0: the failed row is already type 5, so with no other row
        // parsing or downloading currentNum drops to 1 and the handler's startParse is not
        // refused.
        refreshRunningState();
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
        postDownloadEvent(bean.getYoutubeId());
    }

    /**
     * Gate for startParse: true lets it start a parse, which sets it false; extractor success,
     * share-link and XCD replies and markFailed set it back to true.
     */
    boolean isBusy = true;
    /**
     * Bound to the main Looper, so every message below is handled there whichever thread first
     * calls getInstance (My movies' import runs on a worker thread).
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        // Because dispatchMessage is overridden rather than handleMessage, messages are handled
        // only by this switch on what, and a Runnable posted here would not run. what 0 starts the
        // first type-1 row, 2 parses the row in obj through startSingleParse, 3 retries every
        // type-2 row through startFallbackParse, and 1 carries an error text in obj.
        @Override
        public void dispatchMessage(Message message) {
            if (message.what != 0) {
                if (message.what == 1) {
                    if (YoutubeDownloadManager.this.context != null) {
                        String errorMsg = (String) message.obj;
                    }
                } else if (message.what == 2) {
                    startSingleParse((wwbtech_DownVideoBean) message.obj);
                } else if (message.what == 3) {
                    // Every type-2 row is retried, not only the first; startFallbackParse does not
                    // check isBusy or currentNum.
                    ArrayList<wwbtech_DownVideoBean> arrayList = DatabaseProvider.getDatabase().query(wwbtech_DownVideoBean.class);
                    for (int i = 0; i < arrayList.size(); i++) {
                        wwbtech_DownVideoBean downBean = arrayList.get(i);
                        if (downBean.type == 2) {
                            startFallbackParse(downBean);
                        }
                    }
                }
            } else {
                // Rows are read in stored order and only the first type-1 row is tried; if
                // startParse refuses because currentNum is still 2, the row stays type 1 and waits
                // for the next message 0.
                ArrayList<wwbtech_DownVideoBean> arrayList2 = DatabaseProvider.getDatabase().query(wwbtech_DownVideoBean.class);
                for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                    wwbtech_DownVideoBean downBean2 = arrayList2.get(i2);
                    if (downBean2.type == 1) {
                        startParse(downBean2);
                        return;
                    }
                }
            }
        }
    };

    /**
     * Runs the XCD path on a background thread, since parseXcdFirst downloads the watch page
     * synchronously. Format 0 becomes 4 first, so an MP3 row takes the format-4 branches from here
     * on; other formats pass unchanged.
     */
    private void fallbackFormat(wwbtech_DownVideoBean bean) {
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                if (bean.videoFormat == 0 || bean.videoFormat == 4) {
                    bean.videoFormat = 4;
                }
                parseXcdFirst(bean);
            }
        });
    }

    /**
     * Second attempt for a video row after the extractor failed: asks MusicApi for a share link. A
     * "200" with a first group item hands its url to onShareLinkResolved; any other reply, and a
     * failed request, falls through to the XCD path.
     */
    private void shareLinkAsVideo(wwbtech_DownVideoBean bean, String msg) {
        // The request uses the id without its format suffix, as removeFormatSuffix returns it.
        MusicApi.fetchYoutubeShare(removeFormatSuffix(bean.getYoutubeId()), new TimedCallback<ListBean>() {

            @Override
            public void onFailure(retrofit2.Call<ListBean> call, Throwable error) {
                super.onFailure(call, error);
                DataPointReporter.report(removeFormatSuffix(bean.getYoutubeId()), bean.fileName, "MP4", "1", "共享链接失败：" + error.getMessage(), 2);
                fallbackFormat(bean);
            }

            @Override
            public void onResponse(retrofit2.Call<ListBean> call, retrofit2.Response<ListBean> response) {
                super.onResponse(call, response);
                if (response.isSuccessful() && response.body() != null) {
                    ListBean result = response.body();
                    // A 200 code with no groups or a null first item also falls back to XCD; a
                    // found url goes on with mode 2.
                    if (result.getCode().equals("200")) {
                        if (result.getGroups() != null && result.getGroups().size() > 0 && result.getGroups().get(0).getItem() != null) {
                            String url = result.getGroups().get(0).getItem().getUrl();
                            YoutubeDownloadManager.this.isBusy = true;
                            YoutubeDownloadManager.this.onShareLinkResolved(url, bean, msg, 2);
                        } else {
                            fallbackFormat(bean);
                        }
                    } else {
                        // A non-200 code both starts the XCD fallback and is reported, with
                        // category 2 as the last report argument for share-link outcomes.
                        fallbackFormat(bean);
                        DataPointReporter.report(removeFormatSuffix(bean.getYoutubeId()), bean.fileName, "MP4", "1", "共享链接失败：" + result.getCode(), 2);
                    }
                } else {
                    fallbackFormat(bean);
                }
            }
        });
    }

    /**
     * Audio counterpart of shareLinkAsVideo: the same request and the same fallbacks, differing in
     * the MP3 label, the "2" report field and the report texts; a resolved url is likewise passed
     * on with mode 2.
     */
    private void shareLinkAsAudio(wwbtech_DownVideoBean bean, String msg) {
        MusicApi.fetchYoutubeShare(removeFormatSuffix(bean.getYoutubeId()), new TimedCallback<ListBean>() {

            @Override
            public void onFailure(retrofit2.Call<ListBean> call, Throwable error) {
                super.onFailure(call, error);
                DataPointReporter.report(removeFormatSuffix(bean.getYoutubeId()), bean.fileName, "MP3", "2", "共享链接失败：请求失败" + error.getMessage(), 2);
                fallbackFormat(bean);
            }

            @Override
            public void onResponse(retrofit2.Call<ListBean> call, retrofit2.Response<ListBean> response) {
                super.onResponse(call, response);
                if (response.isSuccessful() && response.body() != null) {
                    ListBean result = response.body();
                    if (result.getCode().equals("200")) {
                        if (result.getGroups() != null && result.getGroups().size() > 0 && result.getGroups().get(0).getItem() != null) {
                            String url = result.getGroups().get(0).getItem().getUrl();
                            YoutubeDownloadManager.this.isBusy = true;
                            YoutubeDownloadManager.this.onShareLinkResolved(url, bean, msg, 2);
                        } else {
                            fallbackFormat(bean);
                        }
                    } else {
                        fallbackFormat(bean);
                        DataPointReporter.report(removeFormatSuffix(bean.getYoutubeId()), bean.fileName, "MP3", "2", "共享链接失败：服务器信息" + result.getCode(), 2);
                    }
                } else {
                    fallbackFormat(bean);
                }
            }
        });
    }

    /**
     * Resolves bean through the extractor: the page fetch runs on an io thread and both consumers
     * run on the main thread. On success the stream goes to DownStreamUtils; on failure audio rows
     * try shareLinkAsAudio, video rows try shareLinkAsVideo unless the video is unavailable, and
     * each failure is reported with category 1.
     */
    private void parseStream(final wwbtech_DownVideoBean bean) {
        this.disposable = ExtractorRxUtils.getStreamInfo(0, watchUrl(removeFormatSuffix(bean.getYoutubeId())), true).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<StreamInfo>() {

            @Override
            public void accept(@NonNull StreamInfo streamInfo) throws Exception {
                try {
                    // isBusy is reopened here, but the next row still waits until
                    // refreshRunningState finds no row parsing or downloading and returns
                    // currentNum to 1.
                    YoutubeDownloadManager.this.isBusy = true;
                    YoutubeDownloadManager.this.enqueueStream(streamInfo, bean.videoFormat);
                    Message message = new Message();
                    message.what = 0;
                    YoutubeDownloadManager.this.handler.sendMessageAtTime(message, 2000);
                    if (bean.videoFormat == 0 || bean.videoFormat == 4) {
                        DataPointReporter.report(removeFormatSuffix(bean.getYoutubeId()), bean.fileName, "MP3", "1", "音频解析链接success", 1);
                    } else {
                        DataPointReporter.report(removeFormatSuffix(bean.getYoutubeId()), bean.fileName, "MP4", "1", "视频解析链接success", 1);
                    }
                } catch (Exception e) {
                    DataPointReporter.report(removeFormatSuffix(bean.getYoutubeId()), bean.fileName, "MP4", "1", "解析失败ytb：analysis  异常" + e.getMessage(), 1);
                }
            }
        }, new Consumer<Throwable>() {

            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                Log.d("ResetStartNum", "nownum=" + YoutubeDownloadManager.this.currentNum);
                // Formats 0 and 4 count as audio; format 0 is rewritten to 4 before the share-link
                // request, matching fallbackFormat.
                if (bean.videoFormat == 0 || bean.videoFormat == 4) {
                    bean.videoFormat = 4;
                    shareLinkAsAudio(bean, throwable.getMessage());
                    // The share-link request is already under way; the rest only chooses what to
                    // report. A message without the marker is reported whole with ### appended, or
                    // as null when it is missing or empty.
                    if (throwable == null || throwable.getMessage() == null || !throwable.getMessage().contains("[onFetchPage==errorcode==]")) {
                        String yysum = throwable.getMessage();
                        if (yysum == null || yysum.length() < 1) {
                            DataPointReporter.report(removeFormatSuffix(bean.getYoutubeId()), bean.fileName, "MP3", "1", "解析失败ytb：analysis2 null", 1);
                            return;
                        }
                        DataPointReporter.report(removeFormatSuffix(bean.getYoutubeId()), bean.fileName, "MP3", "1", "解析失败ytb：analysis2" + yysum + "###", 1);
                        return;
                    }
                    // With a message such as x[onFetchPage==errorcode==]403 pageContent==..., the
                    // report carries [onFetchPage==errorcode==]403 followed by the space, the text
                    // from the marker up to pageContent==.
                    int indexbegin = throwable.getMessage().indexOf("[onFetchPage==errorcode==]");
                    String require = throwable.getMessage().substring(0, indexbegin);
                    DataPointReporter.report(removeFormatSuffix(bean.getYoutubeId()), bean.fileName, "MP3", "1", "解析失败ytb：analysis1" + throwable.getMessage().substring(indexbegin, throwable.getMessage().indexOf("pageContent==")), 1);
                    return;
                }
                // an unavailable video cannot be recovered through the share link
                if (throwable.getMessage() != null && throwable.getMessage().contains("Video unavailable")) {
                    markFailed(bean, throwable.getMessage());
                    return;
                }
                // Any other video failure tries the share link, then goes through the same
                // reporting as the audio branch under the MP4 label.
                shareLinkAsVideo(bean, throwable.getMessage());
                if (throwable == null || throwable.getMessage() == null || !throwable.getMessage().contains("[onFetchPage==errorcode==]")) {
                    String yysum2 = throwable.getMessage();
                    if (yysum2 == null || yysum2.length() < 1) {
                        DataPointReporter.report(removeFormatSuffix(bean.getYoutubeId()), bean.fileName, "MP4", "1", "解析失败ytb：analysis2 null", 1);
                        return;
                    }
                    DataPointReporter.report(removeFormatSuffix(bean.getYoutubeId()), bean.fileName, "MP4", "1", "解析失败ytb：analysis2" + yysum2 + "###", 1);
                    return;
                }
                int indexbegin2 = throwable.getMessage().indexOf("[onFetchPage==errorcode==]");
                String require2 = throwable.getMessage().substring(0, indexbegin2);
                DataPointReporter.report(removeFormatSuffix(bean.getYoutubeId()), bean.fileName, "MP4", "1", "解析失败ytb：analysis1" + throwable.getMessage().substring(indexbegin2, throwable.getMessage().indexOf("pageContent==")), 1);
            }
        });
    }

    /**
     * First XCD round, run on a background thread by fallbackFormat: downloads the watch page,
     * applies each configured regex to it and posts the extracted strings to postYdSubstitution,
     * whose reply goes to XcdFirstParseCallback. A null bean or empty id, a failed download, a bad
     * pattern or an empty first extract all end in markFailed.
     */
    private void parseXcdFirst(final wwbtech_DownVideoBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getYoutubeId())) {
            markFailed(bean, "XCD第一次解析失败==no_id");
            return;
        }
        final String ytUrl = watchUrl(removeFormatSuffix(bean.getYoutubeId()));
        try {
            final List<String> regexList = new ArrayList<>();
            String responseBody = com.jaltelor.jaltelor.newplayer.Downloader.getInstance().download(ytUrl);
            // Each entry of AdConfig2's regex list contributes one string, extracted with the
            // pattern in the entry's first element; results keep list order, so the server
            // receives them by position.
            for (int i = 0; i < AdConfig2.getInstance().getRegexList().size(); i++) {
                String group = AdConfig2.getInstance().getRegexList().get(i).get(0);
                regexList.add(extractByRegex(group, responseBody));
            }
            // Only the first extract is checked. Example: three patterns giving "", "a" and "b"
            // fail the row, while "a", "" and "" are sent.
            if (regexList.size() < 1 || TextUtils.isEmpty(regexList.get(0))) {
                markFailed(bean, "服务器解析_正则解析size=0");
            } else {
                // The callback keeps this manager and bean so that the reply can resolve, retry or
                // fail this row.
                app.api.request.MusicApi.postYdSubstitution(removeFormatSuffix(bean.getYoutubeId()), regexList, 1, new XcdFirstParseCallback(this, bean));
            }
        } catch (Exception e) {
            markFailed(bean, "XCD网页下载失败==" + e.getMessage());
            Log.d("getSubstitution", "Exception===" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Second XCD round, run by XcdRetryTask on a background thread after a first reply of type 3:
     * downloads the reply's continue_link, applies the reply's own regular patterns to it and
     * posts the results with sparams to postYdContinue. A type-1 answer hands its mp4 link to
     * onShareLinkResolved with mode 3, any other type fails the row, and an answer that does not
     * parse only gets logged.
     */
    final void parseXcdSecond(final wwbtech_DownVideoBean bean, wwbtech_XcdDateBean xcdDateBean) {
        if (bean == null || TextUtils.isEmpty(bean.getYoutubeId())) {
            markFailed(bean, "XCD第二次解析失败==no_id");
            return;
        }
        final String ytUrl = watchUrl(removeFormatSuffix(bean.getYoutubeId()));
        try {
            final List<String> regexList = new ArrayList<>();
            String responseBody = com.jaltelor.jaltelor.newplayer.Downloader.getInstance().download(xcdDateBean.data.continue_link);
            // Unlike the first round, no extract is checked for emptiness; every result, empty
            // ones included, is sent.
            for (int i = 0; i < xcdDateBean.data.regular.size(); i++) {
                String group = xcdDateBean.data.regular.get(i).get(0);
                regexList.add(extractByRegex(group, responseBody));
            }
            app.api.request.MusicApi.postYdContinue(removeFormatSuffix(bean.getYoutubeId()), regexList, xcdDateBean.data.sparams, new DetailedResultCallback() {

                @Override
                public void onFailure(int statusCode, String errorResponse) {
                    markFailed(bean,"XCD第二次解析失败=="+errorResponse);
                    Log.d("getSubstitution", "failResult222===" + errorResponse);
                }

                @Override
                public void onSuccess(int statusCode, String response) {
                    wwbtech_XcdDateBean xcdDateBean2 = JsonUtil.fromJson(response, wwbtech_XcdDateBean.class);
                    if (xcdDateBean2 != null) {
                        if (xcdDateBean2.data.type == 1) {
                            YoutubeDownloadManager.this.onShareLinkResolved(xcdDateBean2.data.mp4, bean, xcdDateBean2.data.info, 3);
                        } else {
                            markFailed(bean, "XCD第二次解析失败==" + xcdDateBean2.data.info);
                        }
                    }
                    Log.d("getSubstitution", "successResult222===" + response);
                }

                @Override
                public void onFailureWithDetail(int statusCode, String errorResponse, String throwableMessage) {
                    Log.d("getSubstitution", "onExpFailed222===status" + statusCode + errorResponse + throwableMessage);
                    markFailed(bean,"XCD第二次解析失败=="+errorResponse);
                }
            });
        } catch (Exception e) {
            markFailed(bean, "XCD第二次网页下载失败==" + e.getMessage());
            Log.d("getSubstitution", "Exception===" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * True when at least one non-null task in DownloadQueue.tasks reports isFinished false; an
     * empty queue gives false.
     */
    private boolean hasActiveDownloads() {
        int count = 0;
        for (DownloadTask task : DownloadQueue.tasks) {
            if (task != null && !task.isFinished()) {
                count++;
            }
        }
        return count >= 1;
    }

    /**
     * Concatenates group 1 of every match in order, so the pattern needs a capturing group;
     * without one it throws, which the XCD callers turn into markFailed. Example: pattern a(\d) on
     * "a1 b a2" gives "12"; no match gives "".
     */
    private String extractByRegex(String regexp, String sourceStr) {
        Matcher matcher = Pattern.compile(regexp).matcher(sourceStr);
        String value = "";
        while (matcher.find()) {
            value = value + matcher.toMatchResult().group(1);
        }
        matcher.toString();
        return value;
    }

    /**
     * Rebuilds rows for TV series already on disk: each subdirectory of the series download folder
     * is one series, and each file name in it is split by TvDownloadManager.splitUrls. Rows go in
     * with ConflictAlgorithm.Replace, so a row that collides on a unique key replaces the stored
     * one.
     */
    private void scanLocalFiles(Context context2) {
        File rootDir = new File(Environment.getExternalStoragePublicDirectory(StorageUtils.getMyTvSeriesDownloadPath(context2)).getAbsolutePath());
        File[] fileLists = rootDir.listFiles();
        if (fileLists != null) {
            for (int i = 0; i < fileLists.length; i++) {
                File itemTvFile = fileLists[i];
                if (itemTvFile.isDirectory()) {
                    String itemTvPath = itemTvFile.getPath();
                    List<File> newFileList = FileUtil.listFiles(itemTvPath);
                    if (newFileList != null && newFileList.size() > 0) {
                        String poster = "";
                        synchronized (newFileList) {
                            for (int j = 0; j < newFileList.size(); j++) {
                                File itemTvFile2 = newFileList.get(j);
                                List<String> urlList = TvDownloadManager.getInstance().splitUrls(itemTvFile2.getName());
                                // Only the first file of a directory can create the series row,
                                // and only if its name splits into four parts: part 0 becomes
                                // movie_id, part 2 file name and title, and the poster is expected
                                // as hqdefault.jpg beside the file.
                                if (j == 0 && urlList.size() == 4) {
                                    String poster2 = itemTvFile2.getPath().replace(itemTvFile2.getName(), "hqdefault.jpg");
                                    wwbtech_DownMovieBean downBean = new wwbtech_DownMovieBean();
                                    downBean.setMovie_id(urlList.get(0));
                                    downBean.videofrom = 2;
                                    downBean.downPosterUrl = poster2;
                                    downBean.setFileName(urlList.get(2));
                                    downBean.setTitle(urlList.get(2));
                                    downBean.type = 6;
                                    downBean.setDownStatus(8);
                                    downBean.setAddress(itemTvFile.getPath());
                                    DatabaseProvider.getDatabase().insert(downBean, ConflictAlgorithm.Replace);
                                    poster = poster2;
                                }
                                // Episode rows need a file larger than 104857600 bytes (100 MiB)
                                // and four name parts: part 0 list id, part 1 tv id, part 2 list
                                // title, part 3 episode name. A 150 MiB file passes, a 50 MiB file
                                // is skipped. The poster is the one found for the first file, or
                                // empty if that file did not split into four parts.
                                if (itemTvFile2.length() > 104857600 && urlList.size() == 4) {
                                    wwbtech_DownMovieTVBean downTvBean = new wwbtech_DownMovieTVBean();
                                    downTvBean.setList_id(urlList.get(0));
                                    downTvBean.setTvId(urlList.get(1));
                                    downTvBean.videofrom = 2;
                                    downTvBean.type = 6;
                                    downTvBean.downPosterUrl = poster;
                                    downTvBean.local_address = itemTvFile2.getPath();
                                    // A name ending in .ts gets video type ts; every other name
                                    // gets mp4.
                                    if (itemTvFile2.getName().endsWith(".ts")) {
                                        downTvBean.setVideoType("ts");
                                    } else {
                                        downTvBean.setVideoType("mp4");
                                    }
                                    downTvBean.setFileName(urlList.get(3));
                                    downTvBean.setTitle(urlList.get(3));
                                    downTvBean.setDownStatus(8);
                                    downTvBean.listTitle = urlList.get(2);
                                    DatabaseProvider.getDatabase().insert(downTvBean, ConflictAlgorithm.Replace);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes every occurrence of .mp3, .m4a, .mp4 and .playTemp anywhere in the string, not only
     * at the end. Example: song.mp3.playTemp gives song; null or empty gives "".
     */
    public String stripExtension(String str) {
        if (str == null || TextUtils.isEmpty(str)) {
            return "";
        }
        if (str.contains(".mp3")) {
            str = str.replace(".mp3", "");
        }
        if (str.contains(".m4a")) {
            str = str.replace(".m4a", "");
        }
        if (str.contains(".mp4")) {
            str = str.replace(".mp4", "");
        }
        if (str.contains(".playTemp")) {
            return str.replace(".playTemp", "");
        }
        return str;
    }

    /**
     * True when any stored row has type 3, the type updateDownloadStatus assigns; an empty table
     * gives false.
     */
    public boolean hasStoppedTasks() {
        ArrayList<wwbtech_DownVideoBean> list = DatabaseProvider.getDatabase().query(wwbtech_DownVideoBean.class);
        if (list == null || list.size() <= 0) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            int status = list.get(i).type;
            if (status == 3 && status != 6) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any stored row has a type other than 6, the type given to imported local files; an
     * empty table gives false.
     */
    public boolean hasNonLocalItems() {
        ArrayList<wwbtech_DownVideoBean> list = DatabaseProvider.getDatabase().query(wwbtech_DownVideoBean.class);
        if (list == null || list.size() <= 0) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).type != 6) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test and result as hasNonLocalItems.
     */
    public boolean hasAnyNonLocal() {
        ArrayList<wwbtech_DownVideoBean> list = DatabaseProvider.getDatabase().query(wwbtech_DownVideoBean.class);
        if (list == null || list.size() <= 0) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).type != 6) {
                return true;
            }
        }
        return false;
    }

    /**
     * Imports movie files already on disk: a name of the form id_Movie_title yields a finished row
     * of type 6 (downStatus 8, progress 100), then scanLocalFiles adds the TV series and the
     * listener is called. Example: abc_Movie_Film.mp4 gives movie_id abc, file name Film.mp4 and
     * video type mp4. A null context falls back to the application instance; empty files and names
     * without _Movie_ are skipped.
     */
    public void importLocalMovies(Context context2, final OnSuccessListener2 listener) {
        if (context2 == null) {
            context2 = App.getInstance();
        }
        List<File> list = FileUtil.listMovieFiles(context2);
        if (list != null) {
            final List<File> finalList1 = list;
            synchronized (finalList1) {
                for (int i = 0; i < finalList1.size(); i++) {
                    if (finalList1.get(i) != null && finalList1.get(i).length() != 0) {
                        String videoType = finalList1.get(i).getName();
                        int indexFind = finalList1.get(i).getName().indexOf("_Movie_");
                        if (indexFind > -1 && finalList1.get(i).getName().length() > indexFind) {
                            String videoId = finalList1.get(i).getName().substring(0, indexFind);
                            wwbtech_DownMovieBean downBean = new wwbtech_DownMovieBean();
                            downBean.setAddress(finalList1.get(i).getPath());
                            downBean.setMovie_id(videoId);
                            // 7 is the length of "_Movie_"; when nothing follows the marker, file
                            // name and title stay unset.
                            int indexFind2 = indexFind + 7;
                            if (finalList1.get(i).getName().length() > indexFind2) {
                                String fileName = finalList1.get(i).getName().substring(indexFind2, finalList1.get(i).getName().length());
                                downBean.setFileName(fileName);
                                downBean.setTitle(fileName + StorageUtils.getPlayTempName());
                            }
                            downBean.setType(6);
                            // The video type is the last three characters of the file name,
                            // whatever they are.
                            downBean.setVideoType(videoType.substring(videoType.length() - 3));
                            downBean.setDownStatus(8);
                            downBean.setProgress(100);
                            downBean.setDownUrl(finalList1.get(i).getPath());
                            downBean.videoFormat = 1;
                            downBean.videofrom = 0;
                            DatabaseProvider.getDatabase().insert(downBean, ConflictAlgorithm.Replace);
                            // LOCAL_OR_SQLITE is set only when the last file in the list is itself
                            // imported; a last file that is empty or lacks _Movie_ leaves the flag
                            // unset.
                            if (i == finalList1.size() - 1) {
                                PrefUtil.putBoolean(App.getInstance(), "LOCAL_OR_SQLITE", true);
                            }
                        }
                    }
                }
            }
        }
        scanLocalFiles(context2);
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /**
     * Imports audio and video files on disk as finished rows of type 6. By default a row's id is
     * the file path; a name of the form id=ytbtitle instead gets id plus mp3 or mp4, the suffix
     * removeFormatSuffix later drops, and title as file name. Example: audio file abc=ytbSong.mp3
     * gives id abcmp3, file name Song.mp3, video type mp3 and format 0. The listener is called
     * only when the file list is non-null.
     */
    public void importLocalFiles(Context context2, final OnSuccessListener2 listener) {
        if (context2 == null) {
            context2 = App.getInstance();
        }
        List<File> fileSdcard = FileUtil.listMediaFiles(context2);
        final List<File> newList = fileSdcard;
        if (fileSdcard != null) {
            synchronized (newList) {
                for (int i = 0; i < newList.size(); i++) {
                    if (newList.get(i) != null && newList.get(i).length() != 0) {
                        if (((ArrayList) DatabaseProvider.getDatabase().query(QueryBuilder.create(wwbtech_DownVideoBean.class).whereIn("address", newList.get(i).getPath()))) != null) {
                            wwbtech_DownVideoBean downBean = new wwbtech_DownVideoBean();
                            downBean.setAddress(newList.get(i).getPath());
                            // Files that Utility classes as video are stored as non-audio; every
                            // other type counts as audio.
                            if (Utility.getFileType(newList.get(i).getAbsolutePath()) == Utility.FileType.VIDEO) {
                                downBean.setAudio(false);
                            } else {
                                downBean.setAudio(true);
                            }
                            downBean.setYoutubeId(newList.get(i).getPath());
                            downBean.setFileName(newList.get(i).getName());
                            downBean.setTitle(newList.get(i).getName() + StorageUtils.getPlayTempName());
                            downBean.setType(6);
                            if (!TextUtils.isEmpty(newList.get(i).getName()) && newList.get(i).getName().contains("=ytb")) {
                                int indexFind = newList.get(i).getName().indexOf("=ytb");
                                if (indexFind > -1 && newList.get(i).getName().length() > indexFind) {
                                    String videoId = newList.get(i).getName().substring(0, indexFind);
                                    if (downBean.isAudio()) {
                                        downBean.setYoutubeId(videoId + "mp3");
                                    } else {
                                        downBean.setYoutubeId(videoId + "mp4");
                                    }
                                    // 4 is the length of "=ytb"; when nothing follows it, the
                                    // whole file name stays as file name.
                                    int indexFind2 = indexFind + 4;
                                    if (newList.get(i).getName().length() > indexFind2) {
                                        String str2 = newList.get(i).getName().substring(indexFind2, newList.get(i).getName().length());
                                        downBean.setFileName(str2);
                                        downBean.setTitle(str2 + StorageUtils.getPlayTempName());
                                    }
                                }
                            }
                            String videoType = newList.get(i).getName().substring(newList.get(i).getName().length() - 3, newList.get(i).getName().length());
                            downBean.setVideoType(videoType);
                            downBean.setDownStatus(8);
                            downBean.setHasRenamed(true);
                            downBean.setIsfree(false);
                            downBean.setProgress(100);
                            downBean.setDownUrl(newList.get(i).getPath());
                            // The tag is the file's index in this scan, so it shifts when the file
                            // list changes.
                            downBean.setDownTagId(i);
                            // Extensions other than mp3, m4a and mp4 leave videoFormat at its
                            // default.
                            if (videoType.equals("mp3")) {
                                downBean.videoFormat = 0;
                            } else if (videoType.equals("m4a")) {
                                downBean.videoFormat = 1;
                            } else if (videoType.equals("mp4")) {
                                downBean.videoFormat = 3;
                            }
                            // The folder decides videofrom, tested in this order: _Podcast/ gives
                            // 2, _Audio/ and _Video/ give 0, other paths keep the default.
                            if (newList.get(i).getPath().contains("_Podcast/")) {
                                downBean.setVideofrom(2);
                            } else if (newList.get(i).getPath().contains("_Audio/")) {
                                downBean.setVideofrom(0);
                            } else if (newList.get(i).getPath().contains("_Video/")) {
                                downBean.setVideofrom(0);
                            }
                            DatabaseProvider.getDatabase().insert(downBean, ConflictAlgorithm.Replace);
                        }
                        // The flag is set once the last index is reached, provided that last file
                        // is non-empty.
                        if (i == newList.size() - 1) {
                            PrefUtil.putBoolean(App.getInstance(), "LOCAL_OR_SQLITE", true);
                        }
                    }
                }
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        }
    }

    /**
     * Lets refreshRunningState return currentNum to 1 when nothing is parsing or downloading, then
     * asks the handler to start the first queued row; the handler runs on the main looper, so any
     * thread may call this.
     */
    public void sendRefresh() {
        refreshRunningState();
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
    }

    /**
     * Synchronized so that concurrent callbacks hand streams to DownStreamUtils one at a time; the
     * stream's name becomes the download's name.
     */
    public synchronized void enqueueStream(StreamInfo streamInfo, int videoFormat) {
        DownStreamUtils.getInstance().startDownload(streamInfo, streamInfo.name, videoFormat);
    }

    /**
     * Turns a direct media link into a one-stream StreamInfo and starts its download, so
     * share-link and XCD results reuse the extractor's download path. mode picks the failure text
     * and report label: 1 video share link, 2 audio share link, anything else XCD (the XCD callers
     * pass 3). A null or empty link fails the row instead, and message 0 follows a started
     * download.
     */
    public void onShareLinkResolved(String shareLink, wwbtech_DownVideoBean bean, String errorMsg, int mode) {
        if (shareLink == null || shareLink.length() < 1) {
            if (mode == 1) {
                markFailed(bean, "视频模式共享链接请求失败: 地址为空==" + errorMsg);
            } else if (mode == 2) {
                markFailed(bean, "音频模式共享链接请求失败: 地址为空==" + errorMsg);
            } else {
                markFailed(bean, "XCD请求失败: 地址为空==" + errorMsg);
            }
        } else {
            List<VideoStream> list = new ArrayList<>();
            // The link is always wrapped as an MPEG-4 video stream, also for audio rows;
            // bean.videoFormat is passed to enqueueStream separately.
            list.add(new VideoStream(shareLink, MediaFormat.MPEG_4, ""));
            StreamInfo streamInfo = new StreamInfo();
            // The id loses its format suffix and the bean's fileName becomes the stream name used
            // for the download.
            streamInfo.id = removeFormatSuffix(bean.getYoutubeId());
            streamInfo.name = bean.fileName;
            streamInfo.setVideoStreams(list);
            streamInfo.fromType = 2;
            enqueueStream(streamInfo, bean.videoFormat);
            Message message = new Message();
            message.what = 0;
            handler.sendMessageAtTime(message, 2000);
            if (mode == 1) {
                DataPointReporter.report(removeFormatSuffix(bean.getYoutubeId()), bean.fileName, "MP4", "1", "视频共享链接success", 2);
            } else if (mode == 2) {
                DataPointReporter.report(removeFormatSuffix(bean.getYoutubeId()), bean.fileName, "MP3", "1", "音频共享链接success", 2);
            } else {
                DataPointReporter.report(removeFormatSuffix(bean.getYoutubeId()), bean.fileName, "MP4", "1", "XCDsuccess", 2);
            }
        }
    }

    /**
     * Asks the handler to retry every row left in type 2 through startFallbackParse.
     */
    public void requestQueueScan(Context appContext) {
        Message message = new Message();
        message.what = 3;
        handler.sendMessage(message);
    }

    /**
     * Marks item as type 1 and persists it, then has the main-thread handler parse it at once
     * through startSingleParse, bypassing the isBusy and currentNum gate of startParse.
     */
    public void enqueueDownload(Context context, wwbtech_DownVideoBean item) {
        item.type = 1;
        DatabaseProvider.getDatabase().update(item, ConflictAlgorithm.Replace);
        Message message = new Message();
        message.what = 2;
        message.obj = item;
        handler.sendMessage(message);
    }

    /**
     * Parks or releases rows in bulk: status 300 parks, other values release. Finished (downStatus
     * 8), local (type 6) and parsing (type 2) rows are skipped; type 1 becomes 7 on 300, type 7
     * returns to 1 otherwise, type 5 stays; every other row becomes type 3 and takes status as
     * downStatus, except that a non-300 status keeps a downStatus of 2. Example: 300 turns a
     * type-1 row into 7, and a later 1 turns it back into 1.
     */
    public void updateDownloadStatus(int status) {
        List<wwbtech_DownVideoBean> list = DatabaseProvider.getDatabase().query(wwbtech_DownVideoBean.class);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                wwbtech_DownVideoBean item = list.get(i);
                if (item.getDownStatus() != 8 && item.type != 6 && item.type != 2) {
                    if (item.type != 1 && item.type != 7.0 && item.type != 5) {
                        item.setType(3);
                        if (300 == status) {
                            item.setDownStatus(status);
                        } else if (item.getDownStatus() != 2) {
                            item.setDownStatus(status);
                        }
                    } else if (item.type == 1) {
                        if (300 == status) {
                            item.type = 7;
                            DatabaseProvider.getDatabase().update(item, ConflictAlgorithm.Replace);
                        }
                    } else if (item.type == 7 && 300 != status) {
                        item.type = 1;
                        DatabaseProvider.getDatabase().update(item, ConflictAlgorithm.Replace);
                    }
                }
            }
            // The bulk update writes back every row in the list, including the ones skipped above
            // and the ones already saved individually.
            DatabaseProvider.getDatabase().update(list);
        }
    }

    /**
     * Same as updateDownloadStatus; 1 lets the queued rows run again.
     */
    public void setMaxParallel(int status) {
        updateDownloadStatus(status);
    }

    /**
     * Same as updateDownloadStatus; 300 parks the queued rows.
     */
    public void sendMessage(int status) {
        updateDownloadStatus(status);
    }

    /**
     * A tap on a failed row: queues it again (enqueueDownload).
     */
    public void handleCacheClick(Context context, wwbtech_DownVideoBean item) {
        enqueueDownload(context, item);
    }

    /**
     * currentNum returns to 1 only when no row has type 2 and no non-local row has downStatus 2; a
     * null query result also resets it. This is what reopens startParse after a parse ends.
     */
    public void refreshRunningState() {
        List<wwbtech_DownVideoBean> list = DatabaseProvider.getDatabase().query(wwbtech_DownVideoBean.class);
        if (list != null) {
            boolean hasParsing = false;
            int i = 0;
            while (true) {
                if (i >= list.size()) {
                    break;
                } else if (list.get(i).type == 2) {
                    hasParsing = true;
                    break;
                } else {
                    i++;
                }
            }
            boolean hasDownloading = false;
            int i2 = 0;
            while (true) {
                if (i2 >= list.size()) {
                    break;
                } else if (list.get(i2).downStatus == 2 && list.get(i2).type != 6) {
                    hasDownloading = true;
                    break;
                } else {
                    i2++;
                }
            }
            if (!hasParsing && !hasDownloading && currentNum != 1) {
                currentNum = 1;
            }
        } else {
            currentNum = 1;
        }
    }

    /**
     * Puts every row left in type 2 back to type 1 so that a later message 0 can start it again,
     * then writes all rows back in one update.
     */
    public void resetParsingTasks() {
        refreshRunningState();
        LiteOrm db = DatabaseProvider.getDatabase();
        List<wwbtech_DownVideoBean> items = db.query(wwbtech_DownVideoBean.class);
        for (int i = 0; i < items.size(); i++) {
            wwbtech_DownVideoBean item = items.get(i);
            if (item.type == 2) {
                item.type = 1;
            }
        }
        db.update(items, ConflictAlgorithm.Replace);
    }

    /**
     * Starts one queued row when the gate is open: it needs isBusy true and currentNum 1, then
     * raises currentNum to 2, starts XCD when AdConfig2 mode is 2 and the extractor otherwise,
     * marks the row type 2 and posts its id. Example: a call while currentNum is 2 restores isBusy
     * and returns, leaving the row at type 1. A null row or id, or isBusy false, does nothing.
     */
    public synchronized void startParse(wwbtech_DownVideoBean item) {
        if (item != null) {
            if (item.getYoutubeId() != null) {
                if (isBusy) {
                    isBusy = false;
                    if (currentNum > 1) {
                        isBusy = true;
                        return;
                    }
                    currentNum++;
                    // Both format branches choose the same path; only the mode decides.
                    if (item.videoFormat == 3) {
                        if (AdConfig2.getInstance().mode == 2) {
                            fallbackFormat(item);
                        } else {
                            parseStream(item);
                        }
                    } else if (AdConfig2.getInstance().mode == 2) {
                        fallbackFormat(item);
                    } else {
                        parseStream(item);
                    }
                    // The row becomes type 2 after the asynchronous request has been started;
                    // refreshRunningState treats this type as a running parse.
                    item.type = 2;
                    DatabaseProvider.getDatabase().update(item, ConflictAlgorithm.Replace);
                    postDownloadEvent(item.getYoutubeId());
                }
            }
        }
    }

    /**
     * Parses one row at once without the startParse gate, for message 2. The extractor result goes
     * straight to enqueueStream; a failure reports the error, marks the first row with the same id
     * as type 5 with the error text and posts the id. Unlike markFailed it neither touches isBusy
     * nor sends message 0, so the queue is not advanced. Null or empty ids are ignored.
     */
    public synchronized void startSingleParse(final wwbtech_DownVideoBean item) {
        if (item != null) {
            if (item.getYoutubeId() != null && item.getYoutubeId().length() >= 1) {
                if (AdConfig2.getInstance().mode == 2) {
                    fallbackFormat(item);
                } else {
                    this.disposable = ExtractorRxUtils.getStreamInfo(0, watchUrl(removeFormatSuffix(item.getYoutubeId())), true).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<StreamInfo>() {

                        @Override
                        public void accept(@NonNull StreamInfo streamInfo) throws Exception {
                            try {
                                YoutubeDownloadManager.this.enqueueStream(streamInfo, item.videoFormat);
                            } catch (Exception e) {
                                DataPointReporter.report(removeFormatSuffix(item.getYoutubeId()), item.fileName, "MP4", "1", "单条数据2解析失败ytb：YouToBeParser2 异常" + e.getMessage(), 1);
                            }
                        }
                    }, new Consumer<Throwable>() {

                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            Log.d("downloadaccept", String.valueOf(throwable.getMessage()));
                            if (YoutubeDownloadManager.this.handler != null) {
                                Message message2 = new Message();
                                message2.what = 1;
                                message2.obj = throwable.getMessage();
                                YoutubeDownloadManager.this.handler.sendMessageAtTime(message2, 2000);
                            }
                            // Format 4 and other unlisted formats send no report here.
                            if (item.videoFormat == 0) {
                                DataPointReporter.report(removeFormatSuffix(item.getYoutubeId()), item.fileName, "MP3", "1", "单条数据2解析失败ytb：" + throwable.getMessage(), 1);
                            } else if (item.videoFormat == 1) {
                                DataPointReporter.report(removeFormatSuffix(item.getYoutubeId()), item.fileName, "M4A", "1", "单条数据2解析失败ytb：" + throwable.getMessage(), 1);
                            } else if (item.videoFormat == 3) {
                                DataPointReporter.report(removeFormatSuffix(item.getYoutubeId()), item.fileName, "MP4", "1", "单条数据2解析失败ytb：" + throwable.getMessage(), 1);
                            }
                            LiteOrm liteOrm2 = DatabaseProvider.getDatabase();
                            ArrayList<wwbtech_DownVideoBean> query = liteOrm2.query(wwbtech_DownVideoBean.class);
                            for (int i = 0; i < query.size(); i++) {
                                wwbtech_DownVideoBean downBean = query.get(i);
                                if (downBean != null && downBean.getYoutubeId() != null && downBean.getYoutubeId().equals(item.getYoutubeId())) {
                                    downBean.type = 5;
                                    downBean.error_Analytical_Info = throwable.getMessage();
                                    liteOrm2.update(downBean, ConflictAlgorithm.Replace);
                                    break;
                                }
                            }
                            YoutubeDownloadManager.this.postDownloadEvent(item.getYoutubeId());
                        }
                    });
                }
            }
        }
    }

    /**
     * Retries a row for message 3 through the extractor, or XCD in mode 2; it behaves like
     * startSingleParse except that it does not check the id first and reports video failures with
     * category 2.
     */
    public synchronized void startFallbackParse(final wwbtech_DownVideoBean item) {
        if (AdConfig2.getInstance().mode == 2) {
            fallbackFormat(item);
        } else {
            this.disposable = ExtractorRxUtils.getStreamInfo(0, watchUrl(removeFormatSuffix(item.getYoutubeId())), true).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<StreamInfo>() {

                @Override
                public void accept(@NonNull StreamInfo streamInfo) throws Exception {
                    try {
                        YoutubeDownloadManager.this.enqueueStream(streamInfo, item.videoFormat);
                    } catch (Exception e) {
                        DataPointReporter.report(removeFormatSuffix(item.getYoutubeId()), item.fileName, "MP4", "1", "单条数据3解析失败ytb：YouToBeParser3 异常" + e.getMessage(), 1);
                    }
                }
            }, new Consumer<Throwable>() {

                @Override
                public void accept(@NonNull Throwable throwable) throws Exception {
                    if (YoutubeDownloadManager.this.handler != null) {
                        Message message2 = new Message();
                        message2.what = 1;
                        message2.obj = throwable.getMessage();
                        YoutubeDownloadManager.this.handler.sendMessageAtTime(message2, 2000);
                    }
                    if (item.videoFormat == 0) {
                        DataPointReporter.report(removeFormatSuffix(item.getYoutubeId()), item.fileName, "MP3", "1", " 单条数据3解析失败ytb：" + throwable.getMessage(), 1);
                    } else if (item.videoFormat == 1) {
                        DataPointReporter.report(removeFormatSuffix(item.getYoutubeId()), item.fileName, "M4A", "1", "单条数据3解析失败ytb：" + throwable.getMessage(), 1);
                    } else if (item.videoFormat == 3) {
                        DataPointReporter.report(removeFormatSuffix(item.getYoutubeId()), item.fileName, "MP4", "1", "单条数据3解析失败ytb：" + throwable.getMessage(), 2);
                    }
                    LiteOrm liteOrm2 = DatabaseProvider.getDatabase();
                    ArrayList<wwbtech_DownVideoBean> query = liteOrm2.query(wwbtech_DownVideoBean.class);
                    for (int i = 0; i < query.size(); i++) {
                        wwbtech_DownVideoBean downBean = query.get(i);
                        if (downBean != null && downBean.getYoutubeId() != null && downBean.getYoutubeId().equals(item.getYoutubeId())) {
                            downBean.type = 5;
                            downBean.error_Analytical_Info = throwable.getMessage();
                            liteOrm2.update(downBean, ConflictAlgorithm.Replace);
                            break;
                        }
                    }
                    YoutubeDownloadManager.this.postDownloadEvent(item.getYoutubeId());
                }
            });
        }
    }

    /**
     * Queues detail and returns whether it did. An existing row with the same id is promoted from
     * type 0 to 1 and counts as added; any other existing type shows string 116 and returns false.
     * A new row is stored as type 1, its id recorded in DataCache, and sendRefresh starts the
     * queue. A null or empty id returns false.
     */
    public boolean addDownload(wwbtech_DownVideoBean detail, Context context) {
        if (detail == null || detail.getYoutubeId() == null || detail.getYoutubeId().length() < 1) {
            return false;
        }
        LiteOrm liteOrm = DatabaseProvider.getDatabase();
        ArrayList<wwbtech_DownVideoBean> arrayList = liteOrm.query(wwbtech_DownVideoBean.class);
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                wwbtech_DownVideoBean cacheVideoBean = arrayList.get(i);
                // Ids are compared whole, so the same video with another format suffix is a
                // separate row.
                if (cacheVideoBean != null && cacheVideoBean.getYoutubeId() != null && cacheVideoBean.getYoutubeId().equals(detail.getYoutubeId())) {
                    if (cacheVideoBean.type == 0) {
                        cacheVideoBean.type = 1;
                        liteOrm.update(cacheVideoBean, ConflictAlgorithm.Replace);
                        ToastUtils.showToast(AppContextHolder.getContext(), LanguageManager.getInstance().getStringById(126));
                        RxBus.getInstance().post("DOWN_POINT");
                        return true;
                    }
                    ToastUtils.showToast(AppContextHolder.getContext(), LanguageManager.getInstance().getStringById(116));
                    return false;
                }
            }
        }
        // When the ad manager says an ad should show, step 4 is reported before the row is stored.
        if (AdConfigManager.getInstance().shouldShowAd(context, null)) {
            DataPointReporter.reportStep(4);
        }
        detail.type = 1;
        DataCache.getInstance().putFileInfo(detail.getYoutubeId());
        liteOrm.insert(detail, ConflictAlgorithm.Replace);
        ToastUtils.showToast(AppContextHolder.getContext(), LanguageManager.getInstance().getStringById(126));
        RxBus.getInstance().post("DOWN_POINT");
        Analytics.logEvent("ADDMUDATA");
        // Only a newly inserted row triggers sendRefresh; a promoted type-0 row waits for the next
        // message 0.
        sendRefresh();
        return true;
    }

    /**
     * Adds many rows at once: new ids are inserted as type 1, stored rows of type 0 are promoted
     * to 1, and stored rows of other types are skipped. Inserts and updates run as two background
     * jobs, each then posting DOWN_POINT and calling sendRefresh, and a toast on the main thread
     * reports added and skipped counts. A null or empty list does nothing.
     */
    public void addDownloadBatch(List<wwbtech_DownVideoBean> list, final Context context) {
        if (list != null && list.size() >= 1) {
            int addSuccess = 0;
            final List<wwbtech_DownVideoBean> insertList = new ArrayList<>();
            final List<wwbtech_DownVideoBean> updateList = new ArrayList<>();
            final LiteOrm liteOrm = DatabaseProvider.getDatabase();
            ArrayList<wwbtech_DownVideoBean> arrayList = liteOrm.query(wwbtech_DownVideoBean.class);
            if (arrayList == null || arrayList.size() <= 0) {
                // With an empty table no duplicate check is needed, so every item is inserted.
                for (int i = 0; i < list.size(); i++) {
                    wwbtech_DownVideoBean detail = list.get(i);
                    detail.type = 1;
                    insertList.add(detail);
                }
                addSuccess = insertList.size();
            } else {
                for (int i2 = 0; i2 < list.size(); i2++) {
                    wwbtech_DownVideoBean detail2 = list.get(i2);
                    boolean canAdd = true;
                    // The inner loop does not stop at the first match, so every stored row with
                    // the same id is checked and, if type 0, promoted.
                    for (int j = 0; j < arrayList.size(); j++) {
                        wwbtech_DownVideoBean cacheVideoBean = arrayList.get(j);
                        if (detail2 != null && detail2.getYoutubeId() != null && cacheVideoBean != null && cacheVideoBean.getYoutubeId() != null && cacheVideoBean.getYoutubeId().equals(detail2.getYoutubeId())) {
                            if (cacheVideoBean.type == 0) {
                                cacheVideoBean.type = 1;
                                updateList.add(cacheVideoBean);
                            }
                            canAdd = false;
                        }
                    }
                    if (canAdd) {
                        addSuccess++;
                        detail2.type = 1;
                        insertList.add(detail2);
                    }
                }
            }
            // An empty insert or update list starts no background job.
            if (insertList.size() > 0) {
                ThreadUtil.runInBackground(new Runnable() {

                    @Override
                    public void run() {
                        liteOrm.insert(insertList);
                        RxBus.getInstance().post("DOWN_POINT");
                        sendRefresh();
                    }
                });
            }
            if (updateList.size() > 0) {
                ThreadUtil.runInBackground(new Runnable() {

                    @Override
                    public void run() {
                        liteOrm.update(updateList);
                        RxBus.getInstance().post("DOWN_POINT");
                        sendRefresh();
                    }
                });
            }
            // addSuccess counts only new inserts, so promoted rows count as skipped. Example: 5
            // items of which 2 are already stored gives 3 added and 2 skipped, whether or not
            // those 2 were promoted.
            final String showMsg = StringFormatter.format(LanguageManager.getInstance().getStringById(323), Integer.valueOf(addSuccess), Integer.valueOf(list.size() - addSuccess));
            ThreadUtil.runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    if (AdConfigManager.getInstance().shouldShowAd(AppContextHolder.getContext(), null)) {
                        DataPointReporter.reportStep(4);
                    }
                    ToastUtils.showToast(AppContextHolder.getContext(), showMsg);
                }
            });
            Analytics.logEvent("ADDMUDATA");
        }
    }

    /**
     * Quiet variant of addDownload: an existing type-0 row is promoted without a toast, other
     * existing rows return false silently, and a new row is inserted with a toast but without
     * DataCache, analytics or sendRefresh.
     */
    public boolean addVideoIfAbsent(wwbtech_DownVideoBean detail, Context context) {
        if (detail == null || detail.getYoutubeId() == null || detail.getYoutubeId().length() < 1) {
            return false;
        }
        LiteOrm liteOrm = DatabaseProvider.getDatabase();
        ArrayList<wwbtech_DownVideoBean> arrayList = liteOrm.query(wwbtech_DownVideoBean.class);
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                wwbtech_DownVideoBean cacheVideoBean = arrayList.get(i);
                if (cacheVideoBean != null && cacheVideoBean.getYoutubeId() != null && cacheVideoBean.getYoutubeId().equals(detail.getYoutubeId())) {
                    if (cacheVideoBean.type != 0) {
                        return false;
                    }
                    cacheVideoBean.type = 1;
                    liteOrm.update(cacheVideoBean, ConflictAlgorithm.Replace);
                    RxBus.getInstance().post("DOWN_POINT");
                    return true;
                }
            }
        }
        if (AdConfigManager.getInstance().shouldShowAd(context, null)) {
            DataPointReporter.reportStep(4);
        }
        detail.type = 1;
        liteOrm.insert(detail, ConflictAlgorithm.Replace);
        ToastUtils.showToast(AppContextHolder.getContext(), LanguageManager.getInstance().getStringById(126));
        RxBus.getInstance().post("DOWN_POINT");
        return true;
    }

    /**
     * Like addDownload, but an existing non-type-0 row shows string 94, and an insert is followed
     * by no analytics event and no sendRefresh.
     */
    public boolean addTrackIfAbsent(wwbtech_DownVideoBean detail, Context context) {
        if (detail == null || detail.getYoutubeId() == null || detail.getYoutubeId().length() < 1) {
            return false;
        }
        LiteOrm liteOrm = DatabaseProvider.getDatabase();
        ArrayList<wwbtech_DownVideoBean> arrayList = liteOrm.query(wwbtech_DownVideoBean.class);
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                wwbtech_DownVideoBean cacheVideoBean = arrayList.get(i);
                if (cacheVideoBean != null && cacheVideoBean.getYoutubeId() != null && cacheVideoBean.getYoutubeId().equals(detail.getYoutubeId())) {
                    if (cacheVideoBean.type == 0) {
                        cacheVideoBean.type = 1;
                        liteOrm.update(cacheVideoBean, ConflictAlgorithm.Replace);
                        ToastUtils.showToast(AppContextHolder.getContext(), LanguageManager.getInstance().getStringById(126));
                        RxBus.getInstance().post("DOWN_POINT");
                        return true;
                    }
                    ToastUtils.showToast(AppContextHolder.getContext(), LanguageManager.getInstance().getStringById(94));
                    return false;
                }
            }
        }
        if (AdConfigManager.getInstance().shouldShowAd(context, null)) {
            DataPointReporter.reportStep(4);
        }
        detail.type = 1;
        DataCache.getInstance().putFileInfo(detail.getYoutubeId());
        liteOrm.insert(detail, ConflictAlgorithm.Replace);
        ToastUtils.showToast(AppContextHolder.getContext(), LanguageManager.getInstance().getStringById(126));
        RxBus.getInstance().post("DOWN_POINT");
        return true;
    }

    /**
     * Called by the import methods once their scan is done.
     */
    public interface OnSuccessListener2 {
        void onSuccess();
    }

    /**
     * Same as removeFormatSuffix.
     */
    public String resolveYoutubeId(String youtubeId) {
        return removeFormatSuffix(youtubeId);
    }

    /**
     * If the id contains mp3, mp4 or m4a in any of the three listed capitalisations anywhere, the
     * last three characters are dropped; otherwise it is returned unchanged, and null or empty
     * gives "". Example: abcmp3 gives abc, while mp3abcdef gives mp3abc, since only the presence
     * of the text is checked.
     */
    public String removeFormatSuffix(String youtubeId) {
        return TextUtils.isEmpty(youtubeId) ? "" : (youtubeId.contains("mp3") || youtubeId.contains("Mp3") || youtubeId.contains("MP3") || youtubeId.contains("mp4") || youtubeId.contains("Mp4") || youtubeId.contains("MP4") || youtubeId.contains("m4a") || youtubeId.contains("M4a") || youtubeId.contains("M4A")) ? youtubeId.substring(0, youtubeId.length() - 3) : youtubeId;
    }
    
}
