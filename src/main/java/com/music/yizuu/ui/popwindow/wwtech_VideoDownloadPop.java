/*
 * Lets the user choose MP3 or MP4 for one video in a small drop-down popup and queues that
 * download. On construction it inflates and binds the views and queries the local database for an
 * existing record of each format. It then preselects and greys out a format that is already
 * present, and subscribes to a bus event. The download button first requests a permission;
 * startDownload then builds a bean, hands it to YoutubeDownloadManager, reports the choice and
 * dismisses. A non-empty mp3Items or mp4Items list marks that format as taken, which blocks both
 * reselecting it and a second download.
 */
package com.music.yizuu.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.PermissionUtils;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.util.YoutubeDownloadManager;
import com.shapps.mintubeapp.utils.RxBus;
import com.jaltelor.jaltelor.R;

import app.billing.DataCache;
import app.billing.DatabaseProvider;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * Pop download
 */
public class wwtech_VideoDownloadPop extends PopupWindow {

    @BindView(R.id.textTitle)
    TextView tvMp3;

    @BindView(R.id.text_input_end_icon)
    TextView tvMp4;

    @BindView(R.id.dbhx)
    LinearLayout lyMp3;

    @BindView(R.id.dAhv)
    CheckBox mp3Cb;

    @BindView(R.id.dbjn)
    LinearLayout lyMp4;

    @BindView(R.id.dAiL)
    CheckBox mp4Cb;

    @BindView(com.jaltelor.jaltelor.R.id.search_close_btn)
    TextView tv_download_a;

    /**
     * These hold the results of the youtube_id queries in initViews. After queueing, startDownload
     * adds a placeholder entry so that later clicks treat the format as taken.
     */
    private ArrayList<wwbtech_DownVideoBean> mp3Items;
    private ArrayList<wwbtech_DownVideoBean> mp4Items;

    private String youtubeId;
    private String fileName;

    /**
     * The Activity from the constructor, kept for the permission request and the download manager.
     */
    private Context context;

    public wwtech_VideoDownloadPop(Activity activity, String youtubeId, String fileName) {
        // For example, a 1080 px wide screen gives 1080 / 3 - 30 = 330 px.
        super(ScreenUtil.getScreenWidth(activity) / 3 - 30, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = activity;
        // A null id or file name becomes an empty string, so later joins never produce "null".
        this.youtubeId = youtubeId == null ? "" : youtubeId;
        this.fileName = fileName == null ? "" : fileName;
        initViews(activity);
    }

    private void startDownload() {

        // The stored source tag, "0" when unset, sent with the report below.
        String ts = PrefUtil.getString(App.getInstance(), "DOWN_CLICK_YOUTUBE_SOURCE", "0");
        DataCache.getInstance().getOrCreateSong("").commit();
        // MP3 wins when both boxes are checked. With neither checked, nothing is queued and the
        // popup just closes.
        if (mp3Cb.isChecked()) {
            // An existing record means this format is already present, so the method returns
            // without queueing and without dismissing.
            if (mp3Items != null && mp3Items.size() > 0) {
                return;
            }

            mp3Items.add(new wwbtech_DownVideoBean());
            lyMp3.setBackgroundColor(Color.parseColor("#BCBCBC"));
            // In buildBean, 0 selects MP3 and 3 selects MP4.
            enqueueDownload(0);
            DataPointReporter.report(2, ts, "mp3");
        } else if (mp4Cb.isChecked()) {
            if (mp4Items != null && mp4Items.size() > 0) {
                return;
            }

            mp4Items.add(new wwbtech_DownVideoBean());
            lyMp4.setBackgroundColor(Color.parseColor("#BCBCBC"));
            enqueueDownload(3);
            DataPointReporter.report(2, ts, "mp4");
        }

        if (isShowing()) {
            dismiss();
        }
    }

    @OnClick({R.id.dbhx, R.id.dbjn, R.id.dbTh})
    public void onPopClick(View view) {
        switch (view.getId()) {
            case R.id.dbhx:
                // A row click switches the selection only while that format has no record, so an
                // existing format stays checked.
                if (mp3Items != null && mp3Items.size() == 0) {
                    mp3Cb.setChecked(true);
                    mp4Cb.setChecked(false);
                }
                break;
            case R.id.dbjn:
                if (mp4Items != null && mp4Items.size() == 0) {
                    mp3Cb.setChecked(false);
                    mp4Cb.setChecked(true);
                }
                break;
            case R.id.dbTh:
                // Uses request code 2, and the download starts only from the callback. The cast
                // holds because the constructor takes an Activity.
                PermissionUtils.requestPermission((Activity) context,
                        2, new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onPermissionResult(int requestCode) {
                                startDownload();
                            }
                        });
                break;
        }
    }


