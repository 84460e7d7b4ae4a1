/*
 * Calls tryNextSource on the activity of a failed ResolveTask, which posts this task to the UI
 * thread.
 */
package com.music.yizuu.ui.activity;

class RetryPlayTask implements Runnable {
    final ResolveTask task;

    RetryPlayTask(ResolveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.tryNextSource();
    }
}
