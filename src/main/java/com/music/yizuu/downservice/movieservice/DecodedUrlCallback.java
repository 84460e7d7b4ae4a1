/*
 * Runs on the UI thread with the two links decoded from the API page and decides whether to start
 * a download or fall back to cloud parsing of that same page.
 */
package com.music.yizuu.downservice.movieservice;

import com.music.yizuu.data.bean.wwbtech_DownMovieBean;

class DecodedUrlCallback implements Runnable {
    final HtmlUrlParseTask task;
    final String firstUrl;
    final String secondUrl;
    final String pageHtml;

    DecodedUrlCallback(HtmlUrlParseTask task, String firstUrl, String secondUrl, String pageHtml) {
        this.task = task;
        this.firstUrl = firstUrl;
        this.secondUrl = secondUrl;
        this.pageHtml = pageHtml;
    }

    @Override
    public void run() {
        // Only when both links are empty does the page go to cloud parsing; otherwise the first
        // link is fetched, and isPlayNowUrlType 1 lets a failed fetch retry the second.
        if (firstUrl.isEmpty() && secondUrl.isEmpty()) {
            task.manager.parseCloudUrl(pageHtml, task.bean);
        } else {
            wwbtech_DownMovieBean bean = task.bean;
            bean.isPlayv_720p = firstUrl;
            bean.isPlayv_360p = secondUrl;
            bean.isPlayNowUrlType = 1;
            task.manager.startDownloadFromUrl(firstUrl, bean);
        }
    }
}
