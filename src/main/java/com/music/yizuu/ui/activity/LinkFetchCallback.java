/*
 * Starts a two-request chain: a successful reply body goes to MusicApi.getTbSource, and its
 * ManifestParseCallback passes the parsed manifest to prepareMedia. A failure ends the chain
 * without any playback call.
 */
package com.music.yizuu.ui.activity;

import app.api.request.MusicApi;
import app.api.request.ResultCallback;

class LinkFetchCallback implements ResultCallback {
    final wwtech_MoviePlayerActivity activity;
    final String sourceTag;

    LinkFetchCallback(wwtech_MoviePlayerActivity activity, String sourceTag) {
        this.activity = activity;
        this.sourceTag = sourceTag;
    }

    @Override
    public void onFailure(int i, String s) {
        System.out.println();
    }

    @Override
    public void onSuccess(int i, String s) {
        MusicApi.getTbSource(s, new ManifestParseCallback(this));
    }
}
