/*
 * Main-thread step posted by PageFetchTask; it hands the fetched page body and the task's request
 * tag to the activity's loadCloudLinks.
 */
package com.jaltelor.jaltelor.ui.activity;

class PageFetchResultRunnable implements Runnable {
   final PageFetchTask task;
   final String body;

   PageFetchResultRunnable(PageFetchTask task, String body) {
      this.task = task;
      this.body = body;
   }

   @Override
   public void run() {
      PageFetchTask fetchTask = this.task;
      fetchTask.activity.loadCloudLinks(this.body, fetchTask.requestTag);
   }
}
