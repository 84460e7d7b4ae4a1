/*
 * Second stage of the lookup started by UrlRequestCallback. Both outcomes first set sourceReady. A
 * failure moves on to the next source, and a success parses the JSON and plays data.manifest.
 * Unlike ManifestParseCallback, it reports no player error on failure.
 */
package com.jaltelor.jaltelor.ui.activity;

import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.data.bean.ManifestResponseBean;
import app.api.request.ResultCallback;

class UrlParseCallback implements ResultCallback {
    final UrlRequestCallback owner;

    UrlParseCallback(UrlRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int code, String msg) {
        owner.activity.sourceReady = true;
        owner.activity.tryNextSource(owner.id, owner.activity.sourceIndex);
        System.out.println();
    }

    @Override
    public void onSuccess(int code, String s1) {
        owner.activity.sourceReady = true;
        ManifestResponseBean manifestResponseBean = JsonUtil.fromJson(s1, ManifestResponseBean.class);
        // A null parse result or missing data moves on to the next source. Otherwise playUrlType 9
        // and tbUrl are recorded before playUrl is called.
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
