/*
 * Worker-thread job that fetches the source page and extracts six quality URLs from it with
 * regexes: 720p, 360p and 1080p, plus a mirror of each. It also extracts three further URLs and
 * sets them directly on the activity. All of these are Base64-decoded. Patterns come from the
 * remote movie-source config when that config has a 720p or 360p pattern, and otherwise from the
 * activity's own pattern fields. Results reach the main thread through ResolveRetryResultPoster;
 * any exception instead marks the source ready and moves on to the next source. Unlike
 * ResolvePlayUrlTask, it neither passes the HTML on nor counts retries.
 */
package com.jaltelor.jaltelor.ui.activity;

import android.util.Base64;

import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.jaltelor.jaltelor.core.app.config.AppConfig;
import com.jaltelor.jaltelor.data.bean.ConfigResponse;
import com.jaltelor.jaltelor.data.bean.MovieDetailResponse;

import java.util.HashMap;

class ResolvePlayUrlRetryTask implements Runnable {
    final MoviePlayerActivity2 activity;
    final MovieDetailResponse response;
    final HashMap headers;
    final String id;

    ResolvePlayUrlRetryTask(MoviePlayerActivity2 activity, MovieDetailResponse response, HashMap headers, String id) {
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

            // The config is chosen when at least one of m720p or m360p is non-empty; its 1080p and
            // mirror patterns are then used as they are, even if they are empty.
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

            // The flag 0 is Base64.DEFAULT. These three activity fields are written from this
            // worker thread before the result is posted, so the main-thread continuation runs
            // after they are set.
            activity.hydraxUrl = new String(Base64.decode(activity.extractUrlByRegex(activity.patternHydrax, html).getBytes(), 0));
            activity.hlsUrl = new String(Base64.decode(activity.extractUrlByRegex(activity.patternHls, html).getBytes(), 0));
            activity.uptoboxUrl = new String(Base64.decode(activity.extractUrlByRegex(activity.patternUptobox, html).getBytes(), 0));

            String rootDomain = response.data.api_url.substring(0, response.data.api_url.indexOf("//") + 2);
            String apiDomainTmp = response.data.api_url.substring(response.data.api_url.indexOf("//") + 2, response.data.api_url.length() - 1);
            String apiDomain = apiDomainTmp.substring(0, apiDomainTmp.indexOf("/"));
            activity.hlsUrl = rootDomain + apiDomain + activity.hlsUrl;

            // Base64.decode throws IllegalArgumentException on malformed input, which the catch
            // below treats like any other failure.
            final String rualPUrl = new String(Base64.decode(pUrl.getBytes(), 0));
            final String rualPUrl4 = new String(Base64.decode(pUrl4.getBytes(), 0));
            final String rualCUrl = new String(Base64.decode(cUrl.getBytes(), 0));
            final String rualPMirrorUrl = new String(Base64.decode(pMirrorUrl.getBytes(), 0));
            final String rualPMirrorUrl4 = new String(Base64.decode(pMirrorUrl4.getBytes(), 0));
            final String rualCMirrorUrl = new String(Base64.decode(cMirrorUrl.getBytes(), 0));

            // Post result on main thread
            ThreadUtil.runOnMainThread(new ResolveRetryResultPoster(
                    this, rualPUrl, rualPUrl4, rualCUrl,
                    rualPMirrorUrl, rualPMirrorUrl4, rualCMirrorUrl));

            System.out.println();

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in fetching, matching, decoding or slicing sets sourceReady and advances
            // from the current sourceIndex.
            activity.sourceReady = true;
            activity.tryNextSource(id, activity.sourceIndex);
        }
    }
}
