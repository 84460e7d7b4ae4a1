/*
 * Fetches a source page, extracts and Base64-decodes stream links by regular expression, and posts
 * them with the page to the UI thread in a ResolveResultPoster. It overwrites the activity's
 * urlHydrax, urlHls and urlUptobox directly. On failure it decrements the activity's sourceStep
 * and calls playViaApi again while sourceStep stays above zero. Once sourceStep reaches zero, the
 * first entry of playerOrder chooses between tryNextSource on the UI thread and playWebSource.
 */
package com.music.yizuu.ui.activity;

import android.util.Base64;

import com.music.yizuu.data.bean.ResponseBean;
import com.music.yizuu.data.bean.wwbtech_MovieDetailBean;

import app.build.core.common.ad.config.AdConfig2;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;

import java.util.Date;
import java.util.HashMap;

class ResolveTask implements Runnable {
    final wwtech_MoviePlayerActivity activity;
    final wwbtech_MovieDetailBean bean;
    final HashMap params;
    final String sourceTag;

    ResolveTask(wwtech_MoviePlayerActivity activity,wwbtech_MovieDetailBean bean, HashMap params, String sourceTag) {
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
            // non-empty; otherwise all six come from the activity.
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

            // The Hydrax, HLS and Uptobox patterns always come from the activity, and each decoded
            // value replaces the one stored there before.
            String sourceHydrax = activity.matchFirstGroup(activity.patternHydrax, pageBody);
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
            // Example: for api_url "ab//cd/ef", scheme is "ab//", the first substring drops the
            // last character to give "cd/e", and this cut leaves "cd".
            host = host.substring(0, host.indexOf("/"));

            // The decoded HLS value becomes a path on the request's host: scheme + host + path.
            activity.urlHls = scheme + host + activity.urlHls;


            // Decode base64 picasa url
            String url720p = new String(Base64.decode(s1.getBytes(), Base64.DEFAULT));
            String url360p = new String(Base64.decode(s3.getBytes(), Base64.DEFAULT));
            String url1080p = new String(Base64.decode(s5.getBytes(), Base64.DEFAULT));

            // Alternative picasa URLs
            String url720pAlt = new String(Base64.decode(s2.getBytes(), Base64.DEFAULT));
            String url360pAlt = new String(Base64.decode(s4.getBytes(), Base64.DEFAULT));
            String url1080pAlt = new String(Base64.decode(s6.getBytes(), Base64.DEFAULT));

            // The page body travels with the links so the poster can go to loadCloudSources
            // without fetching again.
            ThreadUtil.runOnUiThread(new ResolveResultPoster(this, url720p, url360p, url1080p, pageBody, url720pAlt, url360pAlt, url1080pAlt));
            System.out.println();
        } catch (Exception e) {
            e.printStackTrace();
            // With autoPlayFlag cleared, a failure does nothing further.
            if (activity.autoPlayFlag) {
                // sourceStep counts the remaining attempts: from 3, a failure leaves 2 and
                // retries; from 1, it leaves 0 and goes on to playerOrder.
                activity.sourceStep--;
                if (activity.sourceStep > 0) {
                    // playViaApi is called from this worker thread, not posted to the UI thread.
                    activity.playViaApi(bean, sourceTag);
                } else {
                    // Overwrites the start time with elapsed whole seconds.
                    activity.m123StartTime = (new Date().getTime() - activity.m123StartTime) / 1000;
                    // "1" posts a RetryPlayTask, and "2" calls playWebSource with
                    // bean.data.mflx_rq and mflx_url; any other value ends with no further call.
                    if (activity.playerOrder[0].equals("1")) {
                        ThreadUtil.runOnUiThread(new RetryPlayTask(this));
                    } else if (activity.playerOrder[0].equals("2")) {
                        activity.playWebSource(true, sourceTag, bean.data.mflx_rq, bean.data.mflx_url);
                    }
                }
            }
        }
    }
}
