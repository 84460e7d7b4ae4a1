/*
 * Downloads the page at bean.data.api_url with Jsoup on the calling thread and posts its HTML to
 * the UI thread in an HtmlResultPoster, which feeds it to loadCloudSources. On an IOException it
 * shows a toast and posts nothing.
 */
package com.music.yizuu.ui.activity;

import com.music.yizuu.data.bean.wwbtech_MovieDetailBean;
import com.music.yizuu.util.LanguageManager;

import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.music.yizuu.util.ToastUtils;

import java.io.IOException;

import org.jsoup.Jsoup;

class HtmlFetchTask implements Runnable {
    final wwtech_MoviePlayerActivity activity;
    final wwbtech_MovieDetailBean bean;
    final String sourceTag;

    HtmlFetchTask(wwtech_MoviePlayerActivity activity, wwbtech_MovieDetailBean bean, String sourceTag) {
        this.activity = activity;
        this.bean = bean;
        this.sourceTag = sourceTag;
    }

    @Override
    public void run() {
        try {
            // Only an exact "POST" sends m123_params as form data; any other value does a GET.
            // maxBodySize(0) removes Jsoup's body-size limit, and the timeout is 10000 ms.
            String pageBody = (bean.data.rq.equals("POST") ?
                    Jsoup.connect(bean.data.api_url).data(bean.data.m123_params).maxBodySize(0).timeout(10000).post() :
                    Jsoup.connect(bean.data.api_url).maxBodySize(0).timeout(10000).get()).html();
            ThreadUtil.runOnUiThread(new HtmlResultPoster(this, pageBody));
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort(LanguageManager.getInstance().getStringById(128));
        }
    }
}
