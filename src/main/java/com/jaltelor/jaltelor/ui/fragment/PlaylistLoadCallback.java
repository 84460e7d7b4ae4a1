/*
 * Receives the playlist reply that PlaylistLoadTask asks for through MusicApi.getYtPlaylist, and
 * acts on it through the task's fragment. A reply with at least one song resets retryLimit and, by
 * requestType, queues the songs (2), opens them as a playlist (3) or only hides progress (4). A
 * reply without songs posts LoadFailedRunnable. A failure either re-sends the request, spending
 * one retry, or, when none are left, reports the error and posts LoadErrorDialogRunnable.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;

import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.music.yizuu.data.bean.wwbtech_PlaylistDataBean;
import com.jaltelor.jaltelor.util.DataPointReporter;
import app.api.request.ResultCallback;

class PlaylistLoadCallback implements ResultCallback {
    final PlaylistLoadTask task;


    PlaylistLoadCallback(PlaylistLoadTask playlistLoadTask) {
        task = playlistLoadTask;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        // The report code comes from requestType: 3 gives 1, 2 gives 2, 4 gives 3, and any other
        // value (1, 5, 6) gives 0.
        DataPointReporter.reportErrorLink("success", task.fragment.requestType == 3 ? 1 : task.fragment.requestType == 2 ? 2 :
                task.fragment.requestType == 4 ? 3 : 0, task.fragment.sourceUrl);
        wwbtech_PlaylistDataBean playlistResponse = JsonUtil.fromJson(response, wwbtech_PlaylistDataBean.class);
        // A null bean, null data, or a null or empty song_list all count as a failed load; this
        // path only shows a toast and does not retry.
        if (playlistResponse == null || playlistResponse.data == null || (playlistResponse.data.song_list == null) || playlistResponse.data.song_list.size() < 1) {
            //请求失败
            ThreadUtil.runOnUiThread(new LoadFailedRunnable(this));
        } else {
            // Success restores the full retry budget for the next request.
            task.fragment.retryLimit = 2;
            if (task.fragment.requestType == 4) {
                task.fragment.ly_progress.setVisibility(View.GONE);
            }
            if (task.fragment.requestType == 3) {
                task.fragment.ly_progress.setVisibility(View.GONE);
                task.fragment.addSongsToDownloads(playlistResponse);
            }
            if (task.fragment.requestType == 2) {//添加到队列
                task.fragment.ly_progress.setVisibility(View.GONE);
                task.fragment.addSongsToQueue(playlistResponse);
            }
            System.out.println();
        }
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        // With the starting budget of 2, the request is sent three times in all, and the third
        // failure shows the dialog.
        if (task.fragment.retryLimit == 0) {
            ThreadUtil.runOnUiThread(new LoadErrorDialogRunnable(this));
            DataPointReporter.reportErrorLink(errorMsg, task.fragment.requestType == 3 ? 1 : task.fragment.requestType == 2 ? 2 :
                    task.fragment.requestType == 4 ? 3 : 0, task.fragment.sourceUrl);
            return;
        }
        //重新请求
        task.fragment.retryLimit--;
        // Starts a fresh PlaylistLoadTask with the same type; requestType is left as it was, so
        // the retry does the same action.
        task.fragment.requestPlaylist(task.type);
        System.out.println();
    }
}
