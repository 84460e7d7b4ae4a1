/*
 * Runnable posted by PlayerApiFetchTask that hands the fetched HTML and the task's bean to the
 * activity's loadCloudUrls.
 */
package com.music.yizuu.ui.activity;

class PlayerApiResultDelivery implements Runnable {
    final PlayerApiFetchTask task;
    final String response;

    PlayerApiResultDelivery(PlayerApiFetchTask task, String response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        task.activity.loadCloudUrls(response, task.bean);
    }
}
