/*
 * Runs on the UI thread with the six decoded quality links from FallbackResolveTask and passes
 * them to setPlayUrls, or calls startPlayback when all six are empty.
 */
package com.music.yizuu.ui.activity;

import android.text.TextUtils;

import java.util.Date;

class FallbackResultPoster implements Runnable {
    final FallbackResolveTask task;
    final String url720p;
    final String url360p;
    final String url1080p;
    final String url720pAlt;
    final String url360pAlt;
    final String url1080pAlt;

    FallbackResultPoster(FallbackResolveTask task, String url720p, String url360p, String url1080p,
                         String url720pAlt, String url360pAlt, String url1080pAlt) {
        this.task = task;
        this.url720p = url720p;
        this.url360p = url360p;
        this.url1080p = url1080p;
        this.url720pAlt = url720pAlt;
        this.url360pAlt = url360pAlt;
        this.url1080pAlt = url1080pAlt;
    }

    @Override
    public void run() {
        task.activity.autoPlayFlag = true;
        // Replaces the stored start time with elapsed whole seconds: a start of 10000 ms and a
        // time now of 13500 ms give 3.
        task.activity.m123StartTime = (new Date().getTime() - task.activity.m123StartTime) / 1000;
        // TextUtils.isEmpty counts null as empty, so this branch is taken only when all six links
        // are null or empty.
        if (TextUtils.isEmpty(url720p) && TextUtils.isEmpty(url360p) && TextUtils.isEmpty(url1080p)
                && TextUtils.isEmpty(url720pAlt) && TextUtils.isEmpty(url360pAlt) && TextUtils.isEmpty(url1080pAlt)) {
            task.activity.startPlayback(true, task.sourceTag);
        } else {
            task.activity.setPlayUrls(url720p, url360p, url1080p, url720pAlt, url360pAlt, url1080pAlt, "", "", task.sourceTag);
        }
    }
}
