package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;

import com.music.yizuu.util.ToastUtils;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.StringResolver;

/**
 * Hides the progress view and shows an error toast when the fetched playlist has no songs.
 */
class FetchFailedRunnable implements Runnable {
    final PlaylistFetchCallback callback;

    FetchFailedRunnable(PlaylistFetchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Runs on the main thread after a reply with no songs. Nothing is retried, and retryCount
        // is left unchanged.
        if (callback.task.fragment.ly_progress != null) {
            callback.task.fragment.ly_progress.setVisibility(View.GONE);
        }
        DataPointReporter.reportPlaylistFetchFailed();
        ToastUtils.show(StringResolver.getInstance().getString(118));
    }
}
