/*
 * First stage of a manifest lookup. On success it forwards the response string to
 * MusicApi.reportTbSource with a ManifestParseCallback, which then parses the result and plays it.
 * On failure it reports a player error and tries the next source, starting from the activity's
 * current sourceIndex.
 */
package com.jaltelor.jaltelor.ui.activity;

import com.jaltelor.jaltelor.util.DataPointReporter;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

class ManifestRequestCallback implements ResultCallback {
    final MoviePlayerActivity2 activity;
    final String id;

    ManifestRequestCallback(MoviePlayerActivity2 activity, String id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onFailure(int code, String msg) {
        DataPointReporter.reportPlayerErrorWithUrl(activity.movieId, activity.playType + "",
                "3", msg, activity.playStage + "", "", 0,
                "", "", activity.sourceType, activity.requestSourceType, "");
        activity.tryNextSource(id, activity.sourceIndex);
        System.out.println();
    }

    @Override
    public void onSuccess(int code, String s) {
        MusicApi.reportTbSource(s, new ManifestParseCallback(this));
    }
}
