/*
 * Fetches the detail's API page on a worker thread for the Jsoup route and posts the HTML to the
 * UI thread, where CloudParseTask hands it to the manager's cloud parse step.
 */
package com.music.yizuu.downservice.movieservice;

import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.music.yizuu.data.bean.wwbtech_DownMovieBean;
import com.music.yizuu.data.bean.wwbtech_MovieDetailBean;

import org.jsoup.Jsoup;

import java.io.IOException;

class DetailFetchTask implements Runnable {
    final DownMovieManager manager;
    final wwbtech_MovieDetailBean detail;
    final wwbtech_DownMovieBean bean;

    DetailFetchTask(DownMovieManager manager, wwbtech_MovieDetailBean detail, wwbtech_DownMovieBean bean) {
        this.manager = manager;
        this.detail = detail;
        this.bean = bean;
    }

    @Override
    public void run() {
        try {
            String html_body;
            // POST sends the detail's m123_params as form data and any other rq value uses GET;
            // maxBodySize(0) lifts Jsoup's body size limit and the timeout is 10 seconds.
            if (detail.data.rq.equals("POST")) {
                html_body = Jsoup.connect(detail.data.api_url).data(detail.data.m123_params).maxBodySize(0).timeout(10 * 1000).post().html();
            } else {
                html_body = Jsoup.connect(detail.data.api_url).maxBodySize(0).timeout(10 * 1000).get().html();
            }
            //回到主线程解析播放地址
            ThreadUtil.runOnUiThread(new CloudParseTask(this, html_body));
        } catch (IOException ioe) {
            ioe.printStackTrace();
            // A failed fetch ends the task here without trying another route.
            manager.onDownloadError(bean, ioe.getMessage());
        }
    }
}
