/*
 * Forwards fetched HTML and the task's key to the activity's requestCloudParsing when it runs.
 */
package com.music.yizuu.ui.activity;

class HtmlFetchResultRunnable implements Runnable {
    final HtmlFetchTask2 task;
    final String html;

    HtmlFetchResultRunnable(HtmlFetchTask2 htmlFetchTask, String str) {
        this.task = htmlFetchTask;
        this.html = str;
    }

    @Override
    public void run() {
        this.task.activity.requestCloudParsing(html, task.key);
    }
}
