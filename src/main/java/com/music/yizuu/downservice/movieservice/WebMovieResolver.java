/*
 * Finds a playable stream for a movie watch page and reports it through a callback without step
 * updates. start fetches the page HTML with Jsoup on a background thread and posts it with
 * pendingTag to MusicApi.getMflxSs3. It then loads the returned watch link into the caller's
 * WebView, where injected JavaScript passes the rendered HTML to JsBridge. JsBridge matches the
 * config regexes and sends the first usable link to getMflxRsrcLink for the final source. A
 * 3-second poll re-injects the script 35 times before giving up, and timeoutTicks = -1 ends
 * matching and polling.
 */
package com.music.yizuu.downservice.movieservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.ResponseBean;
import com.music.yizuu.data.bean.wwbtech_StringBean;
import com.music.yizuu.data.bean.wwbtech_mflx_ssBean;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.YoutubeDownloadManager;

import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import app.build.core.common.ad.config.AdConfig2;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;

/**
 * One shared instance; start overwrites all per-run fields, so a later start takes over the
 * WebView and callback of an earlier one.
 */
public class WebMovieResolver {
    private Context context = AppContextHolder.getAppContext();
    private int counter = 0;

    private String titlePattern = "title=\"(.*?)\"";
    private String moviePagePattern = "href=\"(/watch-movie/.*?)\"";
    private String googleVideoPattern = "src=\"(https://redirector.googlevideo.com/.*?)\"";
    private String vidcloudPattern = "src=\"(https://vidcloud.pro/.*?)\"";
    /**
     * Group 1 spans from "sources" through the last "m3u8" on the line plus up to 1000 characters,
     * sent whole to fetchStream.
     */
    private String m3u8Pattern = "sources(.*m3u8.{0,1000})";

    private String serverName = "Vidcloud";
    /**
     * Retries left for fetchStream, set to 5 by start and shared by both source branches.
     */
    private int retryLeft = 2;
    /**
     * start sets this to false, so when ticks run out the poller fails instead of reloading.
     */
    private boolean reloadPending = false;
    /**
     * Polls remaining; -1 marks a claimed source or cancel, and 0 ends the run.
     */
    private int timeoutTicks = 35;
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    private static WebMovieResolver instance = null;
    private String serverUrl;
    private String pageUrl;
    private String watchUrl;
    private String baseUrl;
    private WebView webView;
    private WebMovieResolverCallback listener;
    /**
     * Passed to getMflxSs3 as its third argument.
     */
    private String pendingTag;

    /**
     * Lazily creates the instance, rechecking inside a lock on YoutubeDownloadManager.class.
     */
    public static WebMovieResolver getInstance() {
        if (instance == null) {
            synchronized (YoutubeDownloadManager.class) {
                if (instance == null) {
                    instance = new WebMovieResolver();
                }
            }
        }
        return instance;
    }

    /**
     * index 1 marks a direct link and 2 an m3u8 player result, and it is returned unchanged in
     * onSourceFound. A failure retries while retryLeft is positive, lowering it after each
     * decision, then passes the server message to onFailed.
     */
    private void fetchStream(final String url, final int index) {
        MusicApi.getMflxRsrcLink(serverUrl, url, index, new ResultCallback() {
            @Override
            public void onSuccess(int code, String json) {
                wwbtech_StringBean stringBean = JsonUtil.fromJson(json, wwbtech_StringBean.class);
                Log.d("HTML_1", stringBean.data.source + "vvvvvvvv");
                listener.onSourceFound(stringBean.data.source, index);
            }

            @Override
            public void onFailure(int code, String json) {
                if (retryLeft > 0) {
                    fetchStream(url, index);
                } else {
                    listener.onFailed(json);
                }
                retryLeft -= 1;
            }
        });

    }

    /**
     * null pattern or empty pattern gives null, no match gives an empty list, and otherwise it
     * gives every group 1 in order. The pattern needs a capture group or group(1) throws.
     */
    private List<String> extractMatches(final String pattern, String html) {
        if (pattern == null || pattern.isEmpty()) {
            return null;
        }
        ArrayList<String> result = new ArrayList<>();
        Matcher matcher = Pattern.compile(pattern).matcher(html);
        while (matcher.find()) {
            MatchResult mm = matcher.toMatchResult();
            String link = mm.group(1);
            result.add(link);
            System.out.println();
        }
        return result;
    }


