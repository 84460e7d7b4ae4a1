/*
 * Runs on the UI thread with the decoded links and the raw page from ResolveTask, and acts only
 * while autoPlayFlag is set; otherwise the result is dropped. If a 720p, 360p or 1080p link is
 * present, all six links go to setPlayUrls. Otherwise it reports a "no_url" player error and
 * retries from the same page through loadCloudSources.
 */
package com.music.yizuu.ui.activity;


import java.util.Date;
import com.jaltelor.jaltelor.util.DataPointReporter;

class ResolveResultPoster implements Runnable {
    final ResolveTask task;
    final String url720p;
    final String url360p;
    final String url1080p;
    final String pageBody;
    final String url720pAlt;
    final String url360pAlt;
    final String url1080pAlt;

    ResolveResultPoster(ResolveTask task, String url720p, String url360p, String url1080p, String pageBody,
                        String url720pAlt, String url360pAlt, String url1080pAlt) {
        this.task = task;
        this.url720p = url720p;
        this.url360p = url360p;
        this.url1080p = url1080p;
        this.pageBody = pageBody;
        this.url720pAlt = url720pAlt;
        this.url360pAlt = url360pAlt;
        this.url1080pAlt = url1080pAlt;
    }

    @Override
    public void run() {
        if (task.activity.autoPlayFlag) {
            // Overwrites the start time with elapsed seconds, e.g. a start of 20000 ms and a time
            // now of 25000 ms give 5.
            task.activity.m123StartTime = (new Date().getTime() - task.activity.m123StartTime) / 1000;
            // Only the three primary links are checked, so a result with only Alt links counts as
            // empty and goes to cloud sources.
            if (url720p.isEmpty() && url360p.isEmpty() && url1080p.isEmpty()) {
                // No URL found, fall back to cloud sources
                DataPointReporter.reportPlayerError(task.sourceTag, task.activity.downloadState + "", "3", "no_url", "4", "", 0, "", "",
                        task.activity.playAttempt, task.activity.errorCode);
                task.activity.loadCloudSources(pageBody, task.sourceTag);
            } else {
                task.activity.setPlayUrls(url720p, url360p, url1080p, url720pAlt, url360pAlt, url1080pAlt, "", "", task.sourceTag);
            }
        }
    }
}
