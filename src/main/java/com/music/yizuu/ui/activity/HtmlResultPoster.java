/*
 * Carries fetched HTML to the UI thread and passes it, with the task's source tag, to
 * loadCloudSources.
 */
package com.music.yizuu.ui.activity;

class HtmlResultPoster implements Runnable {
    final HtmlFetchTask task;
    final String html;

    HtmlResultPoster(HtmlFetchTask task, String html) {
        this.task = task;
        this.html = html;
    }

    @Override
    public void run() {
        task.activity.loadCloudSources(html, task.sourceTag);
    }
}
