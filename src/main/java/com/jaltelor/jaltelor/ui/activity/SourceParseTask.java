/*
 * Fetches an episode page in the background and pulls stream links out of it. It matches six
 * quality patterns, which come from the remote tab9 config or from the activity's built-in ones.
 * It Base64-decodes the matches and the three external links, stores the external links on the
 * activity, and posts a SourceApplyTask to the main thread. Failures spend the activity's shared
 * attempt budget and restart through fetchSourcesFromParser. When the budget is gone, it shows the
 * retry button.
 */
package com.jaltelor.jaltelor.ui.activity;

import android.util.Base64;
import android.view.View;

import com.jaltelor.jaltelor.core.ad.config.SwitchConfig;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.jaltelor.jaltelor.data.bean.ConfigResponse;
import com.jaltelor.jaltelor.data.bean.MovieDetailResponse;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import org.jsoup.Jsoup;

class SourceParseTask implements Runnable {
    final HashMap headers;
    final MovieDetailResponse.MovieTVSeriesDetailBean2 episode;
    final MovieTvPlayerActivity activity;

    SourceParseTask(MovieTvPlayerActivity activity, MovieDetailResponse.MovieTVSeriesDetailBean2 episode, HashMap headers) {
        this.activity = activity;
        this.episode = episode;
        this.headers = headers;
    }

    @Override
    public void run() {
        try {
            // The headers field is sent only on the POST branch; a GET request ends in get().
            String html = (episode.rq.equals("POST") ? Jsoup.d(episode.api_url)
                    .E(headers)
                    .n(0)
                    .d(10000)
                    .t() :
                    Jsoup.d(episode.api_url)
                            .n(0)
                            .d(10000)
                            .get()).J();
            String key720 = "";
            String key360 = "";
            String key1080 = "";
            String key720_2 = "";
            String key360_2 = "";
            String key1080_2 = "";
            ConfigResponse.DataBean.Tab9Bean resolutionBean = SwitchConfig.getInstance().getTab9();
            // Remote patterns take precedence over the built-in ones
            if (resolutionBean != null &&
                    (!resolutionBean.m720p.isEmpty() || !resolutionBean.m360p.isEmpty() || !resolutionBean.m1080p.isEmpty())) {
                key720 = activity.extractGroup(resolutionBean.m720p, html);
                key720_2 = activity.extractGroup(resolutionBean.movie_720p_2, html);
                key360 = activity.extractGroup(resolutionBean.m360p, html);
                key360_2 = activity.extractGroup(resolutionBean.movie_360p_2, html);
                key1080 = activity.extractGroup(resolutionBean.m1080p, html);
                key1080_2 = activity.extractGroup(resolutionBean.movie_1080p_2, html);

            } else {
                key720 = activity.extractGroup(activity.picasa720Regex, html);
                key720_2 = activity.extractGroup(activity.picasa720Alt2Regex, html);
                key360 = activity.extractGroup(activity.picasa360Regex, html);
                key360_2 = activity.extractGroup(activity.picasa360Alt2Regex, html);
                key1080 = activity.extractGroup(activity.picasa1080Regex, html);
                key1080_2 = activity.extractGroup(activity.picasa1080Alt2Regex, html);
            }
            // A missing match gives "", which decodes to an empty string. Text that is not valid
            // Base64 throws IllegalArgumentException, which the catch below handles.
            activity.hydraxUrl = new String(Base64.decode(activity.extractGroup(activity.hydraxRegex, html).getBytes(), Base64.DEFAULT));
            activity.hlsUrl = new String(Base64.decode(activity.extractGroup(activity.hlsRegex, html).getBytes(), Base64.DEFAULT));
            activity.uptoboxUrl = new String(Base64.decode(activity.extractGroup(activity.uptoboxRegex, html).getBytes(), Base64.DEFAULT));
            // The HLS link is relative: prefix it with the scheme and host of the api url
            String temp_api_url = episode.api_url.substring(0, episode.api_url.indexOf("//") + 2);
            String temp_api_url2 = episode.api_url.substring(episode.api_url.indexOf("//") + 2, episode.api_url.length() - 1);
            String temp_api_url3 = temp_api_url2.substring(0, temp_api_url2.indexOf("/"));
            activity.hlsUrl = temp_api_url + temp_api_url3 + activity.hlsUrl;
            String url720 = new String(Base64.decode(key720.getBytes(), Base64.DEFAULT));
            String url360 = new String(Base64.decode(key360.getBytes(), Base64.DEFAULT));
            String url1080 = new String(Base64.decode(key1080.getBytes(), Base64.DEFAULT));

            String url720Alt = new String(Base64.decode(key720_2.getBytes(), Base64.DEFAULT));
            String url360Alt = new String(Base64.decode(key360_2.getBytes(), Base64.DEFAULT));
            String url1080Alt = new String(Base64.decode(key1080_2.getBytes(), Base64.DEFAULT));
            // Views and playback may only be touched on the main thread, so the decoded links are
            // handed over through runOnMainThread.
            ThreadUtil.runOnMainThread(new SourceApplyTask(this, url720, url360, url1080, html, url720Alt, url360Alt, url1080Alt));
            System.out.println();
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            activity.retriesLeft--;
            if (activity.retriesLeft != 0) {
                activity.fetchSourcesFromParser(episode);
            } else {
                activity.parseStartMs = (new Date().getTime() - activity.parseStartMs) / 1000;
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.control_progress_bar.setVisibility(View.GONE);
                        activity.btn_retry.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }
}
