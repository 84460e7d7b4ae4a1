/*
 * Runs on the main thread after FallbackUrlTask has pulled six decoded candidate URLs from a page.
 * It turns the activity's stored start timestamp into elapsed seconds, then either plays the first
 * available URL or falls back to source selection. The activity and request tag are read through
 * the task that created it.
 */
package com.jaltelor.jaltelor.ui.activity;

import android.text.TextUtils;

import java.util.Date;

class FallbackPlayRunnable implements Runnable {
   final FallbackUrlTask task;
   final String url720;
   final String url360;
   final String url1080;
   final String url720Backup;
   final String url360Backup;
   final String url1080Backup;

   FallbackPlayRunnable(FallbackUrlTask task, String url720, String url360, String url1080, String url720Backup, String url360Backup, String url1080Backup) {
      this.task = task;
      this.url720 = url720;
      this.url360 = url360;
      this.url1080 = url1080;
      this.url720Backup = url720Backup;
      this.url360Backup = url360Backup;
      this.url1080Backup = url1080Backup;
   }

   @Override
   public void run() {
      // autoPlay is set before either branch, so the activity continues in auto-play mode
      // whichever path runs.
      this.task.activity.autoPlay = true;
      MoviePlayerActivity4 activity = this.task.activity;
      // sourceStartTime must hold the start time in milliseconds before this runs. It is
      // overwritten with the elapsed milliseconds and then cut to whole seconds; for example,
      // 4,500 ms becomes 4.
      activity.sourceStartTime = (new Date()).getTime() - activity.sourceStartTime;
      activity = this.task.activity;
      activity.sourceStartTime /= 1000L;
      // TextUtils.isEmpty treats null and "" the same, so any one non-empty candidate, primary or
      // backup, is enough to attempt playback.
      if(!TextUtils.isEmpty(this.url720) || !TextUtils.isEmpty(this.url360) || !TextUtils.isEmpty(this.url1080) || !TextUtils.isEmpty(this.url720Backup) || !TextUtils.isEmpty(this.url360Backup) || !TextUtils.isEmpty(this.url1080Backup)) {
         this.task.activity.playFirstAvailableUrl(this.url720, this.url360, this.url1080, this.url720Backup, this.url360Backup, this.url1080Backup, "", "", this.task.requestTag);
      } else {
         this.task.activity.chooseAndPlaySource(true, this.task.requestTag);
      }

   }
}
