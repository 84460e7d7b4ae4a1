/*
 * Posted to the UI thread by PlaylistLoadCallback.onSuccess when the reply parses but holds no
 * songs. It hides the progress layout, records a data point and shows a localized toast, with no
 * dialog and no retry.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;

import com.music.yizuu.util.ToastUtils;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.LocaleStrings;

/**
 * The callback is kept only to reach its task's fragment.
 */
class LoadFailedRunnable implements Runnable {
    final PlaylistLoadCallback callback;


    LoadFailedRunnable(PlaylistLoadCallback playlistLoadCallback) {
        callback = playlistLoadCallback;
    }

    @Override
    public void run() {
        if (callback.task.fragment.ly_progress != null) {
            callback.task.fragment.ly_progress.setVisibility(View.GONE);
        }
        DataPointReporter.reportEntryB4();
        ToastUtils.show(LocaleStrings.getInstance().getString(118));
    }
}
