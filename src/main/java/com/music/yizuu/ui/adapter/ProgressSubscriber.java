/*
 * Receives download updates for one child row of DownloadingAdapter and writes sizes, status text
 * and progress into that row's holder on the main thread. While the status is 2 and the row still
 * shows this download, each update schedules a RefreshTask one second later. That task subscribes
 * again through the adapter, so progress is polled in one-second steps.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.View;

import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.util.FileUtil;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.StringFormatter;

import com.jaltelor.jaltelor.core.utils.ThreadUtil;

import rx.Subscriber;

class ProgressSubscriber extends Subscriber<wwbtech_DownVideoBean> {

    /**
     * Package-visible so RefreshTask can pass the same context, holder and video to the next
     * subscription.
     */
    final  Context context;
    final  DownloadingAdapter.DownloadingHolder h;
    final  wwbtech_DownVideoBean video;
    final  DownloadingAdapter adapter;


    ProgressSubscriber
            (final DownloadingAdapter adapter,final Context context,final DownloadingAdapter.DownloadingHolder h,
             final wwbtech_DownVideoBean video
            ){
        this.adapter=adapter;
        this.context=context;
        this.h=h;
        this.video=video;

    }
    @Override
    public void onCompleted() {

    }

    /**
     * Errors, including the two-second timeout set in subscribeProgress, end the subscription with
     * no change to the row and no further refresh.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(wwbtech_DownVideoBean update) {
        // Sizes come from the update rather than the original bean, so the size line tracks the
        // latest byte counts.
        final  String all=FileUtil.formatSize(context, update.getBytes_total());
        final String cur=FileUtil.formatSize(context, update.getByte_downed());

        h.sizeText.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(277),cur,all));

        // status is read from the bean the subscription was started with
        if(video.getDownStatus()==2){
            h.statusText.setText(LanguageManager.getInstance().getStringById(263));
            h.sizeText.setVisibility(View.VISIBLE);
        }else
        if(video.getDownStatus()==8){
            h.statusText.setText(LanguageManager.getInstance().getStringById(155));
            h.sizeText.setVisibility(View.GONE);
        }else if(video.getDownStatus()==1){
            h.statusText.setText(LanguageManager.getInstance().getStringById(481));
            h.sizeText.setVisibility(View.GONE);
        }
        else{
            h.statusText.setText(LanguageManager.getInstance().getStringById(39));
            h.sizeText.setVisibility(View.GONE);
        }

        // The holder may have been rebound to another download; only while the tag still matches
        // this update's id is the bar moved and a refresh scheduled.
        if (Integer.parseInt(h.progressBar.getTag().toString()) == update.getDownTagId()) {
            h.progressBar.setProgress(update.getProgress());
            if (video.getDownStatus()==2) {
                ThreadUtil.postDelayed(new RefreshTask(this), 1000L);
            }
        }
    }
}
