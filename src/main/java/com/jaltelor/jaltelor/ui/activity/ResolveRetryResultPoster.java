/*
 * Main-thread continuation of ResolvePlayUrlRetryTask. It always sets sourceReady and converts
 * detailRequestTime to elapsed seconds with integer division. It then either moves to the next
 * source or passes the six URLs to playFirstAvailableUrl with three empty extra arguments.
 */
package com.jaltelor.jaltelor.ui.activity;

import android.text.TextUtils;

import java.util.Date;

class ResolveRetryResultPoster implements Runnable {
    final ResolvePlayUrlRetryTask owner;

    final String pUrl;
    final String pUrl4;
    final String cUrl;
    final String pMirrorUrl;
    final String pMirrorUrl4;
    final String cMirrorUrl;

    ResolveRetryResultPoster(ResolvePlayUrlRetryTask owner, String pUrl, String pUrl4, String cUrl, String pMirrorUrl, String pMirrorUrl4, String cMirrorUrl) {
        this.owner = owner;
        this.pUrl = pUrl;
        this.pUrl4 = pUrl4;
        this.cUrl = cUrl;
        this.pMirrorUrl = pMirrorUrl;
        this.pMirrorUrl4 = pMirrorUrl4;
        this.cMirrorUrl = cMirrorUrl;
    }

    @Override
    public void run() {
        owner.activity.sourceReady = true;
        owner.activity.detailRequestTime = (new Date().getTime() - owner.activity.detailRequestTime) / 1000;
        // TextUtils.isEmpty treats null and "" alike. Unlike ResolveResultPoster, the mirrors
        // count here, so a single non-empty mirror is enough to attempt playback instead of moving
        // on.
        if (TextUtils.isEmpty(pUrl) && TextUtils.isEmpty(pUrl4) && TextUtils.isEmpty(cUrl) &&
                TextUtils.isEmpty(pMirrorUrl) && TextUtils.isEmpty(pMirrorUrl4) && TextUtils.isEmpty(cMirrorUrl)) {
            owner.activity.tryNextSource(owner.id, owner.activity.sourceIndex);
        } else {
            owner.activity.playFirstAvailableUrl(
                    pUrl, pUrl4, cUrl,
                    pMirrorUrl, pMirrorUrl4, cMirrorUrl,
                    "", "", "",
                    owner.id);
        }
    }
}
