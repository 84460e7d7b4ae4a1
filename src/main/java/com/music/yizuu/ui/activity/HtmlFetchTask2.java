/*
 * Reads the movie detail's api_url page on a worker thread (the player's retry runs it through
 * ThreadUtil.runInBackground) and hands its HTML, with this task, to HtmlFetchResultRunnable
 * through ThreadUtil.post; a failed read shows a toast instead.
 */
package com.music.yizuu.ui.activity;

import com.music.yizuu.data.bean.wwbtech_MovieDetailBean;
import com.music.yizuu.util.LanguageManager;

import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.music.yizuu.util.ToastUtils;

import java.io.IOException;

import org.jsoup.Jsoup;

class HtmlFetchTask2 implements Runnable {
    final wwtech_MoviePlayerActivity2 activity;
    final wwbtech_MovieDetailBean detailBean;
    final String key;

    HtmlFetchTask2(wwtech_MoviePlayerActivity2 activity, wwbtech_MovieDetailBean bean, String str) {
        this.activity = activity;
        this.detailBean = bean;
        this.key = str;
    }

    @Override
    public void run() {
        try {
            // rq "POST" sends m123_params as form data, any other value makes a GET;
            // maxBodySize(0) lifts Jsoup's size cap so long pages arrive whole, and 10000 ms is
            // the timeout.
            String html = (this.detailBean.data.rq.equals("POST")
                    ? Jsoup.connect(this.detailBean.data.api_url).data(this.detailBean.data.m123_params).maxBodySize(0).timeout(10000).post()
                    : Jsoup.connect(this.detailBean.data.api_url).maxBodySize(0).timeout(10000).get()).html();
            ThreadUtil.post(new HtmlFetchResultRunnable(this, html));
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show(LanguageManager.getInstance().getStringById(128));
        }
    }
}
