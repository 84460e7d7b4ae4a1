/*
 * Main-thread follow-up to ResolveUrlTask. If the activity is still in auto-play mode, it turns
 * the start timestamp into elapsed seconds and plays the first available decoded URL; if none is
 * available, it reports a no-URL player error and falls back to the page's cloud links. The page
 * body is carried only for that fallback.
 */
package com.jaltelor.jaltelor.ui.activity;

import com.jaltelor.jaltelor.util.DataPointReporter;

import java.util.Date;

class PlayUrlRunnable implements Runnable {
   final ResolveUrlTask task;
   final String url720;
   final String url360;
   final String url1080;
   final String body;
   final String url720Backup;
   final String url360Backup;
   final String url1080Backup;

   PlayUrlRunnable(ResolveUrlTask task, String url720, String url360, String url1080, String body, String url720Backup, String url360Backup, String url1080Backup) {
      this.task = task;
      this.url720 = url720;
      this.url360 = url360;
      this.url1080 = url1080;
      this.body = body;
      this.url720Backup = url720Backup;
      this.url360Backup = url360Backup;
      this.url1080Backup = url1080Backup;
   }

   @Override
   public void run() {
      // If autoPlay has been cleared by the time this runs, the result is dropped and
      // sourceStartTime stays unchanged.
      if(this.task.activity.autoPlay) {
         MoviePlayerActivity4 activity = this.task.activity;
         activity.sourceStartTime = (new Date()).getTime() - activity.sourceStartTime;
         MoviePlayerActivity4 target = this.task.activity;
         target.sourceStartTime /= 1000L;
         // Only the three primary candidates decide this; unlike FallbackPlayRunnable, backups
         // alone do not trigger playback. String.isEmpty requires non-null values, which the
         // decoded strings from ResolveUrlTask are.
         if(!this.url720.isEmpty() || !this.url360.isEmpty() || !this.url1080.isEmpty()) {
            this.task.activity.playFirstAvailableUrl(this.url720, this.url360, this.url1080, this.url720Backup, this.url360Backup, this.url1080Backup, "", "", this.task.requestTag);
         } else {
            // The report uses the activity's current playSource, sourceIndex and resolveStage as
            // they are at this moment.
            DataPointReporter.reportPlayerError(this.task.requestTag, this.task.activity.playSource + "", "3", "no_url", "4", "", 0, "", "", this.task.activity.sourceIndex, this.task.activity.resolveStage);
            this.task.activity.loadCloudLinks(this.body, this.task.requestTag);
         }
      }

   }
}
