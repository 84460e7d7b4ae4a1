/*
 * Posted by ResolveUrlTask to the main thread so that tryNextSource runs there once the retry
 * count is used up.
 */
package com.jaltelor.jaltelor.ui.activity;

class ReloadRunnable implements Runnable {
   final ResolveUrlTask task;

   ReloadRunnable(ResolveUrlTask task) {
      this.task = task;
   }

   @Override
   public void run() {
      this.task.activity.tryNextSource();
   }
}
