/*
 * Posted to the UI thread by PlaylistLoadTask when fetching or parsing the page throws and no
 * retries are left. It hides the progress layout if still bound, records a data point, and shows
 * the retry dialog for the current requestType.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;

import com.jaltelor.jaltelor.util.DataPointReporter;

class LoadErrorRunnable implements Runnable {
    final PlaylistLoadTask task;


    LoadErrorRunnable(PlaylistLoadTask playlistLoadTask) {
        task = playlistLoadTask;
    }

    @Override
    public void run() {
        if (task.fragment.ly_progress != null) {
            task.fragment.ly_progress.setVisibility(View.GONE);
        }
        DataPointReporter.reportEntryB4();
        task.fragment.showErrorDialog(task.fragment.requestType);
    }
}
