/*
 * Second stage of the lookup started by ManifestRequestCallback, which receives the result of
 * reporting the source. A failure reports a player error with code "3" and the activity's current
 * play type, stage and source types, then moves on to the next source. A success parses the JSON
 * and plays data.manifest.
 */
package com.jaltelor.jaltelor.ui.activity;

import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.data.bean.ManifestResponseBean;
import com.jaltelor.jaltelor.util.DataPointReporter;
import app.api.request.ResultCallback;

class ManifestParseCallback implements ResultCallback {
    final ManifestRequestCallback owner;

    ManifestParseCallback(ManifestRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int code, String msg) {
        DataPointReporter.reportPlayerErrorWithUrl(owner.activity.movieId, owner.activity.playType + "",
                "3", msg, owner.activity.playStage + "", "", 0,
                "", "", owner.activity.sourceType, owner.activity.requestSourceType, "");
        owner.activity.tryNextSource(owner.id, owner.activity.sourceIndex);
        System.out.println();
    }

    @Override
    public void onSuccess(int code, String data) {
        ManifestResponseBean manifestResponseBean = JsonUtil.fromJson(data, ManifestResponseBean.class);
        // A null parse result and missing data both move on to the next source. playUrlType 9 and
        // tbUrl are set before playUrl is called, so they are already in place when playback
        // starts.
        if (manifestResponseBean != null && manifestResponseBean.data != null) {
            owner.activity.playUrlType = 9;
            owner.activity.tbUrl = manifestResponseBean.data.manifest;
            owner.activity.playUrl(manifestResponseBean.data.manifest, owner.id);
        } else {
            owner.activity.tryNextSource(owner.id, owner.activity.sourceIndex);
        }
        System.out.println();
    }
}
