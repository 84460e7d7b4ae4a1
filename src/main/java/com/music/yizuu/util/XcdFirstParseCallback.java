/*
 * Handles the reply to the first XCD request for one row. A parsed reply of type 3 starts the
 * second round through XcdRetryTask on a background thread. Type 1 passes the reply's mp4 link to
 * onShareLinkResolved with mode 3. Any other type, a failed request or a detailed failure ends in
 * markFailed. The manager and bean are kept so that XcdRetryTask can reach them.
 */
package com.music.yizuu.util;

import android.util.Log;

import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.data.bean.wwbtech_XcdDateBean;
import app.api.request.DetailedResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;

class XcdFirstParseCallback implements DetailedResultCallback {
    final wwbtech_DownVideoBean bean;
    final YoutubeDownloadManager manager;

    XcdFirstParseCallback(YoutubeDownloadManager manager, wwbtech_DownVideoBean bean) {
        this.manager = manager;
        this.bean = bean;
    }

    @Override
    public void onFailure(int statusCode, String errorResponse) {
        manager.markFailed(bean, "XCD第一次解析失败==" + errorResponse);
        Log.d("getSubstitution", "failResult===" + errorResponse);
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        YoutubeDownloadManager youtubeDownloadManager = manager;
        // isBusy is reopened before the reply is parsed, so a reply that does not parse, which is
        // only logged, still leaves startParse ungated.
        youtubeDownloadManager.isBusy = true;
        wwbtech_XcdDateBean xcdDateBean = JsonUtil.fromJson(response, wwbtech_XcdDateBean.class);
        if (xcdDateBean != null) {
            int type = xcdDateBean.data.type;
            if (type == 3) {
                ThreadUtil.runInBackground(new XcdRetryTask(this, xcdDateBean));
            } else if (type == 1) {
                manager.onShareLinkResolved(xcdDateBean.data.mp4, bean, xcdDateBean.data.info, 3);
            } else {
                manager.markFailed(bean, "XCD第一次解析失败==" + xcdDateBean.data.info);
            }
        }
        Log.d("getSubstitution", "successResult===" + response);
    }

    @Override
    public void onFailureWithDetail(int statusCode, String errorResponse, String throwableMessage) {
        Log.d("getSubstitution", "onExpFailed===status" + statusCode + errorResponse + throwableMessage);
        manager.markFailed(bean, "XCD第一次解析失败==" + errorResponse);
    }
}
