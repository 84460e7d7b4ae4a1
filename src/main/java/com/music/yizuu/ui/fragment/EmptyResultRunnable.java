/*
 * Runs on the UI thread when a playlist response parses to no songs. It hides the progress bar if
 * it is still bound, logs a playlist failure and shows a localized toast instead of the retry
 * dialog.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.music.yizuu.util.LanguageManager;

import app.common.lib.api.util.ToastHelper;
import com.jaltelor.jaltelor.util.DataPointReporter;

class EmptyResultRunnable implements Runnable {
    final PlaylistFetchCallback callback;

    EmptyResultRunnable(PlaylistFetchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LinearLayout linearLayout = callback.task.fragment.ly_progress;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
        }

        DataPointReporter.reportPlaylistFailed();
        ToastHelper.show(LanguageManager.getInstance().getString(118));
    }
}
