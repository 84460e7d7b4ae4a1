/*
 * Fetches the page at the bean's api_url, by POST with its tt_123_params when rq is "POST" and by
 * GET otherwise, then posts the HTML through a PlayerApiResultDelivery to the activity's
 * loadCloudUrls. On an IOException it lowers the activity's shared maxRetries counter and calls
 * runParsingTask again with the same bean.
 */
package com.music.yizuu.ui.activity;

import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesDetailBean;

import com.jaltelor.jaltelor.core.utils.ThreadUtil;

import java.io.IOException;

import org.jsoup.Jsoup;

class PlayerApiFetchTask implements Runnable {
    final wwtech_MovieTVSeriesPlayerActivity activity;
    final wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 bean;

    PlayerApiFetchTask(wwtech_MovieTVSeriesPlayerActivity playerActivity, wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 dataBean) {
        this.activity = playerActivity;
        this.bean = dataBean;
    }

    @Override
    public void run() {
        String response;
        try {
            // The comparison is exact, so any other value, including "post", takes the GET branch.
            if (bean.rq.equals("POST")) {
                String page = Jsoup.connect(bean.api_url).data(bean.tt_123_params).maxBodySize(0).timeout(10000).post().html();
                response = page;
            } else {
                String page = Jsoup.connect(bean.api_url).maxBodySize(0).timeout(10000).get().html();
                response = page;
            }

            ThreadUtil.post(new PlayerApiResultDelivery(
                    this, response));

        } catch (IOException e) {
            e.printStackTrace();
            activity.maxRetries--;
            int retriesLeft = activity.maxRetries;
            activity.runParsingTask(bean);
        }
    }
}
