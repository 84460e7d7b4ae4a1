/*
 * Background step that fetches the movie's api page, extracts and base64-decodes six quality URLs
 * plus three URLs stored on the activity, and posts the results to PlayUrlRunnable on the main
 * thread. Extraction matches FallbackUrlTask; the difference is failure handling. On failure it
 * counts down the activity's loadState and re-issues resolveByApi until the count reaches zero.
 * After that, sourceOrder decides whether to move to the next source or to try a web-view resolve.
 */
package com.jaltelor.jaltelor.ui.activity;

import android.util.Base64;

import com.jaltelor.jaltelor.core.app.config.AppConfig;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.jaltelor.jaltelor.data.bean.ConfigResponse;
import com.jaltelor.jaltelor.data.bean.MovieDetailResponse;

import java.util.Date;
import java.util.HashMap;

class ResolveUrlTask implements Runnable {
   final MoviePlayerActivity4 activity;
   final MovieDetailResponse response;
   /**
    * Passed unchanged to httpRequest as the request headers.
    */
   final HashMap headers;
   final String requestTag;

   ResolveUrlTask(MoviePlayerActivity4 activity, MovieDetailResponse response, HashMap headers, String requestTag) {
      this.activity = activity;
      this.response = response;
      this.headers = headers;
      this.requestTag = requestTag;
   }

   @Override
   public void run() {
      try {
         // Every pattern below is matched against this body, which is also forwarded for the
         // cloud-link fallback.
         String body = this.activity.httpRequest(this.response.data.rq, this.response.data.api_url, this.headers);
         ConfigResponse.DataBean.Tab9Bean config = AppConfig.getInstance().getTab9Bean();
         String url720;
         String url720Backup;
         String url360;
         String url360Backup;
         String url1080;
         String url1080Backup;
         // Only m720p and m360p decide the branch, so a config with only a 1080p pattern uses the
         // activity's patterns for all six.
         if(config != null && (!config.m720p.isEmpty() || !config.m360p.isEmpty())) {
            url720 = this.activity.extractRegexGroup(config.m720p, body);
            url720Backup = this.activity.extractRegexGroup(config.movie_720p_2, body);
            url360 = this.activity.extractRegexGroup(config.m360p, body);
            url360Backup = this.activity.extractRegexGroup(config.movie_360p_2, body);
            url1080 = this.activity.extractRegexGroup(config.m1080p, body);
            url1080Backup = this.activity.extractRegexGroup(config.movie_1080p_2, body);
         } else {
            url720 = this.activity.extractRegexGroup(this.activity.picasa720Regex, body);
            url720Backup = this.activity.extractRegexGroup(this.activity.picasa720BackupRegex, body);
            url360 = this.activity.extractRegexGroup(this.activity.picasa360Regex, body);
            url360Backup = this.activity.extractRegexGroup(this.activity.picasa360BackupRegex, body);
            url1080 = this.activity.extractRegexGroup(this.activity.picasa1080Regex, body);
            url1080Backup = this.activity.extractRegexGroup(this.activity.picasa1080BackupRegex, body);
         }

         // Text that is not valid base64 throws IllegalArgumentException, which sends control to
         // the retry logic in the catch.
         this.activity.hydraxUrl = new String(Base64.decode(this.activity.extractRegexGroup(this.activity.getTitleText, body).getBytes(), 0));
         this.activity.hlsUrl = new String(Base64.decode(this.activity.extractRegexGroup(this.activity.hlsRegex, body).getBytes(), 0));
         this.activity.uptoboxUrl = new String(Base64.decode(this.activity.extractRegexGroup(this.activity.uptoboxRegex, body).getBytes(), 0));
         // scheme and host of the api url are prefixed to the relative hls path
         String scheme = this.response.data.api_url.substring(0, this.response.data.api_url.indexOf("//") + 2);
         String rest = this.response.data.api_url.substring(this.response.data.api_url.indexOf("//") + 2, this.response.data.api_url.length() - 1);
         String host = rest.substring(0, rest.indexOf("/"));
         this.activity.hlsUrl = scheme + host + this.activity.hlsUrl;
         String decoded720 = new String(Base64.decode(url720.getBytes(), 0));
         String decoded360 = new String(Base64.decode(url360.getBytes(), 0));
         String decoded1080 = new String(Base64.decode(url1080.getBytes(), 0));
         String decoded720Backup = new String(Base64.decode(url720Backup.getBytes(), 0));
         String decoded360Backup = new String(Base64.decode(url360Backup.getBytes(), 0));
         String decoded1080Backup = new String(Base64.decode(url1080Backup.getBytes(), 0));
         // The body goes along so PlayUrlRunnable can fall back to loadCloudLinks when no primary
         // URL decodes to a non-empty value.
         ThreadUtil.runOnMainThread(new PlayUrlRunnable(this, decoded720, decoded360, decoded1080, body, decoded720Backup, decoded360Backup, decoded1080Backup));
         System.out.println();
      } catch (Exception e) {
         e.printStackTrace();
         MoviePlayerActivity4 owner;
         // Failures are ignored entirely once autoPlay is false.
         if(this.activity.autoPlay) {
            owner = this.activity;
            // loadState works as a remaining-attempt counter shared with the activity. With 2
            // left, the first failure makes it 1 and retries; the next failure makes it 0 and
            // falls through.
            owner.loadState -= 1;
            if(this.activity.loadState > 0) {
               this.activity.resolveByApi(this.response, this.requestTag);
            } else {
               owner = this.activity;
               // Unlike the success path, the elapsed seconds are computed here only after retries
               // run out.
               owner.sourceStartTime = (new Date().getTime() - this.activity.sourceStartTime) / 1000L;
               // When sourceOrder[0] is "1", ReloadRunnable is posted; when it is "2",
               // resolveByWebView is called with the mflx method and URL; any other value does
               // nothing. sourceOrder must have at least one element.
               if(!this.activity.sourceOrder[0].equals("1")) {
                  if(this.activity.sourceOrder[0].equals("2")) {
                     MoviePlayerActivity4 target = this.activity;
                     String tag = this.requestTag;
                     MovieDetailResponse.MovieDetailBean1 data = this.response.data;
                     String method = data.mflx_rq;
                     data = this.response.data;
                     // This call is made directly on the background thread, while the "1" path is
                     // posted to the main thread.
                     target.resolveByWebView(true, tag, method, data.mflx_url);
                  }
               } else {
                  ThreadUtil.runOnMainThread(new ReloadRunnable(this));
               }
            }
         }
      }

   }
}