    public interface WebMovieResolverCallback {
        void onSourceFound(String source, int index);

        void onFailed(String error);
    }

    /**
     * 直接从页面中提前js去处理
     */
    final class JsBridge {
        /**
         * Runs on the WebView's JavaScript thread, once per injection from the progress hook and
         * from each poll.
         */
        @JavascriptInterface
        public void showSource(String html) {
            //获取响应的配置信息,根据配置信息来自动匹配到相对应的数据
            ResponseBean.DataBean.MovieInfo info = AdConfig2.getInstance().getMovieInfo();
            // With no config, nothing is matched and the poller runs on to its timeout.
            if (info == null) {
                return;
            }
            //根据步骤分别去加载不同的数据，
            List<String> string = extractMatches(info.googleRegex, html);
            List<String> string1 = extractMatches(info.m3u8Regex, html);
            Log.d("HTML_1", (string == null ? 0 : string.size()) + "----google");
            Log.d("HTML_1", (string1 == null ? 0 : string1.size()) + "-----m3u8");
            // A direct link takes priority; -1 is set first so the m3u8 branch, later passes and
            // the poller stop.
            if (string != null && string.size() > 0 && timeoutTicks != -1) {
                timeoutTicks = -1;
                Log.d("HTML_1", string.get(0) + "----google");
                fetchStream(string.get(0), 1);
            }

            // The player page is fetched synchronously on this thread. Only a found source claims
            // -1, so a miss lets the next poll try again.
            if (string1 != null && string1.size() > 0 && timeoutTicks != -1) {
                Log.d("HTML_1", "startNumb=-1");
                //获取m3u8
                Log.d("HTML_1", string1.get(0) + "-----m3u8");
                String htmlM3u8 = fetchHtml("get",string1.get(0));
                List<String> listSub8 = extractMatches(m3u8Pattern, htmlM3u8);
                if (listSub8 != null && listSub8.size() > 0) {
                    timeoutTicks = -1;
                    fetchStream(listSub8.get(0), 2);
                    Log.d("HTML_1",  listSub8.get(0) + "-----m3u8");
                } else {
                    Log.d("HTML_1", "string1==0-----m3u8");
                }
            }
        }
    }



