/*
 * First stage of a manifest lookup that reports no error on failure. Success forwards the response
 * to MusicApi.reportTbSource with a UrlParseCallback, while failure sets sourceReady and tries the
 * next source from the current sourceIndex.
 */
package com.jaltelor.jaltelor.ui.activity;

import app.api.request.MusicApi;
import app.api.request.ResultCallback;

class UrlRequestCallback implements ResultCallback {
    final MoviePlayerActivity2 activity;
    final String id;

    UrlRequestCallback(MoviePlayerActivity2 activity, String id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onFailure(int code, String msg) {
        activity.sourceReady = true;
        activity.tryNextSource(id, activity.sourceIndex);
        System.out.println();
    }

    @Override
    public void onSuccess(int code, String s) {
        MusicApi.reportTbSource(s, new UrlParseCallback(this));
    }
}
