/*
 * Carries the episode page text that SourceFetchTask fetched back to the main thread and passes it
 * to requestSources for that episode.
 */
package com.jaltelor.jaltelor.ui.activity;

class SourceFetchResultTask implements Runnable {
    final String html;
    final SourceFetchTask fetchTask;

    SourceFetchResultTask(SourceFetchTask fetchTask, String html) {
        this.fetchTask = fetchTask;
        this.html = html;
    }

    @Override
    public void run() {
        fetchTask.activity.requestSources(html, fetchTask.episode);
    }
}
