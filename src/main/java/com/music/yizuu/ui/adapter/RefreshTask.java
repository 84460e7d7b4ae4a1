/*
 * Runs one delayed progress refresh by subscribing again with the stored subscriber's adapter,
 * context, holder and video.
 */
package com.music.yizuu.ui.adapter;

class RefreshTask implements Runnable {


    final  ProgressSubscriber subscriber;
    RefreshTask(
            final ProgressSubscriber subscriber

    ){

        this.subscriber=subscriber;
    }


    @Override
    public void run() {
        //延迟执行
        subscriber.adapter.subscribeProgress(subscriber.context, subscriber.h, subscriber.video);
    }
}
