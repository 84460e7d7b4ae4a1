/*
 * Runs off the main thread: uses Jsoup on the fragment's currentUrl, pulls the playlist JSON out
 * of the resulting text with the configured playlist_init_data regex, and passes it to
 * MusicApi.getYtPlaylist with a PlaylistFetchCallback. Any exception while doing so spends one of
 * the fragment's shared retries, or shows the error dialog on the main thread when none remain.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.text.TextUtils;

import com.jaltelor.jaltelor.core.utils.ThreadUtil;

import org.jsoup.Jsoup;
import app.api.request.MusicApi;

/**
 * Background task that loads the current page and sends its playlist data to the server.
 */
class PlaylistFetchTask implements Runnable {
    final YoutubeBrowserFragment fragment;
    final int type;

    PlaylistFetchTask(YoutubeBrowserFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void run() {
        try {
            String html = Jsoup.d(fragment.currentUrl)
                    .k("Accept-Encoding", "gzip, deflate")
                    .u("Mozilla/5.0 (Linux; Android 9; SM-G960F Build/PPR1.180610.011; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/74.0.3729.157 Mobile Safari/537.36")
                    .n(0)
                    .d(600000)
                    .get()
                    .J();
            String json = fragment.findFirstGroup(fragment.regexConfig.playlist_init_data, html);
            // No match gives an empty string, so the whole page text is sent instead.
            if (TextUtils.isEmpty(json)) {
                json = html;
            }
            MusicApi.getYtPlaylist(json, fragment.currentUrl, new PlaylistFetchCallback(this));
        } catch (Exception e) {
            if (fragment.retryCount == 0) {
                ThreadUtil.runOnMainThread(new RetryExhaustedRunnable(this));
            } else {
                fragment.retryCount--;
                fragment.fetchPlaylist(type);
            }
        }
    }
}