    /**
     * build DownVideo
     */
    private wwbtech_DownVideoBean buildBean(int videoFormat) {
        wwbtech_DownVideoBean bean = new wwbtech_DownVideoBean();

        // This is always true here, since the constructor replaces null with "". The suffix makes
        // keys such as "abc" + "mp3" = "abcmp3", the same value initViews queries. Any format
        // other than 0 or 3 gets no suffix and no audio flag.
        if (youtubeId != null) {
            String appendix = "";
            if (videoFormat == 0) {
                bean.setAudio(true);
                appendix = "mp3";
            } else if (videoFormat == 3){
                bean.setAudio(false);
                appendix = "mp4";
            }

            bean.setYoutubeId(this.youtubeId + appendix);
        }

        bean.setFileName(fileName);
        bean.setIsfree(false);
        bean.setVideofrom(0);
        bean.videoFormat = videoFormat;

        return bean;
    }


    private void initViews(Context mContext) {
        if (null != mContext) {
            View mMenuView = LayoutInflater.from(mContext).inflate(
                    R.layout.dialog_tube_format, null, false);
            ButterKnife.bind(this, mMenuView);
            this.setContentView(mMenuView);
            setTouchable(true);
            setOutsideTouchable(true);

            // Finds records whose youtube_id equals this id plus the format suffix, the same keys
            // buildBean creates.
            mp3Items = DatabaseProvider.getLiteOrm().query(QueryBuilder.create(wwbtech_DownVideoBean.class)
                    .whereIn("youtube_id", this.youtubeId + "mp3"));

            mp4Items = DatabaseProvider.getLiteOrm().query(QueryBuilder.create(wwbtech_DownVideoBean.class)
                    .whereIn("youtube_id", this.youtubeId + "mp4"));

            if (mp3Items != null && mp3Items.size() > 0) {
                mp3Cb.setChecked(true);
                mp4Cb.setChecked(false);

                lyMp3.setBackgroundColor(Color.parseColor("#BCBCBC"));
            }

            // This runs after the MP3 block, so when both formats exist MP4 ends up checked and
            // both rows are grey.
            if (mp4Items != null && mp4Items.size() > 0) {
                mp3Cb.setChecked(false);
                mp4Cb.setChecked(true);

                lyMp4.setBackgroundColor(Color.parseColor("#BCBCBC"));
            }

            // A bus event equal to "dialog_permission_download", delivered on the main thread,
            // also starts the download while this popup is showing.
            RxBus.getInstance()
                    .toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Action1<Object>() {
                        @Override
                        public void call(Object obj) {
                            if (obj.equals("dialog_permission_download") && isShowing()) {
                                startDownload();
                            }
                        }
                    }).subscribe(RxBus.defaultSubscriber());
        }
        tv_download_a.setText(LanguageManager.getInstance().getStringById(142));
        tvMp3.setText(LanguageManager.getInstance().getStringById(666));
        tvMp4.setText(LanguageManager.getInstance().getStringById(286));
    }

    /**
     * enqueue download task
     */
    private void enqueueDownload(int videoFormat) {
        wwbtech_DownVideoBean downVideo = buildBean(videoFormat);
        YoutubeDownloadManager.getInstance().addDownload(downVideo, context);
    }

    /**
     * Shows the popup below parent when it is hidden, and dismisses it when it is showing.
     */
    public void toggleShow(View parent) {
        if (!isShowing()) {
            // show below the anchor view
            showAsDropDown(parent);
        } else {
            dismiss();
        }
    }
}
