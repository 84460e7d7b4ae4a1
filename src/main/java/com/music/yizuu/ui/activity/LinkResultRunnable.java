/*
 * Applies LinkDecodeTask's six decoded URLs. It first marks the first load done and converts
 * detailStartTime into elapsed seconds, then chooses between the fallback source and the URLs.
 */
package com.music.yizuu.ui.activity;

import android.text.TextUtils;

import java.util.Date;

class LinkResultRunnable implements Runnable {
    final LinkDecodeTask task;
    final String url720;
    final String url360;
    final String url1080;
    final String url720Second;
    final String url360Second;
    final String url1080Second;

    LinkResultRunnable(LinkDecodeTask task, String s, String s2, String s3, String s4, String s5, String s6) {
        this.task = task;
        this.url720 = s;
        this.url360 = s2;
        this.url1080 = s3;
        this.url720Second = s4;
        this.url360Second = s5;
        this.url1080Second = s6;
    }

    @Override
    public void run() {


        task.activity.isFirstLoad = true;
        task.activity.detailStartTime = (new Date().getTime() - task.activity.detailStartTime) / 1000;

        // TextUtils.isEmpty treats null and "" alike. A single non-empty URL among the six is
        // enough to skip the fallback.
        if(TextUtils.isEmpty(this.url720) && TextUtils.isEmpty(this.url360)  && TextUtils.isEmpty(this.url1080)  && TextUtils.isEmpty(this.url720Second) && TextUtils.isEmpty(this.url360Second)  && TextUtils.isEmpty(this.url1080Second) )
        { task.activity.playSource(task.key, task.activity.fallbackCode); }
        else{
            // The three trailing empty strings fill play-URL slots this path never produces.
            task.activity.setPlayUrls(url720, url360, url1080, url720Second, url360Second, url1080Second, "", "", "", task.key);
        }
    }
}
