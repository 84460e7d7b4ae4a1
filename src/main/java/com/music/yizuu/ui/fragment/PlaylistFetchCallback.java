/*
 * Receives the playlist API result for one PlaylistFetchTask and reacts using the fragment's
 * shared pendingAction and retryCount. A failure re-runs the fetch until retryCount reaches zero,
 * then hands off to RetryFailedRunnable. A response with songs resets the retry budget and, for
 * pendingAction 2, opens the song dialog.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;

import com.music.yizuu.data.bean.wwbtech_PlaylistDataBean;

import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.jaltelor.jaltelor.util.DataPointReporter;

class PlaylistFetchCallback implements ResultCallback {
    final PlaylistFetchTask task;

    PlaylistFetchCallback(PlaylistFetchTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(int code, String message) {

        // The budget starts at 5 and is shared with PlaylistFetchTask's download failures, so one
        // request gets up to six attempts before the error dialog.
        if (task.fragment.retryCount == 0) {
            ThreadUtil.runOnUiThread(new RetryFailedRunnable(this));
            //                发送失败请求
        } else {
            task.fragment.retryCount--;
            task.fragment.startPlaylistFetch(task.type);
            System.out.println();
        }

    }

    @Override
    public void onSuccess(int code, String response) {

        // Maps pendingAction to the reported action code: 3 gives 1, 2 gives 2, 4 gives 3, and
        // anything else gives 0.
        int actionType = 0;

        if (task.fragment.pendingAction == 3) {
            actionType = 1;
        } else if (task.fragment.pendingAction == 2) {
            actionType = 2;
        } else if (task.fragment.pendingAction == 4) {
            actionType = 3;
        }

        DataPointReporter.reportPlaylistResult("success", actionType, task.fragment.currentUrl);


        wwbtech_PlaylistDataBean playlistDataBean = JsonUtil.fromJson(response, wwbtech_PlaylistDataBean.class);
        // A null bean, missing data, or a null or empty song_list all count as an empty result.
        if (playlistDataBean == null ||
                playlistDataBean.data == null || playlistDataBean.data.song_list == null || playlistDataBean.data.song_list.size() < 1) {

            ThreadUtil.runOnUiThread(new EmptyResultRunnable(this));


        } else {

            // Restores the retry budget so the next fetch starts fresh.
            task.fragment.retryCount = 5;

            if (task.fragment.pendingAction == 4) {
                task.fragment.ly_progress.setVisibility(View.GONE);

            }

            if (task.fragment.pendingAction == 3) {

                task.fragment.ly_progress.setVisibility(View.GONE);

            }


            // Only action 2 opens the song dialog; actions 3 and 4 just hide progress here.
            if (task.fragment.pendingAction == 2) {

                task.fragment.ly_progress.setVisibility(View.GONE);
                task.fragment.addPlaylistSongs(playlistDataBean);


            }


            System.out.println();

        }

    }
}
