package com.music.yizuu.ui.activity;

import com.music.yizuu.data.bean.wwbtech_MovieDetailBean;
import com.music.yizuu.util.LanguageManager;

import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.music.yizuu.util.ToastUtils;

import java.io.IOException;

import org.jsoup.a;

/**
 * Fetches the page with jsoup and hands the html to cloud parsing.
 */
class HtmlFetchTask implements Runnable {
    final wwtech_MoviePlayerActivity2 activity;
    final wwbtech_MovieDetailBean detailBean;
    final String key;

    HtmlFetchTask(wwtech_MoviePlayerActivity2 activity, wwbtech_MovieDetailBean bean, String str) {
        this.activity = activity;
        this.detailBean = bean;
        this.key = str;
    }

    @Override
    public void run() {
        try {
            // Only an exact "POST" sends m123_params; any other rq value uses the plain branch.
            String html = (this.detailBean.data.rq.equals("POST")
                    ? a.d(this.detailBean.data.api_url).E(this.detailBean.data.m123_params).n(0).d(10000).t()
                    : a.d(this.detailBean.data.api_url).n(0).d(10000).get()).J();
            ThreadUtil.post(new HtmlFetchResultRunnable(this, html));
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show(LanguageManager.getInstance().getStringById(128));
        }
    }
}
