/*
 * Receives the server's answer to a playlist upload started by PlaylistFetchTask and hands UI work
 * to the main thread through small runnables. A failure refetches through fragment.fetchPlaylist
 * while the fragment's shared retryCount is above zero; otherwise ShowOptionsRunnable shows the
 * error dialog. A success is reported and parsed: when no songs came back, FetchFailedRunnable
 * runs; otherwise fetch types 2 to 4 hide the progress layout, and only type 2 adds the songs.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;

import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.music.yizuu.data.bean.wwbtech_PlaylistDataBean;
import com.jaltelor.jaltelor.util.DataPointReporter;
import app.api.request.ResultCallback;

/**
 * API response callback for playlist fetching.
 * Handles the playlist response and retries on failure.
 */
class PlaylistFetchCallback implements ResultCallback {
    final PlaylistFetchTask task;

    PlaylistFetchCallback(PlaylistFetchTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(int code, String msg) {
        if (task.fragment.retryCount == 0) {
            ThreadUtil.runOnMainThread(new ShowOptionsRunnable(this));
        } else {
            // Spends one retry; starting from 5 this allows five refetches.
            task.fragment.retryCount--;
            task.fragment.fetchPlaylist(task.type);
            System.out.println();
        }
    }

    @Override
    public void onSuccess(int code, String body) {
        // The report code maps fetchType 3 to 1, 2 to 2, 4 to 3 and anything else to 0.
        DataPointReporter.reportErrorLink("success",
                task.fragment.fetchType == 3 ? 1 : (task.fragment.fetchType == 2 ? 2 : (task.fragment.fetchType == 4 ? 3 : 0)),
                task.fragment.currentUrl);
        wwbtech_PlaylistDataBean pb = (wwbtech_PlaylistDataBean) JsonUtil.fromJson(body, wwbtech_PlaylistDataBean.class);
        if (pb == null || pb.data == null || pb.data.song_list == null || pb.data.song_list.size() < 1) {
            ThreadUtil.runOnMainThread(new FetchFailedRunnable(this));
        } else {
            // A good result restores the full retry budget for the next fetch.
            task.fragment.retryCount = 5;
            if (task.fragment.fetchType == 4) {
                task.fragment.ly_progress.setVisibility(View.GONE);
            }
            if (task.fragment.fetchType == 3) {
                task.fragment.ly_progress.setVisibility(View.GONE);
            }
            if (task.fragment.fetchType == 2) {
                task.fragment.ly_progress.setVisibility(View.GONE);
                task.fragment.addPlaylistSongs(pb);
            }
            System.out.println();
        }
    }
}
