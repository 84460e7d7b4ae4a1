/*
 * Lists finished downloads for a view and deletes selected ones. loadDownloads reads all records
 * from MusicRepository on the io scheduler and passes them to buildDownloadGroups on the main
 * thread. That method keeps only status-8 records, sorts them into a video group, an audio group
 * and a third audio group, then calls the view. confirmDelete asks the user and then calls
 * deleteDownloads, which removes store entries and folders and reloads the list once every store
 * deletion has ended. Every public method returns early when activity is null.
 */
package app.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.music.yizuu.data.bean.DownloadGroup;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ToastUtils;
import com.music.yizuu.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.billing.MusicRepository;
import app.view.DownloadListView;

public class DownloadListPresenter extends BasePresenter<DownloadListView> {
    private Activity activity;

    public DownloadListPresenter(Activity activity, DownloadListView view) {
        super(view);
        this.activity = activity;
    }


    /**
     * Builds the three groups in a fixed order (video, audio, then the videofrom-2 audio group),
     * even when a group is empty; a null or empty input yields no groups at all. Each list is
     * reversed, so the last matching record comes first. Example: A(video, 8), B(audio, videofrom
     * 1, 8), C(video, 8) and D(audio, videofrom 2, status 3) give video [C, A], audio [B] and an
     * empty third group, with D dropped for its status.
     */
    private void buildDownloadGroups(@Nullable List<wwbtech_DownVideoBean> downloads, boolean refreshView) {
        List<DownloadGroup> downGroups = new ArrayList<>();
        List<wwbtech_DownVideoBean> videoList = new ArrayList<>();
        List<wwbtech_DownVideoBean> audioList = new ArrayList<>();
        List<wwbtech_DownVideoBean> speciList = new ArrayList<>();
        if (downloads != null && downloads.size() > 0) {
            for (int i = 0; i < downloads.size(); i++) {
                if (downloads.get(i) != null && downloads.get(i).getDownStatus() == 8) {
                    if (downloads.get(i).isAudio()) {
                        if (downloads.get(i).getVideofrom() != 2) {
                            audioList.add(downloads.get(i));
                        } else {
                            speciList.add(downloads.get(i));
                        }
                    } else {
                        videoList.add(downloads.get(i));
                    }
                }
            }
            DownloadGroup groupVideo = new DownloadGroup();
            groupVideo.setTitle(LanguageManager.getInstance().getStringById(138));
            Collections.reverse(videoList);
            groupVideo.setList(videoList);
            downGroups.add(groupVideo);

            DownloadGroup groupAudio = new DownloadGroup();
            groupAudio.setTitle(LanguageManager.getInstance().getStringById(461));
            Collections.reverse(audioList);
            groupAudio.setList(audioList);
            downGroups.add(groupAudio);

            DownloadGroup groupSpec = new DownloadGroup();
            groupSpec.setTitle(LanguageManager.getInstance().getStringById(607));
            Collections.reverse(speciList);
            groupSpec.setList(speciList);
            downGroups.add(groupSpec);
        }
        // After detachView the view is null, so results that arrive late are dropped.
        if (view != null) {
            view.onSongsLoaded(downGroups);
            if (refreshView) {
                view.expandAllGroups();
            }
        }
    }

    public void loadDownloads(final boolean refreshView) {
        if (activity == null) return;
        // Tracked through addSubscription, so detachView cancels a load still in flight.
        addSubscription(MusicRepository.getInstance().getDownloads(activity)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<List<wwbtech_DownVideoBean>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed read is shown as an empty list rather than as an error.
                                buildDownloadGroups(null, refreshView);
                            }

                            @Override
                            public void onNext(List<wwbtech_DownVideoBean> downVideoBeen) {
                                buildDownloadGroups(downVideoBeen, refreshView);
                            }
                        }));
    }

    /**
     * Each record's store entry is deleted in the background, then its file's parent folder is
     * removed. loadDownloads starts once every store deletion has finished or failed.
     */
    public void deleteDownloads(List<wwbtech_DownVideoBean> downloads) {
        if (activity == null) return;
        if (downloads != null && downloads.size() > 0) {
            // Counts outstanding store deletions. Each deletion that completes or fails decrements
            // the count, and only the one that reaches zero reloads; with three records, the
            // single reload follows the third terminal event.
            final AtomicInteger pending = new AtomicInteger(downloads.size());
            for (int i = 0; i < downloads.size(); i++) {
                wwbtech_DownVideoBean downVideoBean = downloads.get(i);
                File file = new File(downVideoBean.getAddress());
                // These subscriptions are not added to the container, so detachView does not
                // cancel them.
                MusicRepository.getInstance().deleteVideo(downVideoBean)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Object>() {
                            @Override
                            public void onCompleted() {
                                if (pending.decrementAndGet() == 0) loadDownloads(false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (pending.decrementAndGet() == 0) loadDownloads(false);
                            }

                            @Override
                            public void onNext(Object o) {

                            }
                        });
                // Runs on the calling thread as soon as the store deletion is started, without
                // waiting for it, and removes the whole parent folder of the record's address.
                FileUtil.deleteDir(file.getParent());
            }
        } else {
            // A null or empty selection shows a toast instead.
            ToastUtils.show(activity, LanguageManager.getInstance().getStringById(372));
        }
    }

    public void confirmDelete(List<wwbtech_DownVideoBean> downloads) {
        if (activity == null) return;
        if (downloads != null && downloads.size() > 0) {

            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle(LanguageManager.getInstance().getStringById(664))
                    .setMessage(LanguageManager.getInstance().getStringById(644))
                    .setPositiveButton(LanguageManager.getInstance().getStringById(598), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deletes the same list that the user confirmed.
                            deleteDownloads(downloads);
                        }
                    })
                    .setNegativeButton(LanguageManager.getInstance().getStringById(589), null)
                    .show();
            // AlertDialog creates its buttons only once it is shown, so the recoloring has to
            // follow show().
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        } else {
            ToastUtils.show(activity, LanguageManager.getInstance().getStringById(372));
        }
    }

}
