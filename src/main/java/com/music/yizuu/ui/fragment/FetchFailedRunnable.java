/*
 * Runs on the UI thread once PlaylistFetchTask has used up fragment.retryCount on page download
 * errors. It hides progress, logs the failure and opens the retry dialog worded for pendingAction.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import com.jaltelor.jaltelor.util.DataPointReporter;


class FetchFailedRunnable implements Runnable {
  final PlaylistFetchTask task;

  FetchFailedRunnable(PlaylistFetchTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    task.fragment.ly_progress.setVisibility(View.GONE);
    DataPointReporter.reportPlaylistFailed();
    task.fragment.showErrorRetryDialog(task.fragment.pendingAction);
  }
}
