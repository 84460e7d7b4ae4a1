/*
 * Main-thread continuation of ResolvePlayUrlTask that holds the six decoded quality URLs and the
 * raw HTML. If sourceReady is false it does nothing. Otherwise it converts detailRequestTime to
 * elapsed seconds and then either falls back to the page's cloud links or starts playback.
 */
package com.jaltelor.jaltelor.ui.activity;

import com.jaltelor.jaltelor.util.DataPointReporter;

import java.util.Date;

class ResolveResultPoster implements Runnable {
    final ResolvePlayUrlTask owner;

    final String pUrl;
    final String pUrl4;
    final String cUrl;
    final String html;
    final String pMirrorUrl;
    final String pMirrorUrl4;
    final String cMirrorUrl;

    ResolveResultPoster(ResolvePlayUrlTask owner, String pUrl, String pUrl4, String cUrl, String html, String pMirrorUrl, String pMirrorUrl4, String cMirrorUrl) {
        this.owner = owner;
        this.pUrl = pUrl;
        this.pUrl4 = pUrl4;
        this.cUrl = cUrl;
        this.html = html;
        this.pMirrorUrl = pMirrorUrl;
        this.pMirrorUrl4 = pMirrorUrl4;
        this.cMirrorUrl = cMirrorUrl;
    }

    @Override
    public void run() {
        if (!owner.activity.sourceReady) return;
        owner.activity.detailRequestTime = (new Date().getTime() - owner.activity.detailRequestTime) / 1000;
        // Only the three primary URLs are checked. A page that yields mirror URLs alone still
        // reports a no_url error at stage "4" and has its HTML handed to fetchCloudLinks.
        if (pUrl.isEmpty() && pUrl4.isEmpty() && cUrl.isEmpty()) {
            DataPointReporter.reportPlayerError(owner.id, owner.activity.playType + "",
                    "3", "no_url", "4", "", 0,
                    "", "", owner.activity.sourceType, owner.activity.requestSourceType);
            owner.activity.fetchCloudLinks(html, owner.id);
        }
        else {
            // Passes all six URLs in primary-then-mirror order, followed by three empty strings
            // for the extra arguments.
            owner.activity.playFirstAvailableUrl(
                    pUrl, pUrl4, cUrl,
                    pMirrorUrl, pMirrorUrl4, cMirrorUrl,
                    "", "", "",
                    owner.id);
        }
    }
}
