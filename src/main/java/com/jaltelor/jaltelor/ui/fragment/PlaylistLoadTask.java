/*
 * Background job started by YoutubeWebFragment.requestPlaylist. It fetches the page at the
 * fragment's sourceUrl, cuts out the embedded initial-data block with the configured regular
 * expression, and sends it with the URL to MusicApi.getYtPlaylist, whose answer goes to
 * PlaylistLoadCallback. Any exception spends one of the fragment's retries by starting a new task;
 * when none are left, the error is reported and LoadErrorRunnable is posted to the UI.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.net.Uri;
import android.text.TextUtils;

import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.jaltelor.jaltelor.util.DataPointReporter;
import app.api.request.MusicApi;

class PlaylistLoadTask implements Runnable {
    final YoutubeWebFragment fragment;
    final int type;


    PlaylistLoadTask(YoutubeWebFragment fragment
            , int i) {
        this.fragment = fragment;
        this.type = i;
    }

    @Override
    public void run() {
        try {
            // The host is rewritten in fragment.sourceUrl itself, and fetchHtml and
            // matchFirstGroup test that same field to pick the user agent and the match group.
            if (fragment.sourceUrl.contains("music.youtube.com")) {
                String host = Uri.parse(fragment.sourceUrl).getHost();
                fragment.sourceUrl = fragment.sourceUrl.replace(host, "m.youtube.com");
            }
            String sourceHtml = fragment.fetchHtml(fragment.sourceUrl);
            String youtubeVideoId = fragment.getQueryParam(fragment.sourceUrl, "v");
            String youtubePlaylistId = fragment.getQueryParam(fragment.sourceUrl, "list");
            String html;
            if (fragment.sourceUrl.contains("music.youtube.com")) {
                // When both v and list are present, the playlist page for that list is fetched in
                // place of the watch page.
                if (!TextUtils.isEmpty(youtubeVideoId) && !TextUtils.isEmpty(youtubePlaylistId)) {
                    sourceHtml = fragment.fetchHtml(fragment.playlistUrl + youtubePlaylistId);
                }
                html = fragment.matchFirstGroup(fragment.regexConfig.ytmusic_init_data, sourceHtml);
            } else {
                html = fragment.matchFirstGroup(fragment.regexConfig.playlist_init_data, sourceHtml);
            }
            // If the pattern found nothing, matchFirstGroup returned "", so the whole page is sent
            // instead.
            MusicApi.getYtPlaylist(TextUtils.isEmpty(html) ? sourceHtml : html, fragment.sourceUrl, new PlaylistLoadCallback(PlaylistLoadTask.this));
        } catch (Exception e) {
            // The IOException from fetchHtml lands here too, so network errors share the
            // fragment's retry budget with failed replies.
            if (fragment.retryLimit == 0) {
                // This is the same report-code mapping as PlaylistLoadCallback: 3 gives 1, 2 gives
                // 2, 4 gives 3, anything else gives 0.
                int requestType = 0;
                if (fragment.requestType == 3) {
                    requestType = 1;
                } else if (fragment.requestType == 2) {
                    requestType = 2;
                } else if (fragment.requestType == 4) {
                    requestType = 3;
                }
                DataPointReporter.reportErrorLink(e.getMessage(), requestType, fragment.sourceUrl);
                //请求失败
                ThreadUtil.runOnUiThread(new LoadErrorRunnable(PlaylistLoadTask.this));
            } else {
                fragment.retryLimit--;
                fragment.requestPlaylist(type);
            }
        }
    }
}
