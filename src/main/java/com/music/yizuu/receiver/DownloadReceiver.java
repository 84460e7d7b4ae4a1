/*
 * Polls the status of video downloads and logs an analytics event when the system DownloadManager
 * reports a finished download. checkDownload asks MusicRepository for the bean on an io thread
 * with a two-second timeout and handles the result on the main thread. While the status reads 2 it
 * posts a message to RetryHandler, which calls checkDownload again four seconds later. At status 8
 * it removes the entry from the map obtained from DataCache. The context for each retry is held
 * only weakly, so polling stops once that context is collected.
 */
package com.music.yizuu.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.music.yizuu.data.bean.wwbtech_DownVideoBean;

import app.billing.DataCache;
import app.billing.MusicRepository;
import app.analytics.Analytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownloadReceiver extends BroadcastReceiver {

    /**
     * Created on the first retry inside onNext, which runs on the main thread, so the no-argument
     * Handler binds to the main looper.
     */
    private RetryHandler handler;
    /**
     * Replaced on every checkDownload call, so retries always use the most recent context.
     */
    private WeakReference<Context> contextRef;
    /**
     * Read only by the type-1 message branch, which takes its last element.
     */
    private List<Long> downloadTagIds;
    private Map<Long, wwbtech_DownVideoBean> downloadMap;

    public DownloadReceiver() {
        super();
        downloadTagIds = new ArrayList<>();
        downloadMap = DataCache.getInstance().getDownVideoMap();

    }

    public void checkDownload(Context context, final wwbtech_DownVideoBean bean) {
        contextRef = new WeakReference<>(context);
        MusicRepository.getInstance().downloadVideo(context, bean)
                .timeout(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<wwbtech_DownVideoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A timeout after two seconds or any repository error lands here and is
                    // dropped, so polling for that bean stops.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(wwbtech_DownVideoBean obj) {
                        // status 2: still downloading, check again later; status 8: finished
                        if (bean.getDownStatus() == 2) {

                            Message message = new Message();
                            message.what = 2;
                            message.obj = obj;
                            if (handler == null) {
                                handler = new DownloadReceiver.RetryHandler();
                            }
                            // Status is tested on the bean passed in, but the message carries the
                            // bean emitted by the repository, so the retry checks that emitted
                            // object.
                            handler.sendMessageDelayed(message, 4000);
                        } else {
                            // Any status other than 2 or 8 ends polling without touching the map.
                            if (bean.getDownStatus() == 8) {
                                downloadMap.remove(bean.getDownTagId());
                            }
                        }
                    }
                });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only completion broadcasts are acted on, and only by logging; the download id in the
        // intent is not read.
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            Analytics.logEvent("DownloadCloud_Refresh");
        }
    }

    private class RetryHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 2:
                    // If the context has been collected the retry is dropped and polling ends.
                    final Context context = contextRef.get();
                    if (context == null) {
                        return;
                    }

                    wwbtech_DownVideoBean bean = (wwbtech_DownVideoBean) msg.obj;
                    checkDownload(context, bean);
                    break;
                case 1:
                    final Context context1 = contextRef.get();
                    if (context1 == null) {
                        return;
                    }

                    // Needs downloadTagIds to hold at least one id whenever the map is non-empty,
                    // because the last-added id picks the bean to check.
                    if (downloadMap.size() > 0) {
                        wwbtech_DownVideoBean videoBean = downloadMap.get(downloadTagIds.get(downloadTagIds.size() - 1));
                        checkDownload(context1, videoBean);
                    }
                    break;
            }
        }
    }
}
