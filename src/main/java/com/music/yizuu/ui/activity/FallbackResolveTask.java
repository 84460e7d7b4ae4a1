/*
 * Fetches a source page on the calling thread, pulls Base64-encoded stream links out of it with
 * regular expressions, decodes them and hands them to wwtech_MoviePlayerActivity. The six quality
 * links go to the UI thread inside a FallbackResultPoster. The Hydrax, HLS and Uptobox links are
 * written straight onto fields of the activity. The HLS link is made absolute with the scheme and
 * host of the request URL. Any exception along the way skips the poster: autoPlayFlag is set and
 * startPlayback(true, sourceTag) is called from this thread.
 */
package com.music.yizuu.ui.activity;

import android.util.Base64;

import com.music.yizuu.data.bean.ResponseBean;
import com.music.yizuu.data.bean.wwbtech_MovieDetailBean;

import app.build.core.common.ad.config.AdConfig2;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;

import java.util.HashMap;

/**
 * Holds one request (bean and params) and the tag that is passed unchanged to startPlayback and,
 * through the poster, to setPlayUrls.
 */
class FallbackResolveTask implements Runnable {
    final wwtech_MoviePlayerActivity activity;
    final wwbtech_MovieDetailBean bean;
    final HashMap params;
    final String sourceTag;

    FallbackResolveTask(wwtech_MoviePlayerActivity activity, wwbtech_MovieDetailBean bean, HashMap params, String sourceTag) {
        this.activity = activity;
        this.bean = bean;
        this.params = params;
        this.sourceTag = sourceTag;
    }

    @Override
    public void run() {
        try {
            // fetchPageBody returns the body synchronously, so this task must not run on the UI
            // thread.
            String pageBody = activity.fetchPageBody(bean.data.rq, bean.data.api_url, params);

            String s1;
            String s2;
            String s3;
            String s4;
            String s5;
            String s6;

            ResponseBean.DataBean.MovieInfo movieInfo = AdConfig2.getInstance().getMovieInfo();
            // Config patterns are used only when a config exists and its 720p or 360p pattern is
            // non-empty; a config with only 1080p patterns falls back to the activity's built-in
            // patterns for all six.
            if (movieInfo != null && (!movieInfo.patternPicasa720p.isEmpty() || !movieInfo.patternPicasa360p.isEmpty())) {
                // config loaded，regex patterns
                s1 = activity.matchFirstGroup(movieInfo.patternPicasa720p, pageBody);
                s2 = activity.matchFirstGroup(movieInfo.patternPicasa720pAlt, pageBody);
                s3 = activity.matchFirstGroup(movieInfo.patternPicasa360p, pageBody);
                s4 = activity.matchFirstGroup(movieInfo.patternPicasa360pAlt, pageBody);
                s5 = activity.matchFirstGroup(movieInfo.patternPicasa1080p, pageBody);
                s6 = activity.matchFirstGroup(movieInfo.patternPicasa1080pAlt, pageBody);
            } else {
                s1 = activity.matchFirstGroup(activity.patternPicasa720p, pageBody);
                s2 = activity.matchFirstGroup(activity.patternPicasa720pAlt, pageBody);
                s3 = activity.matchFirstGroup(activity.patternPicasa360p, pageBody);
                s4 = activity.matchFirstGroup(activity.patternPicasa360pAlt, pageBody);
                s5 = activity.matchFirstGroup(activity.patternPicasa1080p, pageBody);
                s6 = activity.matchFirstGroup(activity.patternPicasa1080pAlt, pageBody);
            }

            // The Hydrax, HLS and Uptobox patterns always come from the activity, whatever the
            // config holds.
            String sourceHydrax = activity.matchFirstGroup(activity.patternHydrax, pageBody);
            // Each decoded link overwrites the activity's previous value, so a later task replaces
            // what an earlier one stored.
            activity.urlHydrax = new String(Base64.decode(sourceHydrax.getBytes(), Base64.DEFAULT));

            String sourceHls = activity.matchFirstGroup(activity.patternHls, pageBody);
            activity.urlHls = new String(Base64.decode(sourceHls.getBytes(), Base64.DEFAULT));

            String sourceUptobox = activity.matchFirstGroup(activity.patternUptobox, pageBody);
            activity.urlUptobox = new String(Base64.decode(sourceUptobox.getBytes(), Base64.DEFAULT));

            String api_url = bean.data.api_url;
            // 获取请求的http/https 
            String scheme = api_url.substring(0, api_url.indexOf("//") + 2);
            // 获取域名
            String host = bean.data.api_url.substring(api_url.indexOf("//") + 2, bean.data.api_url.length() - 1);
            // Example: for api_url "ab//cd/ef", indexOf("//") is 2, so scheme is "ab//"; the first
            // substring always drops the last character and gives "cd/e", and this cut leaves
            // "cd".
            host = host.substring(0, host.indexOf("/"));
            // The decoded HLS value is treated as a path on the request's host, giving scheme +
            // host + path, e.g. "ab//" + "cd" + the decoded value.
            activity.urlHls = scheme + host + activity.urlHls;


            // Decode base64 picasa url
            String url720p = new String(Base64.decode(s1.getBytes(), Base64.DEFAULT));
            String url360p = new String(Base64.decode(s3.getBytes(), Base64.DEFAULT));
            String url1080p = new String(Base64.decode(s5.getBytes(), Base64.DEFAULT));

            // Alternative picasa URLs
            String url720pAlt = new String(Base64.decode(s2.getBytes(), Base64.DEFAULT));
            String url360pAlt = new String(Base64.decode(s4.getBytes(), Base64.DEFAULT));
            String url1080pAlt = new String(Base64.decode(s6.getBytes(), Base64.DEFAULT));

            // All six links go to the UI thread whether empty or not; the poster decides if any is
            // usable.
            ThreadUtil.runOnUiThread(new FallbackResultPoster(this, url720p, url360p, url1080p, url720pAlt, url360pAlt, url1080pAlt));
            System.out.println();
        } catch (Exception e) {
            e.printStackTrace();
            // A failure in fetching, matching, decoding or cutting the host lands here, and
            // playback starts without the resolved links.
            activity.autoPlayFlag = true;
            activity.startPlayback(true, sourceTag);
        }
    }
}
