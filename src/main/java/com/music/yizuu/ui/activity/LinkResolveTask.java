/*
 * Fetches, extracts and decodes the same values as LinkDecodeTask, but posts ResolvedLinksPoster
 * with the raw HTML as well. On failure it retries: while isFirstLoad is true it decrements the
 * activity's shared maxAttempts and calls requestM123Stream again. Once the count reaches zero it
 * turns detailStartTime into elapsed seconds and moves to the next source named by sourceOrder[0].
 * If isFirstLoad is false, a failure is only printed.
 */
package com.music.yizuu.ui.activity;

import com.music.yizuu.data.bean.ResponseBean;
import com.music.yizuu.data.bean.wwbtech_MovieDetailBean;

import app.build.core.common.ad.config.AdConfig2;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;

import java.util.Date;
import java.util.HashMap;

class LinkResolveTask implements Runnable {
    final wwtech_MoviePlayerActivity2 activity;
    final wwbtech_MovieDetailBean detailBean;
    final HashMap headers;
    final String key;

    LinkResolveTask(wwtech_MoviePlayerActivity2 activity, wwbtech_MovieDetailBean bean, HashMap hashMap, String str) {
        this.activity = activity;
        this.detailBean = bean;
        this.headers = hashMap;
        this.key = str;
    }

    @Override
    public void run() {




try {
    String html = this.activity.fetchHtml(this.detailBean.data.rq, this.detailBean.data.api_url, this.headers);

    // Use the configured regexes when present, otherwise the activity's defaults
    String play_url_720p_regex = this.activity.picasa720Regex;
    String play_url_720p_regex2 = this.activity.picasa720SecondRegex;
    String play_url_360p_regex = this.activity.picasa360Regex;
    String play_url_360p_regex2 = this.activity.picasa360SecondRegex;
    String play_url_1080p_regex = this.activity.picasa1080Regex;
    String play_url_1080p_regex2 = this.activity.picasa1080SecondRegex;

    ResponseBean.DataBean.MovieInfo configData = AdConfig2.getInstance().getMovieInfo();
    // Config overrides all six patterns only when its 720p or 360p pattern is non-empty.
    if (configData != null && (!configData.picasa720Regex.isEmpty() || !configData.picasa360Regex.isEmpty())) {
        play_url_720p_regex = configData.picasa720Regex;
        play_url_720p_regex2 = configData.picasa720SecondRegex;
        play_url_360p_regex = configData.picasa360Regex;
        play_url_360p_regex2 = configData.picasa360SecondRegex;
        play_url_1080p_regex = configData.picasa1080Regex;
        play_url_1080p_regex2 = configData.picasa1080SecondRegex;
    }

    String cached = this.activity.regexFind(play_url_720p_regex, html);
    String realPlayURL720p2 = this.activity.regexFind(play_url_720p_regex2, html);
    String realPlayURL360p1 = this.activity.regexFind(play_url_360p_regex, html);
    String realPlayURL360p2 = this.activity.regexFind(play_url_360p_regex2, html);
    String realPlayURL1080p1 = this.activity.regexFind(play_url_1080p_regex, html);
    String realPlayURL1080p2 = this.activity.regexFind(play_url_1080p_regex2, html);

    activity.cachedUrl1 = new String(android.util.Base64.decode(activity.regexFind(activity.hydraxRegex, html).getBytes(), android.util.Base64.DEFAULT));
    activity.altTag = new String(android.util.Base64.decode(activity.regexFind(activity.hlsRegex, html).getBytes(), android.util.Base64.DEFAULT));
    activity.backupTag  = new String(android.util.Base64.decode(activity.regexFind(activity.uptoboxRegex, html).getBytes(), android.util.Base64.DEFAULT));

    String homeURL = this.detailBean.data.api_url.substring(0, this.detailBean.data.api_url.indexOf("//") + 2);
    String subURL = this.detailBean.data.api_url.substring(this.detailBean.data.api_url.indexOf("//") + 2, this.detailBean.data.api_url.length() - 1);
    String realHomeURL = homeURL + subURL.substring(0, subURL.indexOf("/"));
    activity.altTag = realHomeURL + activity.altTag;

    final String realPlayURL720p1 = new String(android.util.Base64.decode(cached.getBytes(), android.util.Base64.DEFAULT));
    final String realPlayURL360p11 = new String(android.util.Base64.decode(realPlayURL360p1.getBytes(), android.util.Base64.DEFAULT));
    final String realPlayURL1080p11 = new String(android.util.Base64.decode(realPlayURL1080p1.getBytes(), android.util.Base64.DEFAULT));
    final String realPlayURL720p21 = new String(android.util.Base64.decode(realPlayURL720p2.getBytes(), android.util.Base64.DEFAULT));
    final String realPlayURL360p21 = new String(android.util.Base64.decode(realPlayURL360p2.getBytes(), android.util.Base64.DEFAULT));
    final String realPlayURL1080p21 = new String(android.util.Base64.decode(realPlayURL1080p2.getBytes(), android.util.Base64.DEFAULT));

    // The HTML is passed along so ResolvedLinksPoster can ask for cloud parsing when no primary
    // URL was found.
    ThreadUtil.post(new ResolvedLinksPoster(this, realPlayURL720p1, realPlayURL360p11, realPlayURL1080p11, html, realPlayURL720p21, realPlayURL360p21, realPlayURL1080p21));

    System.out.println();
} catch (Exception e) {
    e.printStackTrace();

// Retry mechanism
    if(this.activity.isFirstLoad) {
        // maxAttempts lives on the activity, so it is shared across attempts. Starting at 3, the
        // first two failures retry with 2 and then 1 left, and the third failure reaches 0 and
        // switches source.
        this.activity.maxAttempts--;

        if (this.activity.maxAttempts > 0) {
            this.activity.requestM123Stream(this.detailBean, this.key);
        }
        else {
            // Replaces the stored start timestamp with elapsed whole seconds. A start of 1000 ms
            // and a current time of 4500 ms gives 3.
            this.activity.detailStartTime = (new Date().getTime() - this.activity.detailStartTime) / 1000;

            // Retries used up: continue with the next source in the configured order
            if (this.activity.sourceOrder[0].equals("1")) {
                ThreadUtil.post(new FallbackRunnable(this));
            } else if (this.activity.sourceOrder[0].equals("2")) {
                this.activity.playViaWebViewAlt(key, this.detailBean.data.mflx_rq, this.detailBean.data.mflx_url);
            }
        }
    }
}

    }
}
