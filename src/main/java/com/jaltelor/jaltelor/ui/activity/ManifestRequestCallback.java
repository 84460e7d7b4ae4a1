package com.jaltelor.jaltelor.ui.activity;

import com.jaltelor.jaltelor.network.ApiRequests;
import com.jaltelor.jaltelor.network.ResponseCallback;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * First stage: a successful body goes to reportTbSource, and ManifestParseCallback handles that
 * reply.
 */
class ManifestRequestCallback implements ResponseCallback {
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
        // Any failure is reported, then the next source is tried from the current sourceIndex.
        activity.tryNextSource(id, activity.sourceIndex);
        System.out.println();
    }

    @Override
    public void onSuccess(int code, String s) {
        ApiRequests.reportTbSource(s, new ManifestParseCallback(this));
    }
}
