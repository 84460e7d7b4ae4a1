/*
 * Posted to the UI thread by PlaylistLoadCallback.onFailure once the fragment's retryLimit has
 * reached 0. It hides the progress layout if the view is still bound, records a data point, and
 * opens the fragment's retry dialog for the current requestType.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;

import com.jaltelor.jaltelor.util.DataPointReporter;

class LoadErrorDialogRunnable implements Runnable {
    final PlaylistLoadCallback callback;


    LoadErrorDialogRunnable(PlaylistLoadCallback playlistLoadCallback) {
        callback = playlistLoadCallback;
    }

    @Override
    public void run() {
        if (callback.task.fragment.ly_progress != null) {
            callback.task.fragment.ly_progress.setVisibility(View.GONE);
        }
        DataPointReporter.reportEntryB4();
        callback.task.fragment.showErrorDialog(callback.task.fragment.requestType);
    }
}
