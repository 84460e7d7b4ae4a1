/*
 * Fetches the episode page in the background for the server path and posts its text to the main
 * thread as a SourceFetchResultTask.
 */
package com.jaltelor.jaltelor.ui.activity;

import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.jaltelor.jaltelor.data.bean.MovieDetailResponse;

import java.io.IOException;

import org.jsoup.Jsoup;

class SourceFetchTask implements Runnable {
    final MovieDetailResponse.MovieTVSeriesDetailBean2 episode;
    final MovieTvPlayerActivity activity;

    SourceFetchTask(MovieTvPlayerActivity activity, MovieDetailResponse.MovieTVSeriesDetailBean2 episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void run() {
        try {
            // tt_123_params is sent only when the episode's rq is "POST"; otherwise the chain ends
            // in get().
            String html = (episode.rq.equals("POST") ? Jsoup.d(episode.api_url)
                    .E(episode.tt_123_params)
                    .n(0)
                    .d(10000)
                    .t() :
                    Jsoup.d(episode.api_url)
                            .n(0)
                            .d(10000)
                            .get()).J();
            ThreadUtil.runOnMainThread(new SourceFetchResultTask(this, html));
        } catch (IOException e) {
            e.printStackTrace();
            // Each IOException spends one shared attempt and tries again while attempts remain.
            // Starting from 5 that allows five tries; at 0 it stops without changing the screen,
            // so the spinner stays.
            activity.retriesLeft--;
            if (activity.retriesLeft > 0) {
                activity.fetchApiUrl(episode);
            }
        }
    }
}