    /**
     * Does nothing without a WebView. Otherwise, on the UI thread, it enables JavaScript and
     * storage, registers JsBridge as "local_obj" and installs both clients before start loads the
     * watch link.
     */
    private void initWebView() {
        AdConfig2.getInstance().getMovieInfo();
        if (webView == null) {
            return;
        }
        try {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                @SuppressLint("JavascriptInterface")
                public void run() {
                    WebSettings webSettings = webView.getSettings();
                    webSettings.setJavaScriptEnabled(true);   //允许运行JavaScript
                    webSettings.setUseWideViewPort(true);
                    webSettings.setAllowFileAccess(true);
                    webSettings.setDomStorageEnabled(true);
                    webSettings.setAllowContentAccess(true);
                    // Images are not fetched; only the HTML text is needed.
                    webSettings.setLoadsImagesAutomatically(false);
                    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                    //如果不设置WebSettings.AppCacheEnabled将无法利用web缓存
                    webSettings.setAppCacheEnabled(true);
                    String cachedirpaser = App.getContext().getCacheDir().getAbsolutePath() + File.separator + "ExoCache";
                    webSettings.setAppCachePath(cachedirpaser);//设置 Application Caches 缓存目录
                    webSettings.setDatabaseEnabled(true);
                    // The injected script calls `window.local_obj`, so this name must stay in step
                    // with it.
                    webView.addJavascriptInterface(new JsBridge(), "local_obj");
                    webView.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            // Full progress sends the html element's innerHTML, wrapped in head
                            // tags, to showSource.
                            if (newProgress == 100) {
                                //网页加载完成
                                webView.loadUrl("javascript:window.local_obj.showSource('<head>'+" +
                                        "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                            }
                            super.onProgressChanged(view, newProgress);
                        }

                        @Override
                        public void onReceivedTitle(WebView view, String title) {
                            super.onReceivedTitle(view, title);
                        }
                    });
                    webView.setWebViewClient(new PageClient());

                }
            });

        } catch (Exception e) {
            System.out.println();
        }
    }

    final class PageClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // false keeps redirects inside this WebView so scanning continues on the target page.
            return false;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.d("WebView", "onPageStarted");
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d("WebView", "onPageFinished ");
            // Every finished load, including loads after redirects, starts its own poll chain
            // against the shared timeoutTicks.
            scheduleTimeoutCheck();
            Log.d("HTML_1", "onPageFinished");
            super.onPageFinished(view, url);
        }

        /**
         * Errors are only logged; the timeout reports failure.
         */
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Log.d("HTML_1", error.getDescription().toString());
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.d("HTML_1", description);
        }


    }

    /**
     * new Handler() uses the caller's Looper, the UI thread via onPageFinished. Each 3-second tick
     * with ticks above 0 lowers them, re-injects and reschedules. From 35 that gives 35 polls over
     * about 105 s. Then, since reloadPending is false, onFailed("time out") runs; at -1 nothing
     * happens.
     */
    private void scheduleTimeoutCheck() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (timeoutTicks > 0) {
                    timeoutTicks -= 1;
                    refreshPage();
                    scheduleTimeoutCheck();
                } else {
                    if (timeoutTicks != -1) {
                        if (reloadPending) {
                            reloadPending = false;
                            webView.reload();
                            timeoutTicks = 15;
                            Log.d("HTML_1", "reload=2");
                        } else {
                            listener.onFailed("time out");
                        }
                    }
                }
            }
        }, 3000);
    }

    /**
     * "POST" exactly sends a POST and anything else a GET, with an unlimited body and a 10 s
     * timeout. Any exception returns "".
     */
    public String fetchHtml(String connectionMethod, final String link) {
        try {
            if (connectionMethod.equals("POST")) {
                return Jsoup.connect(link).header("Accept-Encoding", "gzip, deflate").userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0").maxBodySize(0).timeout(10000).post().html();
            } else {
                return Jsoup.connect(link).header("Accept-Encoding", "gzip, deflate").userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0").maxBodySize(0).timeout(10000).get().html();
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * pageUrl and watchUrl must be non-null; if either is empty, "no url" is reported on the
     * caller's thread. baseUrl keeps only the scheme and host of watchUrl.
     */
    public void start(final WebView webView, String serverUrl, final String pageUrl, final String watchUrl, final String pendingTag, final WebMovieResolverCallback callback) {
        this.timeoutTicks = 35;
        this.retryLeft = 5;
        this.serverName = "Vidcloud";
        this.reloadPending = false;
        this.serverUrl = serverUrl;
        this.pageUrl = pageUrl;
        this.watchUrl = watchUrl;
        this.webView = webView;
        this.listener = callback;
        this.pendingTag = pendingTag;

        if (!pageUrl.isEmpty() && !watchUrl.isEmpty()) {
            baseUrl = Uri.parse(watchUrl).getScheme() + "://" + Uri.parse(watchUrl).getHost();
            ThreadUtil.runInBackground(new Runnable() {
                @Override
                public void run() {
                    final String html = fetchHtml(pageUrl, watchUrl);
                    AdConfig2.getInstance().getMovieInfo();
                    // Both phrases together mark the site's update notice, reported as "f_del".
                    if (!TextUtils.isEmpty(html) && html.contains("We are updating this") && html.contains("Sorry for this inconvenience")) {
                        callback.onFailed("f_del");
                        return;
                    }
                    MusicApi.getMflxSs3(html, 1, pendingTag, new ResultCallback() {
                        @Override
                        public void onFailure(int code, String json) {
                            callback.onFailed(json);
                            System.out.println();
                        }

                        @Override
                        public void onSuccess(int code, String response) {
                            wwbtech_mflx_ssBean mflxSsBean = JsonUtil.fromJson(response, wwbtech_mflx_ssBean.class);
                            initWebView();
                            // The backend's watch_link is the page whose HTML the bridge scans.
                            webView.loadUrl(mflxSsBean.data.watch_link);
                        }
                    });

                }
            });

        } else {
            listener.onFailed("no url");
        }
    }

    /**
     * Ends polling and matching; a fetchStream already sent still calls back.
     */
    public void cancel() {
        this.timeoutTicks = -1;
    }

    /**
     * Pause and resume before re-injecting so showSource reads the live DOM, including content
     * added after load.
     */
    public void refreshPage() {
        if (webView == null) {
            return;
        }
        webView.onPause();
        webView.onResume();
        webView.loadUrl("javascript:window.local_obj.showSource('<head>'+" +
                "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
    }
}
