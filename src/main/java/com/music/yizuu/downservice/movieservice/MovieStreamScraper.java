package com.music.yizuu.downservice.movieservice;

import android.os.Looper;
import android.webkit.WebView;

import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.music.yizuu.util.AppContextHolder;

/**
 * Finds the stream of one episode page: the page is fetched and sent to /mflx_ss3/, its watch
 * page is loaded in a hidden WebView, and the first video link found there comes back through
 * /mflx_rsrc_link/. Each scraper has its own WebMovieLoader, so several can run at once.
 */
public class MovieStreamScraper {
    private final WebMovieLoader loader = new WebMovieLoader();

    public interface ScrapeCallback {
        void onSuccess(String url);

        void onFailed(String message);

        /**
         * 1 page loaded, 2 the page couldn't be fetched or sent, 3 no link found in time.
         */
        void onStage(int stage);
    }

    /**
     * @param id     the episode (or season) id the link is reported under
     * @param method "GET" or "POST" for the page request
     * @param link   the page to scrape
     * @param source the site name /mflx_ss3/ expects
     */
    public void start(final String id, final String method, final String link, final String source, final ScrapeCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // the WebView has to be made on the main thread
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    start(id, method, link, source, callback);
                }
            });
            return;
        }
        WebView webView = new WebView(AppContextHolder.getAppContext());
        // The loader answers on worker threads too; callers get every answer on the main thread.
        loader.start(webView, id, method, link, source, new WebMovieLoader.WebMovieLoaderCallback() {
            @Override
            public void onStep(final int step) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStage(step);
                    }
                });
            }

            @Override
            public void onSourceFound(final String url, int index) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(url);
                    }
                });
            }

            @Override
            public void onFailed(final String error) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailed(error);
                    }
                });
            }
        });
    }

    public void cancel() {
        loader.cancel();
    }
}
