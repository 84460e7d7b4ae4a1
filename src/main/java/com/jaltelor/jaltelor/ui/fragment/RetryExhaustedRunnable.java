package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;

import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * Hides the progress view and shows the retry dialog when all retries are exhausted.
 */
class RetryExhaustedRunnable implements Runnable {
    final PlaylistFetchTask task;

    RetryExhaustedRunnable(PlaylistFetchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Used when loading the page throws before any request is sent, once the retries are used
        // up.
        task.fragment.ly_progress.setVisibility(View.GONE);
        DataPointReporter.reportPlaylistFetchFailed();
        task.fragment.showErrorDialog(task.fragment.fetchType);
    }
}
