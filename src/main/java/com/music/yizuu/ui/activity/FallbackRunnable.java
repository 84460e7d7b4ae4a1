/*
 * Runs the activity's prepareMovieSource for the owning task's key.
 */
package com.music.yizuu.ui.activity;

class FallbackRunnable implements Runnable {
    final LinkResolveTask task;

    FallbackRunnable(LinkResolveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.prepareMovieSource(task.key);
    }
}
