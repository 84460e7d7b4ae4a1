package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;

import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * Hides the progress view and shows the retry dialog once all retries are used up.
 */
class ShowOptionsRunnable implements Runnable {
    final PlaylistFetchCallback callback;

    ShowOptionsRunnable(PlaylistFetchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Posted by onFailure once retryCount is 0. The dialog text depends on fetchType.
        callback.task.fragment.ly_progress.setVisibility(View.GONE);
        DataPointReporter.reportPlaylistFetchFailed();
        callback.task.fragment.showErrorDialog(callback.task.fragment.fetchType);
    }
}
