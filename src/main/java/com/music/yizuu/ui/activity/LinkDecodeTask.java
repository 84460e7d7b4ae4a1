/*
 * Fetches a page for the movie, extracts six quality-specific play URLs and three extra values
 * with regexes, Base64-decodes them, and posts the decoded URLs to LinkResultRunnable. The URL
 * patterns come from the activity's fields unless remote config supplies them. The decoded extras
 * are written straight onto the shared activity fields cachedUrl1, altTag and backupTag from this
 * thread. Any exception thrown during fetching, matching, decoding or URL slicing ends in the
 * catch block, which marks the first load done and plays the fallback source once, with no retry.
 */
package com.music.yizuu.ui.activity;

import com.music.yizuu.data.bean.ResponseBean;
import com.music.yizuu.data.bean.wwbtech_MovieDetailBean;

import app.build.core.common.ad.config.AdConfig2;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;

import java.util.HashMap;

class LinkDecodeTask implements Runnable {
    final wwtech_MoviePlayerActivity2 activity;
    final wwbtech_MovieDetailBean detailBean;
    final HashMap headers;
    final String key;

    LinkDecodeTask(wwtech_MoviePlayerActivity2 activity, wwbtech_MovieDetailBean bean, HashMap hashMap, String str) {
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
            // Config is used only if its 720p or 360p pattern is non-empty. In that case all six
            // patterns are taken from config, even the second and 1080p ones that may be empty. A
            // null picasa720Regex in config throws here and goes to the catch.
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

            // These three values always use the activity's own patterns and are never overridden
            // by config.
            activity.cachedUrl1 = new String(android.util.Base64.decode(activity.regexFind(activity.hydraxRegex, html).getBytes(), android.util.Base64.DEFAULT));
            activity.altTag = new String(android.util.Base64.decode(activity.regexFind(activity.hlsRegex, html).getBytes(), android.util.Base64.DEFAULT));
            activity.backupTag  = new String(android.util.Base64.decode(activity.regexFind(activity.uptoboxRegex, html).getBytes(), android.util.Base64.DEFAULT));

            String homeURL = this.detailBean.data.api_url.substring(0, this.detailBean.data.api_url.indexOf("//") + 2);
            String subURL = this.detailBean.data.api_url.substring(this.detailBean.data.api_url.indexOf("//") + 2, this.detailBean.data.api_url.length() - 1);
            String realHomeURL = homeURL + subURL.substring(0, subURL.indexOf("/"));
            // Turns the decoded HLS value into an absolute URL by prefixing the page's scheme and
            // host.
            activity.altTag = realHomeURL + activity.altTag;

            // Base64.decode throws IllegalArgumentException on malformed input, which also falls
            // into the catch and the fallback source.
            final String realPlayURL720p1 = new String(android.util.Base64.decode(cached.getBytes(), android.util.Base64.DEFAULT));
            final String realPlayURL360p11 = new String(android.util.Base64.decode(realPlayURL360p1.getBytes(), android.util.Base64.DEFAULT));
            final String realPlayURL1080p11 = new String(android.util.Base64.decode(realPlayURL1080p1.getBytes(), android.util.Base64.DEFAULT));
            final String realPlayURL720p21 = new String(android.util.Base64.decode(realPlayURL720p2.getBytes(), android.util.Base64.DEFAULT));
            final String realPlayURL360p21 = new String(android.util.Base64.decode(realPlayURL360p2.getBytes(), android.util.Base64.DEFAULT));
            final String realPlayURL1080p21 = new String(android.util.Base64.decode(realPlayURL1080p2.getBytes(), android.util.Base64.DEFAULT));

            // Only the six quality URLs travel on; the three extras are already stored on the
            // activity.
            ThreadUtil.post(new LinkResultRunnable(this, realPlayURL720p1, realPlayURL360p11, realPlayURL1080p11, realPlayURL720p21, realPlayURL360p21, realPlayURL1080p21));

            System.out.println();

        } catch (Exception e) {
            e.printStackTrace();

            // Marks the first load finished before switching, so later steps see the load as
            // settled.
            this.activity.isFirstLoad = true;
            this.activity.playSource(key, activity.fallbackCode);
        }

    }
}
