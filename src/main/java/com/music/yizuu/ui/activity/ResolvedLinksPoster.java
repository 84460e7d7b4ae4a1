/*
 * Applies LinkResolveTask's results, but only while isFirstLoad is still true. Otherwise the post
 * is ignored.
 */
package com.music.yizuu.ui.activity;


import java.util.Date;
import com.jaltelor.jaltelor.util.DataPointReporter;

class ResolvedLinksPoster implements Runnable {
    final LinkResolveTask task;
    final String url720;
    final String url360;
    final String url1080;
    final String html;
    final String url720Second;
    final String url360Second;
    final String url1080Second;

    ResolvedLinksPoster(LinkResolveTask task, String s, String s2, String s3, String s4, String s5, String s6, String s7) {
        this.task = task;
        this.url720 = s;
        this.url360 = s2;
        this.url1080 = s3;
        this.html = s4;
        this.url720Second = s5;
        this.url360Second = s6;
        this.url1080Second = s7;
    }

    @Override
    public void run() {


if (task.activity.isFirstLoad) {
    // Replaces the stored start timestamp with elapsed seconds, the same way as the other result
    // steps.
    task.activity.detailStartTime = (new Date().getTime() - task.activity.detailStartTime) / 1000;

    // Only the three primary URLs decide the outcome. They come from new String and are never
    // null, so isEmpty is enough. If only the second URLs are present, the task still goes to
    // cloud parsing.
    if (this.url720.isEmpty() && this.url360.isEmpty() && this.url1080.isEmpty()) {

        DataPointReporter.reportPlayerError(task.key, task.activity.episodeIndex + "", "3", "no_url", "4", "", 0, "", "", task.activity.parseStage, task.activity.playSourceId);
        // Hands the raw page to the activity for cloud parsing instead of giving up, after
        // recording a "no_url" error.
        task.activity.requestCloudParsing(html, task.key);
    }

else {
        task.activity.setPlayUrls(url720, url360, url1080, url720Second, url360Second, url1080Second, "", "", "", task.key);
    }
}


    }
}
