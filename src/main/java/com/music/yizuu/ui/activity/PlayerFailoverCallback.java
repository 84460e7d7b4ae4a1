/*
 * Handles the getTbSource reply behind LinkSourceCallback. On a failed request it reports the
 * error the same way as the first step, then plays the fallback source. A successful reply is
 * parsed into wwbtech_MovieLinkTBBean; if it has data, the manifest is stored in cdnTag and loaded
 * as playUrlType 9.
 */
package com.music.yizuu.ui.activity;

import com.music.yizuu.data.bean.wwbtech_MovieLinkTBBean;

import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.util.DataPointReporter;

class PlayerFailoverCallback implements ResultCallback {
    final LinkSourceCallback callback;

    PlayerFailoverCallback(LinkSourceCallback linkSourceCallback) {
        this.callback = linkSourceCallback;
    }

    @Override
    public void onFailure(int i, String str) {
        DataPointReporter.reportPlayerErrorWithUrl(this.callback.activity.movieId, this.callback.activity.episodeIndex + "", "3", str, callback.activity.movieType2+"", "", 0, "", "", this.callback.activity.parseStage, this.callback.activity.playSourceId, "");
        this.callback.activity.playSource(callback.key, callback.activity.fallbackCode);
        System.out.println();
    }

    @Override
    public void onSuccess(int i2, String str2) {
        wwbtech_MovieLinkTBBean bean = JsonUtil.fromJson(str2, wwbtech_MovieLinkTBBean.class);
        // A null bean and a bean with null data both go to the fallback source. Unlike onFailure,
        // neither sends an error report.
        if (bean == null || bean.data == null) {
            this.callback.activity.playSource(callback.key, callback.activity.fallbackCode);
        } else {
            this.callback.activity.playUrlType = 9;
            this.callback.activity.cdnTag = bean.data.manifest;
            // Only data is null-checked, so manifest is passed to loadSource as received.
            this.callback.activity.loadSource(bean.data.manifest, callback.key);
        }
        System.out.println();
    }
}
