/*
 * Shows downloads that are not finished (status other than 8), split into a video list, an audio
 * list and a videofrom-2 audio list, and lets the user delete one download or clear all of them.
 * refreshDownloads reads records from MusicRepository on the io scheduler and passes them on the
 * main thread to splitDownloads, which refills three reused lists for the view. A bus listener
 * registered in onAttach refreshes on the red-point event. deleteDownload and clearDownloads end
 * in a refresh whether they succeed or fail. All of this work is tracked, so detachView cancels
 * it.
 */
package app.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.util.DialogHelper;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Logger;
import com.shapps.mintubeapp.utils.RxBus;

import app.billing.MusicRepository;
import app.view.DownloadingView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DownloadingPresenter extends BasePresenter<DownloadingView> {
    public static final String TAG = "DowningFragPresenter";
    /**
     * The view receives these same three list objects on every split, so their contents change
     * under the view whenever splitDownloads runs again.
     */
    private List<wwbtech_DownVideoBean> audioList;
    private List<wwbtech_DownVideoBean> audioSpecialList;
    private List<wwbtech_DownVideoBean> videoList;
    private Activity activity;
    /**
     * Holds the dialog from showDeleteDialog so that its button listeners can dismiss it.
     */
    private Dialog dialog;

    public DownloadingPresenter(Activity activity, DownloadingView view) {
        // The base constructor calls onAttach here, before activity and the lists are assigned;
        // onAttach only subscribes, so it does not touch them directly.
        super(view);
        this.activity = activity;
        audioList = new ArrayList<>();
        audioSpecialList = new ArrayList<>();
        videoList = new ArrayList<>();
    }

    /**
     * Clears all three lists first, so a null or empty input leaves the view showing three empty
     * lists. Unlike the finished-downloads list, records keep their original order.
     */
    private void splitDownloads(@Nullable List<wwbtech_DownVideoBean> downloads, boolean refreshView) {
        videoList.clear();
        audioSpecialList.clear();
        audioList.clear();
        if (downloads != null && downloads.size() > 0) {
            for (int i = 0; i < downloads.size(); i++) {
                if (downloads.get(i) != null && downloads.get(i).getDownStatus() != 8) {
                    if (downloads.get(i).isAudio()) {
                        if (downloads.get(i).getVideofrom() != 2) {
                            audioList.add(downloads.get(i));
                        } else {
                            audioSpecialList.add(downloads.get(i));
                        }
                    } else {
                        videoList.add(downloads.get(i));
                    }
                }
            }
        }
        if (view != null) {
            view.showDownloads(videoList, audioList, audioSpecialList);
            if (refreshView) {
                view.expandAllGroups();
            }
        }
    }

    @Override
    protected void onAttach() {
        subscribeIoMainTracked(RxBus.getInstance().toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Action1<Object>() {
                            @Override
                            public void call(Object obj) {
                                // Every bus event is logged, not only the one acted on.
                                Logger.log("DowningFragPresenter=======" + obj.toString());
                                if (obj.equals("RX_RED_POINT")) {
                                    refreshDownloads(false);
                                }
                            }
                        }),
                RxBus.defaultSubscriber());
    }

    /**
     * Starts two requests: one drops system download entries for stored records not in status 2,
     * the other clears the stored records once the first has read them. Both are tracked.
     */
    public void clearDownloads() {
        // Starts as an empty Observable, which completes at once, so with no activity the
        // clearVideo call below is not held back.
        Observable<List<wwbtech_DownVideoBean>> stored = Observable.empty();
        if (activity != null) {
            // cache lets the subscriber below and delaySubscription share one read instead of
            // querying twice. The error fallback turns a failed read into an empty completion, so
            // the clear still goes ahead.
            stored = MusicRepository.getInstance().getDownloads(activity).subscribeOn(Schedulers.io())
                    .onErrorResumeNext(Observable.<List<wwbtech_DownVideoBean>>empty()).cache();
            addSubscription(stored
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<List<wwbtech_DownVideoBean>>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(List<wwbtech_DownVideoBean> downVideoBeen) {
                                    if (downVideoBeen != null && downVideoBeen.size() > 0) {
                                        DownloadManager downloadManager = (DownloadManager) activity
                                                .getSystemService(Context.DOWNLOAD_SERVICE);

                                        for (int i = 0; i < downVideoBeen.size(); i++) {
                                            // Records with status 2 keep their system download
                                            // entry; every other record's entry is removed by its
                                            // tag id.
                                            if (downVideoBeen.get(i).getDownStatus() != 2) {
                                                downloadManager.remove(downVideoBeen.get(i).getDownTagId());
                                            }
                                        }
                                    }
                                }
                            }));
        }
        // delaySubscription holds clearVideo back until the stored read emits or completes, so the
        // records are read before the store is wiped.
        addSubscription(MusicRepository.getInstance().clearVideo().delaySubscription(stored).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Boolean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed clear still refreshes, so the view matches whatever is
                                // left in the store.
                                refreshDownloads(false);
                            }

                            @Override
                            public void onNext(Boolean success) {
                                Logger.log("========delete-all" + success);
                                refreshDownloads(false);
                            }
                        }));

    }


    public void refreshDownloads(final boolean refreshView) {
        if (activity == null) return;
        addSubscription(
                MusicRepository.getInstance().getDownloads(activity)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<List<wwbtech_DownVideoBean>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed read empties all three lists in the view.
                                splitDownloads(null, refreshView);
                            }

                            @Override
                            public void onNext(List<wwbtech_DownVideoBean> downVideoBeen) {
                                splitDownloads(downVideoBeen, refreshView);
                            }
                        }));
    }


    public void deleteDownload(wwbtech_DownVideoBean downloadBean) {
        // There is no activity check here; the follow-up refreshDownloads returns early if
        // activity is null.
        addSubscription(MusicRepository.getInstance().deleteVideo(downloadBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshDownloads(false);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        refreshDownloads(false);
                    }
                }));


    }

    public void showDeleteDialog() {
        if (activity == null) return;
        // The field is assigned as soon as the helper returns, before any click can reach the
        // listeners that dismiss it.
        dialog = DialogHelper.showTwoButtonDialog(activity,
                LanguageManager.getInstance().getStringById(153),
                LanguageManager.getInstance().getStringById(589),
                LanguageManager.getInstance().getStringById(586),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing is started first, and the dialog is dismissed without waiting
                        // for it to finish.
                        clearDownloads();
                        dialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
    }
}
