/*
 * Worker-thread job that fetches the source page, extracts six quality URLs and three extra URLs
 * with regexes, Base64-decodes them, and posts them together with the HTML to the main thread
 * through ResolveResultPoster. Patterns come from the remote movie-source config when it has a
 * 720p or 360p pattern, and otherwise from the activity's own fields. If an exception occurs and
 * sourceReady is set, the task decrements the activity's retryCount. It then either retries
 * through playViaApiService or, once retries run out, falls back according to the first entry of
 * sourceOrder.
 */
package com.jaltelor.jaltelor.ui.activity;

import android.util.Base64;

import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.jaltelor.jaltelor.core.app.config.AppConfig;
import com.jaltelor.jaltelor.data.bean.ConfigResponse;
import com.jaltelor.jaltelor.data.bean.MovieDetailResponse;

import java.util.Date;
import java.util.HashMap;

/**
 * Extracts the play URLs from the fetched page with the configured patterns and decodes them from Base64.
 */
class ResolvePlayUrlTask implements Runnable {
    final MoviePlayerActivity2 activity;
    final MovieDetailResponse response;
    final HashMap headers;
    final String id;

    ResolvePlayUrlTask(MoviePlayerActivity2 activity, MovieDetailResponse response, HashMap headers, String id) {
        this.activity = activity;
        this.response = response;
        this.headers = headers;
        this.id = id;
    }

    public void run() {
        try {
            String html = activity.fetchHtml(response.data.rq, response.data.api_url, headers);

            ConfigResponse.DataBean.Tab9Bean movieSources = AppConfig.getInstance().getMovieSources();

            String pUrl, pMirrorUrl, pUrl4, pMirrorUrl4, cUrl, cMirrorUrl;

            // The config is chosen when either m720p or m360p is non-empty; the remaining config
            // patterns are then used even if they are empty.
            if (movieSources != null && (!movieSources.m720p.isEmpty() || !movieSources.m360p.isEmpty())) {
                pUrl = activity.extractUrlByRegex(movieSources.m720p, html);
                pMirrorUrl = activity.extractUrlByRegex(movieSources.movie_720p_2, html);
                pUrl4 = activity.extractUrlByRegex(movieSources.m360p, html);
                pMirrorUrl4 = activity.extractUrlByRegex(movieSources.movie_360p_2, html);
                cUrl = activity.extractUrlByRegex(movieSources.m1080p, html);
                cMirrorUrl = activity.extractUrlByRegex(movieSources.movie_1080p_2, html);
            } else {
                pUrl = activity.extractUrlByRegex(activity.pattern720p, html);
                pMirrorUrl = activity.extractUrlByRegex(activity.pattern720pBackup, html);
                pUrl4 = activity.extractUrlByRegex(activity.pattern360p, html);
                pMirrorUrl4 = activity.extractUrlByRegex(activity.pattern360pBackup, html);
                cUrl = activity.extractUrlByRegex(activity.pattern1080p, html);
                cMirrorUrl = activity.extractUrlByRegex(activity.pattern1080pBackup, html);
            }

            // Unlike the six quality URLs, these three are stored straight on the activity from
            // this worker thread, before the main-thread poster runs.
            activity.hydraxUrl = new String(Base64.decode(activity.extractUrlByRegex(activity.patternHydrax, html).getBytes(), 0));
            activity.hlsUrl = new String(Base64.decode(activity.extractUrlByRegex(activity.patternHls, html).getBytes(), 0));
            activity.uptoboxUrl = new String(Base64.decode(activity.extractUrlByRegex(activity.patternUptobox, html).getBytes(), 0));

            String rootDomain = response.data.api_url.substring(0, response.data.api_url.indexOf("//") + 2);
            String apiDomainTmp = response.data.api_url.substring(response.data.api_url.indexOf("//") + 2, response.data.api_url.length() - 1);
            String apiDomain = apiDomainTmp.substring(0, apiDomainTmp.indexOf("/"));
            activity.hlsUrl = rootDomain + apiDomain + activity.hlsUrl;

            // A malformed Base64 value makes decode throw, which sends the task into the retry and
            // fallback path below.
            final String rualPUrl = new String(Base64.decode(pUrl.getBytes(), 0));
            final String rualPUrl4 = new String(Base64.decode(pUrl4.getBytes(), 0));
            final String rualCUrl = new String(Base64.decode(cUrl.getBytes(), 0));
            final String rualPMirrorUrl = new String(Base64.decode(pMirrorUrl.getBytes(), 0));
            final String rualPMirrorUrl4 = new String(Base64.decode(pMirrorUrl4.getBytes(), 0));
            final String rualCMirrorUrl = new String(Base64.decode(cMirrorUrl.getBytes(), 0));

            // Post result on main thread
            ThreadUtil.runOnMainThread(new ResolveResultPoster(
                    this, rualPUrl, rualPUrl4, rualCUrl, html,
                    rualPMirrorUrl, rualPMirrorUrl4, rualCMirrorUrl));

            System.out.println();

        } catch (Exception e) {
            e.printStackTrace();

            // When sourceReady is false the failure is dropped silently, with no retry and no
            // fallback.
            if (!activity.sourceReady) return;

            // retryCount lives on the activity and is decremented before the check. A count of 1
            // becomes 0 and goes straight to the fallback, while a count of 3 allows two more
            // playViaApiService attempts.
            activity.retryCount--;
            if (activity.retryCount > 0) {
                activity.playViaApiService(response, id);
            } else {
                // Replaces detailRequestTime with (now − detailRequestTime) / 1000 using integer
                // division; a value 4500 ms before now becomes 4.
                activity.detailRequestTime = (new Date().getTime() - activity.detailRequestTime) / 1000;
                // If sourceOrder[0] is "1", FallbackRunnable is posted to the main thread. If it
                // is "2", playViaMflxWeb is called directly on this worker thread with the
                // response's mflx request type and URL. Any other value ends with nothing done.
                if (activity.sourceOrder[0].equals("1")) {
                    // Post fallback on main thread
                    ThreadUtil.runOnMainThread(new FallbackRunnable(this));
                } else if (activity.sourceOrder[0].equals("2")) {
                    MovieDetailResponse.MovieDetailBean1 data = response.data;
                    activity.playViaMflxWeb(id, data.mflx_rq, data.mflx_url);
                }
            }
        }
    }
}
