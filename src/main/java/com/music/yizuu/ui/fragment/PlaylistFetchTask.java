/*
 * Runs on a worker thread. It downloads the page at fragment.currentUrl, pulls out the embedded
 * data with searchConfig.initialDataRegex and passes it to MusicApi.getYtPlaylist with a
 * PlaylistFetchCallback. Any exception counts against fragment.retryCount.
 */
package com.music.yizuu.ui.fragment;

import android.text.TextUtils;

import com.jaltelor.jaltelor.core.utils.ThreadUtil;

import org.jsoup.Jsoup;
import app.api.request.MusicApi;

class PlaylistFetchTask implements Runnable {
    final wwtech_SearchYoutubeWebViewFragment fragment;
    final int type;

    PlaylistFetchTask(wwtech_SearchYoutubeWebViewFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void run() {
        try {
            // maxBodySize(0) lifts Jsoup's body size limit, and the timeout of 600000 ms is ten
            // minutes.
            String html = Jsoup.connect(fragment.currentUrl).header("Accept-Encoding", "gzip, deflate").userAgent("Mozilla/5.0 (Linux; Android 9; SM-G960F Build/PPR1.180610.011; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/74.0.3729.157 Mobile Safari/537.36").maxBodySize(0).timeout(600000).get().html();

            String dataBody_ = fragment.findLastMatch(fragment.searchConfig.initialDataRegex, html);

            // No match (an empty string) falls back to sending the whole page.
            dataBody_ = TextUtils.isEmpty(dataBody_) ? html : dataBody_;
            MusicApi.getYtPlaylist(dataBody_, fragment.currentUrl, new PlaylistFetchCallback(this));

        } catch (Exception ignore) {


            if (fragment.retryCount == 0) {
                ThreadUtil.runOnUiThread(new FetchFailedRunnable(this));
                //                发送失败请求
            } else {
                fragment.retryCount--;
                fragment.startPlaylistFetch(this.type);
            }


        }
    }
}
