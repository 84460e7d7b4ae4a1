/*
 * Fetches the detail's API page on a worker thread, pulls two links out of it by regular
 * expression, Base64-decodes them and posts them to the UI thread through DecodedUrlCallback,
 * together with the page HTML for the cloud-parse fallback. Patterns come from the remote movie
 * config unless it is missing or both of its patterns are empty, in which case the manager's
 * defaults are used.
 */
package com.music.yizuu.downservice.movieservice;

import android.util.Base64;

import app.build.core.common.ad.config.AdConfig2;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.music.yizuu.data.bean.ResponseBean;
import com.music.yizuu.data.bean.wwbtech_DownMovieBean;
import com.music.yizuu.data.bean.wwbtech_MovieDetailBean;

import org.jsoup.Jsoup;

import java.io.IOException;
import java.util.HashMap;

class HtmlUrlParseTask implements Runnable {
    final DownMovieManager manager;
    final wwbtech_MovieDetailBean detail;
    final HashMap params;
    final wwbtech_DownMovieBean bean;

    HtmlUrlParseTask(DownMovieManager manager, wwbtech_MovieDetailBean detail, HashMap params, wwbtech_DownMovieBean bean) {
        this.manager = manager;
        this.detail = detail;
        this.params = params;
        this.bean = bean;
    }

    @Override
    public void run() {
        try {
            String html_body;
            if (detail.data.rq.equals("POST")) {
                html_body = Jsoup.connect(detail.data.api_url).data(params).maxBodySize(0).timeout(10 * 1000).post().html();
            } else {
                html_body = Jsoup.connect(detail.data.api_url).maxBodySize(0).timeout(10 * 1000).get().html();
            }
            String sssssss720;
            String sssssss360;
            ResponseBean.DataBean.MovieInfo local = AdConfig2.getInstance().getMovieInfo();
            // Example: a config with an empty 720p pattern and a non-empty 360p pattern is still
            // used, so the 720p extraction returns an empty string.
            if (local == null || (local.pattern720p.isEmpty() && local.pattern360p.isEmpty())) {
                sssssss720 = manager.extractByRegex(manager.pattern720p, html_body);
                sssssss360 = manager.extractByRegex(manager.pattern360p, html_body);
            } else {
                sssssss720 = manager.extractByRegex(local.pattern720p, html_body);
                sssssss360 = manager.extractByRegex(local.pattern360p, html_body);
            }

            // Flag 0 is Base64.DEFAULT; an empty string decodes to no bytes and stays empty, while
            // malformed input throws IllegalArgumentException, caught below.
            byte[] base64decodedBytes_720 = Base64.decode(sssssss720.getBytes(), 0);
            byte[] base64decodedBytes_360 = Base64.decode(sssssss360.getBytes(), 0);

            sssssss720 = new String(base64decodedBytes_720);
            sssssss360 = new String(base64decodedBytes_360);
            ThreadUtil.runOnUiThread(new DecodedUrlCallback(this, sssssss720, sssssss360, html_body));

            System.out.println();
        } catch (IOException | IllegalArgumentException ioe) {
            ioe.printStackTrace();
            // A fetch or decode error marks the task as failed, called from this worker thread.
            manager.onDownloadError(bean, ioe.getMessage());
        }
    }
}
