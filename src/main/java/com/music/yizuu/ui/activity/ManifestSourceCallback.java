/*
 * Forms the same two-request chain as LinkSourceCallback, without error reporting. Failure marks
 * the first load done and plays the fallback source. Success forwards the response to getTbSource,
 * with SourceFailoverCallback as the second stage.
 */
package com.music.yizuu.ui.activity;

import app.api.request.MusicApi;
import app.api.request.ResultCallback;

class ManifestSourceCallback implements ResultCallback {
    final wwtech_MoviePlayerActivity2 activity;
    final String key;

    ManifestSourceCallback(wwtech_MoviePlayerActivity2 activity, String str) {
        this.activity = activity;
        this.key = str;
    }

    @Override
    public void onFailure(int i, String str) {
        this.activity.isFirstLoad = true;
        this.activity.playSource(key, activity.fallbackCode);
        System.out.println();
    }

    @Override
    public void onSuccess(int i, String tmdb_id_otherData) {
        MusicApi.getTbSource(tmdb_id_otherData, new SourceFailoverCallback(this));
    }
}
