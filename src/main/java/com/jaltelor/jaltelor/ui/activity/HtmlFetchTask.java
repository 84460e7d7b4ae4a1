/*
 * Requests the detail response's api_url with jsoup, sending POST with the response's params when
 * rq is "POST" and GET otherwise. It then posts the HTML to the main thread through
 * HtmlFetchResultPoster. On an IOException it logs the error and shows localized string 128, and
 * nothing is posted.
 */
package com.jaltelor.jaltelor.ui.activity;

import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.music.yizuu.util.ToastUtils;
import com.jaltelor.jaltelor.data.bean.MovieDetailResponse;
import com.jaltelor.jaltelor.util.LocaleStrings;

import java.io.IOException;

import org.jsoup.a;

/**
 * Fetches the source page with jsoup and hands the HTML to the activity.
 */
class HtmlFetchTask implements Runnable {
    final MoviePlayerActivity2 activity;
    final MovieDetailResponse response;
    final String id;

    HtmlFetchTask(MoviePlayerActivity2 activity, MovieDetailResponse response, String id) {
        this.activity = activity;
        this.response = response;
        this.id = id;
    }

    @Override
    public void run() {
        try {
            // The comparison is exact and case-sensitive, so any rq other than "POST", such as
            // "post", takes the GET branch.
            String html = response.data.rq.equals("POST")
                    ? a.d(response.data.api_url).E(response.data.m123_params).n(0).d(10000).t().J()
                    : a.d(response.data.api_url).n(0).d(10000).get().J();
            ThreadUtil.runOnMainThread(new HtmlFetchResultPoster(this, html));
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show(LocaleStrings.getInstance().getString(128));
        }
    }

}
