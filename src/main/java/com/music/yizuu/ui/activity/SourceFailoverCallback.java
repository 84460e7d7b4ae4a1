/*
 * Handles the getTbSource reply behind ManifestSourceCallback with the same parsing and manifest
 * loading as PlayerFailoverCallback. It sets isFirstLoad to true on every outcome and reports
 * nothing.
 */
package com.music.yizuu.ui.activity;

import com.music.yizuu.data.bean.wwbtech_MovieLinkTBBean;

import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;

class SourceFailoverCallback implements ResultCallback {
    final ManifestSourceCallback callback;

    SourceFailoverCallback(ManifestSourceCallback manifestSourceCallback) {
        this.callback = manifestSourceCallback;
    }

    @Override
    public void onFailure(int i, String str) {
        this.callback.activity.isFirstLoad = true;
        this.callback.activity.playSource(callback.key, callback.activity.fallbackCode);
        System.out.println();
    }

    @Override
    public void onSuccess(int i, String str) {
        // Set before parsing, so both the manifest path and the fallback path leave the first load
        // marked done.
        this.callback.activity.isFirstLoad = true;
        wwbtech_MovieLinkTBBean bean = JsonUtil.fromJson(str, wwbtech_MovieLinkTBBean.class);
        // A null bean and a bean with null data both fall back. Any non-null data selects
        // playUrlType 9 and loads its manifest.
        if (bean == null || bean.data == null) {
            this.callback.activity.playSource(callback.key, callback.activity.fallbackCode);
        } else {
            this.callback.activity.playUrlType = 9;
            this.callback.activity.cdnTag = bean.data.manifest;
            this.callback.activity.loadSource(bean.data.manifest, callback.key);
        }
        System.out.println();
    }
}
