/*
 * Loads a movie page in a WebView and polls its rendered HTML for stream links. startParse stores
 * the page, referer, output name and title and configures the WebView. fetchWatchLink then
 * downloads the page with Jsoup, sends it to the service and loads the returned watch link. After
 * each finished load, scheduleRetry asks for the DOM every 5 s through injected JavaScript that
 * JsBridge.showSource receives. The first m3u8 link found stops polling; its content is fetched,
 * and a matched tracks block is reported through shareTrack.
 */
package com.music.yizuu.downservice.movieservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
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

import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import app.build.core.common.ad.config.AdConfig2;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.music.yizuu.data.bean.ResponseBean;
import com.music.yizuu.data.bean.wwbtech_mflx_ssBean;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.YoutubeDownloadManager;

import org.jsoup.Jsoup;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebMovieParser {
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    private static WebMovieParser instance;
    private Context context = AppContextHolder.getContext();
    private String titlePattern = "title=\"(.*?)\"";
    private String linkPattern = "href=\"(/watch-movie/.*?)\"";
    private String googleVideoPattern = "src=\"(https://redirector.googlevideo.com/.*?)\"";
    private String vidcloudPattern = "src=\"(https://vidcloud.pro/.*?)\"";
    /**
     * Captures the text after "sources" up to the last "m3u8" on that line plus up to 1000 more
     * characters; it is applied to the content fetched from the first m3u8 link.
     */
    private String sourcesPattern = "sources(.*m3u8.{0,1000})";
    private String movieTitle;
    private WebView webView;
    private String pageUrl;
    private String outputPath;
    /**
     * Polls left before scheduleRetry stops. -1 marks a found link or cancelRetry and also makes
     * showSource ignore later pages.
     */
    private int retryCount = 10;
    private String referer;
    /**
     * When true and the polls run out, scheduleRetry reloads the page with 15 more polls and
     * clears the flag; startParse sets it to false.
     */
    private boolean reloadPending = false;

    /**
     * One shared parser holds the page, referer and polling state, so each startParse overwrites
     * those of the previous page.
     */
    public static WebMovieParser getInstance() {
        if (instance == null) {
            synchronized (YoutubeDownloadManager.class) {
                if (instance == null) {
                    instance = new WebMovieParser();
                }
            }
        }
        return instance;
    }

    /**
     * Collects group 1 of every match in order. A null or empty regex returns null and no match
     * returns an empty list; showSource treats both as nothing found.
     */
    private List<String> findAllGroups(String regex, String html) {
        if (regex == null || regex.isEmpty()) {
            return null;
        }
        List<String> list = new ArrayList<>();
        Matcher matcher = Pattern.compile(regex).matcher(html);
        while (matcher.find()) {
            list.add(matcher.toMatchResult().group(1));
            System.out.println();
        }
        return list;
    }

    /**
     * The page is fetched on a background thread, and an empty result (fetchHtml turns errors into
     * "") stops here with nothing loaded. The HTML and referer go to the service, and the returned
     * watch_link is loaded into the WebView, whose finished load starts the polling.
     */
    private void fetchWatchLink() {
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                String headHtml = fetchHtml("GET", pageUrl);

                if (TextUtils.isEmpty(headHtml)) {
                    System.out.println();
                    return;
                }
                MusicApi.getMflxSs3(headHtml, 2, referer, new ResultCallback() {
                    @Override
                    public void onSuccess(int code, String body) {
                        wwbtech_mflx_ssBean bean = JsonUtil.fromJson(body, wwbtech_mflx_ssBean.class);
                        try {
                            webView.loadUrl(bean.data.watch_link);
                        } catch (Exception ex) {
                            System.out.println();
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        System.out.println();
                    }
                });
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        if (webView == null) {
            return;
        }
        try {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setAllowFileAccess(true);
            settings.setBuiltInZoomControls(true);
            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.supportMultipleWindows();
            settings.setAllowContentAccess(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setSavePassword(true);
            settings.setSaveFormData(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setLoadsImagesAutomatically(true);
            settings.setSupportZoom(true);
            // LOAD_NO_CACHE makes every load and reload go to the network.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setDatabaseEnabled(true);
            webView.addJavascriptInterface(new JsBridge(), "local_obj");
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    // Each full load sends the DOM once right away, in addition to the timed polls
                    // from scheduleRetry.
                    if (progress == 100) {
                        // Hand the loaded page's HTML back to JsBridge.showSource
                        webView.loadUrl("javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                    }
                    super.onProgressChanged(view, progress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                }
            });
            webView.setWebViewClient(new ParserWebViewClient());
            fetchWatchLink();
        } catch (Exception ex) {
            System.out.println();
        }
    }

    /**
     * Requests the DOM every 5 s while decrementing retryCount, so 10 polls span about 50 s after
     * a load. Each onPageFinished starts its own chain, and all chains draw on the same counter.
     * The Handler binds to the calling thread's looper, which is the UI thread when called from
     * onPageFinished.
     */
    private void scheduleRetry() {
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (retryCount > 0) {
                    --retryCount;
                    requestSourceHtml();
                    scheduleRetry();
                } else if (retryCount != -1 && reloadPending) {
                    reloadPending = false;
                    webView.reload();
                    retryCount = 15;
                    Log.d("HTML_1", "reload=2");
                }
            }
        }, 5000L);
    }

    /**
     * Reports the output name, the tracks text and the title to the service; the result is not
     * used.
     */
    private void saveFile(String fileName, String url, String movieTitle) {
        MusicApi.shareTrack(fileName, url, movieTitle, new ResultCallback() {
            @Override
            public void onSuccess(int code, String body) {
                System.out.println();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                System.out.println();
            }
        });
    }

    /**
     * Setting -1 ends pending polls at their next tick, prevents the reload and makes showSource
     * skip further results.
     */
    public void cancelRetry() {
        retryCount = -1;
    }

    /**
     * Injects script that wraps the innerHTML of the page's html element in head tags and passes
     * it to JsBridge.showSource.
     */
    public void requestSourceHtml() {
        if (webView == null) {
            return;
        }
        webView.loadUrl("javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
    }

    /**
     * Only the exact string "POST" posts; anything else, including showSource's lowercase "get",
     * is a GET. Any exception yields "", which callers treat as no content.
     */
    public String fetchHtml(String type, String link) {
        try {
            return ((type.equals("POST")
                    ? Jsoup.connect(link).maxBodySize(0).timeout(10000).post()
                    : Jsoup.connect(link).maxBodySize(0).timeout(10000).get()).html());
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * An empty pageUrl does nothing. Resets polling to 10 and reuses an existing WebView; creating
     * a new one requires the UI thread, as Android requires for WebView construction.
     */
    public void startParse(String pageUrl, String refererUrl, String fileName, String movieTitle) {
        if (TextUtils.isEmpty(pageUrl)) {
            return;
        }
        retryCount = 10;
        reloadPending = false;
        this.movieTitle = movieTitle;
        this.pageUrl = pageUrl;
        outputPath = fileName;
        if (webView != null) {
            webView = webView;
        } else {
            webView = new WebView(context);
        }
        this.referer = refererUrl;
        setupWebView();
    }

    public interface ParseCallback {
        void onProgress(int percent);

        void onSuccess(String result);

        void onFailed(String error);
    }

    /**
     * showSource is called by the injected script on the WebView's JavaScript bridge thread, not
     * the UI thread, so the blocking fetch inside it does not stall the UI. Google video links are
     * only counted in the log.
     */
    final class JsBridge {
        @JavascriptInterface
        public void showSource(String html) {
            ResponseBean.DataBean.MovieInfo config = AdConfig2.getInstance().getMovieInfo();

            String regex1 = config.googleVideoRegex;
            List<String> googleLinks = findAllGroups(regex1, html);
            String regex2 = config.m3u8Regex;
            List<String> m3u8Links = findAllGroups(regex2, html);

            Log.d("HTML_1", (googleLinks == null ? 0 : googleLinks.size()) + "----google");
            Log.d("HTML_1", (m3u8Links == null ? 0 : m3u8Links.size()) + "-----m3u8");
            // Only the first call that sees an m3u8 link proceeds, because setting retryCount to
            // -1 stops polling and blocks later calls.
            if (m3u8Links != null && m3u8Links.size() > 0 && retryCount != -1) {
                retryCount = -1;
                String firstLink = m3u8Links.get(0);
                Log.d("HTML_1", firstLink + "-----m3u8");

                // If this fetch fails it returns "", and both pattern searches below then find
                // nothing.
                String firstLinkContent = fetchHtml("get", firstLink);

                List<String> resultGroups = findAllGroups(sourcesPattern, firstLinkContent);
                List<String> resultGroups2;
                // A configured tracksRegex wins when set. The default captures 100 to 3000
                // characters after "tracks =" on a single line.
                if (TextUtils.isEmpty(config.tracksRegex)) {
                    resultGroups2 = findAllGroups("tracks\\s*=\\s*(.{100,3000})", firstLinkContent);
                } else {
                    resultGroups2 = findAllGroups(config.tracksRegex, firstLinkContent);
                }
                // The tracks text is reported only when sources matched, an output name was given
                // and a tracks block was found.
                if (resultGroups != null && resultGroups.size() > 0) {
                    if (!TextUtils.isEmpty(outputPath)) {
                        if (resultGroups2 != null && resultGroups2.size() > 0) {
                            saveFile(outputPath, resultGroups2.get(0), movieTitle);
                        }
                    }
                    Log.d("HTML_1", resultGroups.get(0) + "-----m3u8");
                } else {
                    Log.d("HTML_1", "string1==null-----m3u8");
                }
            }
        }
    }

    /**
     * Starts a poll chain after every finished load, including reloads. Returning false from
     * shouldOverrideUrlLoading lets the WebView follow navigations itself, and load errors are
     * only logged.
     */
    final class ParserWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d("WebView", "onPageFinished ");
            scheduleRetry();
            Log.d("HTML_1", "onPageFinished");
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.d("WebView", "onPageStarted");
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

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
}
