/*
 * Runnable posted by PodcastProgressSubscriber that runs the adapter's refreshProgress again for
 * the same context, holder and bean, continuing the poll.
 */
package com.music.yizuu.ui.adapter;

class ProgressRefreshRunnable implements Runnable {
    final PodcastProgressSubscriber subscriber;

    ProgressRefreshRunnable(PodcastProgressSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        subscriber.adapter.refreshProgress(subscriber.context, subscriber.holder, subscriber.bean);
    }
}
