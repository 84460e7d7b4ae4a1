/*
 * Downloads the movie's api_url page with Jsoup on a background thread, then posts the body to the
 * main thread through PageFetchResultRunnable. When the response's rq is "POST" it sends
 * m123_params with a POST; otherwise it uses GET. On an IOException it shows a localized toast
 * instead.
 */
package com.jaltelor.jaltelor.ui.activity;

import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.music.yizuu.util.ToastUtils;
import com.jaltelor.jaltelor.data.bean.MovieDetailResponse;
import com.jaltelor.jaltelor.util.LocaleStrings;

import java.io.IOException;

import org.jsoup.Jsoup;

class PageFetchTask implements Runnable {
   final MoviePlayerActivity4 activity;
   final MovieDetailResponse response;
   final String requestTag;

   PageFetchTask(MoviePlayerActivity4 activity, MovieDetailResponse response, String requestTag) {
      this.activity = activity;
      this.response = response;
      this.requestTag = requestTag;
   }

   @Override
   public void run() {
      try {
         String body;
         // equals is case sensitive, so "post" takes the GET path; rq must be non-null.
         if(this.response.data.rq.equals("POST")) {
            body = Jsoup.connect(this.response.data.api_url).E(this.response.data.m123_params).n(0).d(10000).post().J();
         } else {
            body = Jsoup.connect(this.response.data.api_url).n(0).d(10000).get().J();
         }

         ThreadUtil.runOnMainThread(new PageFetchResultRunnable(this, body));
      } catch (IOException e) {
         // Only IOException is caught, so any other exception leaves run unhandled.
         e.printStackTrace();
         ToastUtils.show(LocaleStrings.getInstance().getString(128));
      }

   }
}
