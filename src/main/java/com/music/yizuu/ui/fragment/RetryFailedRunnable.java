/*
 * Runs on the UI thread when the playlist API call fails with retryCount already at zero. It hides
 * progress, logs the failure and shows the retry dialog for pendingAction.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import com.jaltelor.jaltelor.util.DataPointReporter;


class RetryFailedRunnable implements Runnable {
  final PlaylistFetchCallback callback;

  RetryFailedRunnable(PlaylistFetchCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.task.fragment.ly_progress.setVisibility(View.GONE);
    DataPointReporter.reportPlaylistFailed();
    callback.task.fragment.showErrorRetryDialog(callback.task.fragment.pendingAction);
  }
}
