/*
 * Carries page HTML fetched by DetailFetchTask to the manager's cloud parse step, for running on
 * the UI thread.
 */
package com.music.yizuu.downservice.movieservice;

class CloudParseTask implements Runnable {
    final DetailFetchTask task;
    final String html;

    CloudParseTask(DetailFetchTask task, String html) {
        this.task = task;
        this.html = html;
    }

    @Override
    public void run() {
        task.manager.parseCloudUrl(html, task.bean);
    }
}
