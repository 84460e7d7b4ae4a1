/*
 * Forms the first step of a two-request chain. On success the response string goes to
 * MusicApi.getTbSource, with PlayerFailoverCallback handling that second reply. On failure it
 * reports a player error with the parse stage and source id, then plays the fallback source.
 * isFirstLoad is never touched here.
 */
package com.music.yizuu.ui.activity;


import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.util.DataPointReporter;

class LinkSourceCallback implements ResultCallback {
    final wwtech_MoviePlayerActivity2 activity;
    final String key;

    LinkSourceCallback(wwtech_MoviePlayerActivity2 activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onFailure(int i, String str) {
        DataPointReporter.reportPlayerErrorWithUrl(activity.movieId, activity.episodeIndex + "", "3", str, activity.movieType2+"", "", 0, "", "", activity.parseStage, activity.playSourceId, "");
        this.activity.playSource(key, activity.fallbackCode);
        System.out.println();
    }

    @Override
    public void onSuccess(int i, String tmdb_id_otherData) {
        MusicApi.getTbSource(tmdb_id_otherData, new PlayerFailoverCallback(this));
    }
}
