package com.music.yizuu.ui.activity;

import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;

import com.music.yizuu.data.bean.wwbtech_MovieLinkTBBean;

/**
 * Second step of the chain started by LinkFetchCallback; task supplies the activity and source
 * tag.
 */
class ManifestParseCallback implements ResultCallback {
    final LinkFetchCallback task;

    ManifestParseCallback(LinkFetchCallback task) {
        this.task = task;
    }

    @Override
    public void onFailure(int i, String s) {
        // A failure here ends the chain with nothing played.
        System.out.println();
    }

    @Override
    public void onSuccess(int i, String s) {
        // A body that does not parse into a bean with data ends the chain, as a failure does.
        wwbtech_MovieLinkTBBean tbSourceBean = JsonUtil.fromJson(s, wwbtech_MovieLinkTBBean.class);
        if (tbSourceBean == null || tbSourceBean.data == null) {
            onFailure(i, s);
            return;
        }
        task.activity.prepareMedia(tbSourceBean.data.manifest, task.sourceTag);
        System.out.println();
    }
}
