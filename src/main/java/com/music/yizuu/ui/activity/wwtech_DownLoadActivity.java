/*
 * Lets the user choose one of up to three download qualities for a video and then resolves and
 * queues that download, or, when no video id is passed, only stores a default quality. With an id,
 * onCreate draws the saved default and loadVideos fetches streams. addVideos keeps up to three of
 * them, and updateEnabledQualities enables one row per stream; with a saved default it calls
 * applyQuality again to start the download at once. startDownload turns the quality into a list
 * index, resolves the URL, asks first when off Wi-Fi, and hands off to DownloadHelper before
 * closing. currentQuality, defaultQuality, youtubeId and videoList carry the state between these
 * steps.
 */
package com.music.yizuu.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.util.DownloadHelper;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Logger;
import com.music.yizuu.util.PrefsUtil;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.util.ToastUtils;
import com.music.yizuu.util.core.StreamFetcher;
import com.music.yizuu.util.core.entity.StreamEntry;
import com.jaltelor.jaltelor.R;

import common.permission.request.listener.PermissionListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * Quality numbers are 1, 2 and 3 for the dKwR, daJS and daMy rows, and 0 means no stream can be
 * downloaded.
 */
@Deprecated
public class wwtech_DownLoadActivity extends BaseActivity {

    /**
     * Intent extra holding the video id; when it is absent or empty the screen only picks and
     * saves a default quality.
     */
    public final static String EXTRA_YOUTUBE_ID = "youtubeid";
    @BindView(R.id.dGBe)
    ImageView mBack;
    @BindView(R.id.exo_error_message)
    TextView mTitle;
    @BindView(R.id.exo_shutter)
    Toolbar toolBar;
    @BindView(R.id.deUr)
    LinearLayout mLlAdCtn;
    @BindView(R.id.daMy)
    LinearLayout mLlOrdinary;
    /**
     * Despite its name, this label and the mCkbOri box belong to quality 3 (the daMy row), the
     * last of the fetched streams.
     */
    @BindView(R.id.touch_outside)
    TextView mTvOri;
    @BindView(R.id.dANv)
    CheckBox mCkbOri;
    @BindView(R.id.daJS)
    LinearLayout mMedium;
    @BindView(com.jaltelor.jaltelor.R.id.tag_accessibility_pane_title)
    TextView mTvMedium;
    @BindView(R.id.dALd)
    CheckBox mCkbMedum;
    @BindView(R.id.dKwR)
    LinearLayout mHeigher;
    /**
     * This label and mCkbHigh belong to quality 1 (the dKwR row), which maps to the first fetched
     * stream.
     */
    @BindView(R.id.snapMargins)
    TextView mTvHeigher;
    @BindView(R.id.dAKn)
    CheckBox mCkbHigh;
    @BindView(com.jaltelor.jaltelor.R.id.search_button)
    TextView mTvDownLoad;
    @BindView(R.id.one)
    TextView mTvCancel;
    /**
     * Hidden when a saved default makes the download start without user input, and when no id is
     * given.
     */
    @BindView(R.id.dKpb)
    View downctn;
    /**
     * 1..3 select videoList entry currentQuality - 1; 0 means nothing is available to download.
     */
    private int currentQuality = 1;
    private ProgressDialog progressDialog;
    StreamEntry selectedVideo = null;
    /**
     * Created with capacity 3 in onCreate before any fetch, so addVideos can append to it.
     */
    private List<StreamEntry> videoList;
    String youtubeId;
    @Override
    protected int getLayoutId() {
        // abc_screen_toolbar is appcompat's own window layout, so this screen has a layout of its own.
        return com.jaltelor.jaltelor.R.layout.integ_video_download;
    }

    @Override
    protected String getPageTitle() {
        // No page title is supplied here; the visible heading is set on mTitle in initViews.
        return null;
    }

    /**
     * Read from SAVE_DOWN_DEFAULT_DEFIN in onCreate; -1 when no default has ever been saved.
     */
    int defaultQuality;

    private void selectQuality(int p) {
        // Acts like a row tap: the choice is drawn and then saved or downloaded.
        applyQuality(p, false);
    }

    /**
     * Highlights row p, checks its box and enables the download button, then stores p in
     * currentQuality. With f true the call only redraws; with f false it also acts on the choice.
     */
    private void applyQuality(int p, boolean f) {
        switch (p) {
            case 1:
                mTvOri.setTextColor(getResources().getColor(com.jaltelor.jaltelor.R.color.abc_btn_colored_borderless_text_material));
                mCkbOri.setChecked(false);
                mTvMedium.setTextColor(getResources().getColor(com.jaltelor.jaltelor.R.color.abc_btn_colored_borderless_text_material));
                mCkbMedum.setChecked(false);
                mTvHeigher.setTextColor(getResources().getColor(R.color.adb));
                mCkbHigh.setChecked(true);
                mTvDownLoad.setTextColor(getResources().getColor(R.color.adb));
                mTvDownLoad.setClickable(true);
                break;
            case 2:
                mTvOri.setTextColor(getResources().getColor(com.jaltelor.jaltelor.R.color.abc_btn_colored_borderless_text_material));
                mCkbOri.setChecked(false);
                mTvMedium.setTextColor(getResources().getColor(R.color.adb));
                mCkbMedum.setChecked(true);
                mTvHeigher.setTextColor(getResources().getColor(com.jaltelor.jaltelor.R.color.abc_btn_colored_borderless_text_material));
                mCkbHigh.setChecked(false);
                mTvDownLoad.setTextColor(getResources().getColor(R.color.adb));
                mTvDownLoad.setClickable(true);
                break;
            case 3:
                mTvOri.setTextColor(getResources().getColor(R.color.adb));
                mCkbOri.setChecked(true);
                mTvMedium.setTextColor(getResources().getColor(com.jaltelor.jaltelor.R.color.abc_btn_colored_borderless_text_material));
                mCkbMedum.setChecked(false);
                mTvHeigher.setTextColor(getResources().getColor(com.jaltelor.jaltelor.R.color.abc_btn_colored_borderless_text_material));
                mCkbHigh.setChecked(false);
                mTvDownLoad.setTextColor(getResources().getColor(R.color.adb));
                mTvDownLoad.setClickable(true);
                break;
            // Java still routes p == 0 to the case below even though default is written first;
            // only values outside 0..3 land here, so a never-saved -1 is drawn and stored as 1.
            default:
                mTvOri.setTextColor(getResources().getColor(com.jaltelor.jaltelor.R.color.abc_btn_colored_borderless_text_material));
                mCkbOri.setChecked(false);
                mTvMedium.setTextColor(getResources().getColor(com.jaltelor.jaltelor.R.color.abc_btn_colored_borderless_text_material));
                mCkbMedum.setChecked(false);
                mTvHeigher.setTextColor(getResources().getColor(R.color.adb));
                mCkbHigh.setChecked(true);
                mTvDownLoad.setTextColor(getResources().getColor(R.color.adb));
                mTvDownLoad.setClickable(true);
                p = 1;
                break;
            // No stream: all labels are greyed out and the download button stops taking clicks.
            case 0:
                mTvOri.setTextColor(getResources().getColor(R.color.adL));
                mCkbHigh.setChecked(false);
                mTvMedium.setTextColor(getResources().getColor(R.color.adL));
                mCkbMedum.setChecked(false);
                mTvHeigher.setTextColor(getResources().getColor(R.color.adL));
                mCkbHigh.setChecked(false);
                mTvDownLoad.setTextColor(getResources().getColor(R.color.adL));
                mTvDownLoad.setClickable(false);
                break;
        }
        currentQuality = p;
        Logger.log("=============download====>>current>>chooseViews" + currentQuality);
        // With f false, an id and a -1 default, nothing more happens here and the user has to
        // press the download button.
        if (!f) {
            if (TextUtils.isEmpty(youtubeId)) {//不是自动存储的下载---存储用户主动选择的清晰度
                PrefsUtil.put(this, "SAVE_DOWN_DEFAULT_DEFIN", p);
                // Without an id there is nothing to download, so choosing a quality ends the
                // screen.
                finish();
            } else {
                if (defaultQuality != -1) {//直接触发下载
                    Logger.log("=============download====>>current>>2" + currentQuality);
                    // Never for quality 0. From API 23 on, the download starts once storage access
                    // is granted.
                    if (Build.VERSION.SDK_INT < 23) {
                        if (currentQuality != 0) {
                            startDownload(currentQuality);
                        }
                    } else {
                        requestPermissionCode2(downloadOnceGranted);
                    }
                    Logger.log("=============download====>>自动点击了下载");
                }
            }
        }
    }

    /**
     * Skipped while the activity is finishing; onDestroy closes the dialog in that case.
     */
    private void dismissProgress() {
        if (!isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        }
    }

    /**
     * Appends at most the first three entries in their fetched order, so qualities 1, 2 and 3
     * later pick entries 0, 1 and 2. Null or empty input appends nothing, but the rows are
     * refreshed with the list size either way: from an empty list, five streams give 3 and all
     * rows, an error gives 0 and none.
     */
    private void addVideos(List<StreamEntry> v) {
        if (v != null && v.size() > 0) {
            //最多取前3个清晰度
            List<StreamEntry> subset = v.size() > 3 ? v.subList(0, 3) : v;
            videoList.addAll(subset);
        }
        updateEnabledQualities(videoList.size());
    }

    /**
     * Queues the entry with its resolved URL through the DownloadHelper singleton, then closes the
     * screen.
     */
    private void downloadAndExit(StreamEntry streamEntry, String realUrl) {
        Logger.log("=======>>" + realUrl);
        DownloadHelper.getInstance(this).downloadEntry(this, streamEntry, realUrl);
        finish();
    }

    /**
     * Shows progress, picks the stream for p (1 to index 0, 2 to 1, 3 to 2) when the list is long
     * enough, and resolves its download URL asynchronously. For example, currentQuality 2 with
     * three streams selects videoList.get(1). Other values leave selectedVideo as it was, and
     * while it is null no request is sent.
     */
    private void startDownload(int p) {
        showProgress();
        switch (p) {
            default:
                break;
            case 3:
                if (videoList != null && videoList.size() > 2) {
                    selectedVideo = videoList.get(2);
                }
                break;
            case 2:
                if (videoList != null && videoList.size() > 1) {
                    selectedVideo = videoList.get(1);
                }
                break;
            case 1:
                if (videoList != null && videoList.size() > 0) {
                    selectedVideo = videoList.get(0);
                }
                break;
        }
        if (selectedVideo != null) {
            StreamFetcher.resolveDownloadUrl(selectedVideo, new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    dismissProgress();
                }

                @Override
                public void onError(Throwable e) {
                    // On a resolve failure the screen stays open and only a short toast with
                    // string 2 is shown.
                    dismissProgress();
                    e.printStackTrace();
                    Logger.log("DownloadError==" + e.getMessage());
                    Toast.makeText(wwtech_DownLoadActivity.this, LanguageManager.getInstance().getStringById(2), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(String s) {
                    dismissProgress();
                    // Only a Wi-Fi connection downloads straight away; any other network type asks
                    // for confirmation first.
                    if (ScreenUtil.getNetworkType(wwtech_DownLoadActivity.this) != ConnectivityManager.TYPE_WIFI) {
                        // The positive button downloads anyway, the negative one only closes the
                        // dialog, and the neutral one opens the wireless settings.
                        new AlertDialog.Builder(wwtech_DownLoadActivity.this).setTitle(LanguageManager.getInstance().getStringById(555)).setMessage(LanguageManager.getInstance().getStringById(34)).setPositiveButton(LanguageManager.getInstance().getStringById(586), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ToastUtils.showToast(wwtech_DownLoadActivity.this, LanguageManager.getInstance().getStringById(126));
                                downloadAndExit(selectedVideo, s);
                            }
                        }).setNegativeButton(LanguageManager.getInstance().getStringById(589), null).setNeutralButton(LanguageManager.getInstance().getStringById(259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A failure to open the settings screen is caught and printed, and
                                // this screen stays as it is.
                                try {
                                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }).create().show();
                    } else {
                        ToastUtils.showToast(wwtech_DownLoadActivity.this, LanguageManager.getInstance().getStringById(126));
                        downloadAndExit(selectedVideo, s);
                    }
                }
            });
        }
    }

    @OnClick({R.id.dGBe, R.id.daMy, R.id.daJS, R.id.dKwR, com.jaltelor.jaltelor.R.id.search_button, R.id.one})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.dGBe:
            case R.id.one:
                //数据打点-----
                DataPointReporter.reportClick(3);
                finish();
                break;
            //选择下载清晰度
            case R.id.daMy:
                // Rows respond only without an id, where applyQuality saves and closes, or on a
                // first download (-1), where it only moves the selection. With a saved default the
                // rows are ignored, since that download starts by itself.
                if (TextUtils.isEmpty(youtubeId) || defaultQuality == -1) {
                    DataPointReporter.reportClick(1);
                    applyQuality(3, false);
                }
                break;
            case R.id.daJS:
                if (TextUtils.isEmpty(youtubeId) || defaultQuality == -1) {
                    DataPointReporter.reportClick(1);
                    applyQuality(2, false);
                }
                break;
            case R.id.dKwR:
                if (TextUtils.isEmpty(youtubeId) || defaultQuality == -1) {
                    DataPointReporter.reportClick(1);
                    applyQuality(1, false);
                }
                break;
            //下载---
            case com.jaltelor.jaltelor.R.id.search_button:
                // On a first download the current choice becomes the saved default, so later opens
                // with an id download that quality without showing the rows.
                DataPointReporter.reportClick(2);
                if (defaultQuality == -1) {//第一次进入下载，保存选择的清晰度
                    PrefsUtil.put(this, "SAVE_DOWN_DEFAULT_DEFIN", currentQuality);
                    Logger.log("=============download====>>current>>1" + currentQuality);
                }
                // Below API 23 the download runs here unless the quality is 0; from API 23 the
                // listener makes the same check after the request.
                if (Build.VERSION.SDK_INT < 23) {
                    if (currentQuality != 0) {
                        startDownload(currentQuality);
                    }
                } else {
                    requestPermissionCode2(downloadOnceGranted);
                }
                break;
        }
    }

    /** From API 23 on, the download button and a saved default quality download once storage access is granted. */
    private final PermissionListener downloadOnceGranted = new PermissionListener() {
        @Override
        public void onResult(int code) {
            // Quality 0 means there is no stream, so a result then starts nothing.
            if (currentQuality != 0) {
                startDownload(currentQuality);
            }
        }
    };

    /**
     * Makes the same requestPermissionCode2 call as the download path when the screen is created;
     * the empty listener means the result changes nothing here.
     */
    private void setUpCallback() {
        requestPermissionCode2(new PermissionListener() {
            @Override
            public void onResult(int code) {
            }
        });
    }

    /**
     * m is the number of usable streams. Rows are enabled from the quality-1 row upward, and with
     * an id the method then decides whether to wait, download at once or give up.
     */
    private void updateEnabledQualities(int m) {
        switch (m) {
            //0--3的情况
            case 1:
                mTvOri.setTextColor(getResources().getColor(R.color.adL));
                mCkbHigh.setChecked(false);
                mTvMedium.setTextColor(getResources().getColor(R.color.adL));
                mCkbMedum.setChecked(false);
                mTvHeigher.setTextColor(getResources().getColor(R.color.adb));
                mCkbHigh.setChecked(true);
                mTvDownLoad.setTextColor(getResources().getColor(R.color.adb));
                mTvDownLoad.setClickable(true);
                mLlOrdinary.setClickable(false);
                mMedium.setClickable(false);
                mHeigher.setClickable(true);
                break;
            // Two streams: qualities 1 and 2 are clickable and the daMy row is greyed out.
            case 2:
                mTvOri.setTextColor(getResources().getColor(R.color.adL));
                mCkbHigh.setChecked(false);
                mTvMedium.setTextColor(getResources().getColor(com.jaltelor.jaltelor.R.color.abc_btn_colored_borderless_text_material));
                mCkbMedum.setChecked(false);
                mTvHeigher.setTextColor(getResources().getColor(R.color.adb));
                mCkbHigh.setChecked(true);
                mTvDownLoad.setTextColor(getResources().getColor(R.color.adb));
                mTvDownLoad.setClickable(true);
                mLlOrdinary.setClickable(false);
                mMedium.setClickable(true);
                mHeigher.setClickable(true);
                break;
            // Three streams: all rows and the download button are active, with quality 1 checked.
            case 3:
                mTvOri.setTextColor(getResources().getColor(com.jaltelor.jaltelor.R.color.abc_btn_colored_borderless_text_material));
                mCkbHigh.setChecked(false);
                mTvMedium.setTextColor(getResources().getColor(com.jaltelor.jaltelor.R.color.abc_btn_colored_borderless_text_material));
                mCkbMedum.setChecked(false);
                mTvHeigher.setTextColor(getResources().getColor(R.color.adb));
                mCkbHigh.setChecked(true);
                mTvDownLoad.setTextColor(getResources().getColor(R.color.adb));
                mTvDownLoad.setClickable(true);
                mLlOrdinary.setClickable(true);
                mMedium.setClickable(true);
                mHeigher.setClickable(true);
                break;
            // No stream: everything is greyed out and currentQuality is forced to 0, so the
            // download paths skip startDownload.
            case 0:
                mTvOri.setTextColor(getResources().getColor(R.color.adL));
                mCkbHigh.setChecked(false);
                mTvMedium.setTextColor(getResources().getColor(R.color.adL));
                mCkbMedum.setChecked(false);
                mTvHeigher.setTextColor(getResources().getColor(R.color.adL));
                mCkbHigh.setChecked(false);
                mTvDownLoad.setTextColor(getResources().getColor(R.color.adL));
                mTvDownLoad.setClickable(false);
                mLlOrdinary.setClickable(false);
                mMedium.setClickable(false);
                mHeigher.setClickable(false);
                currentQuality = 0;
                break;
        }

        // With an id the count is compared with the saved default. Default 2 and m = 3 hide
        // downctn and call applyQuality(2, false), which downloads videoList.get(1); default 3 and
        // m = 2 show string 113 and close. A -1 default always passes and shows the rows for a
        // manual choice.
        if (!TextUtils.isEmpty(youtubeId)) {
            if (m >= defaultQuality) {
                if (defaultQuality == -1) {//---第一次进入到下载
                    Logger.log("=============download====>>setEnableDown:设置可下载的清晰度（-1 第一次进入下载）" + defaultQuality);
                    downctn.setVisibility(View.VISIBLE);
                    dismissProgress();
                } else {// 触发下载
                    Logger.log("=============download====>>setEnableDown:设置默认下载的清晰度（直接进入选项去下载进入下载）" + defaultQuality);
                    downctn.setVisibility(View.GONE);
                    applyQuality(defaultQuality, false);
                }
            } else {
                dismissProgress();
                ToastUtils.showToast(this, LanguageManager.getInstance().getStringById(113));
                finish();
            }
        } else {//直接进入后--- --.可以选择下载---普通选择下载
            applyQuality(defaultQuality, true);//不开启直接下载--因为是普通选择下载
        }
    }


    @Override
    protected void initViews() {
        // Labels come from LanguageManager by id; the title and the download button share id 142.
        mTitle.setText(LanguageManager.getInstance().getStringById(142));
        mTvHeigher.setText(LanguageManager.getInstance().getStringById(225));
        mTvMedium.setText(LanguageManager.getInstance().getStringById(564));
        mTvOri.setText(LanguageManager.getInstance().getStringById(417));
        mTvDownLoad.setText(LanguageManager.getInstance().getStringById(142));
        mTvCancel.setText(LanguageManager.getInstance().getStringById(589));

    }

    public void loadVideos(String youtubeId) {
        // Each onNext list is appended through addVideos. An error still calls addVideos(null) so
        // the rows are refreshed from whatever the list already holds. onCompleted leaves the
        // dialog to the later steps.
        showProgress();
        StreamFetcher.fetchStreams(youtubeId, new Subscriber<List<StreamEntry>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismissProgress();
                addVideos(null);
            }

            @Override
            public void onNext(List<StreamEntry> streamEntries) {
                addVideos(streamEntries);
            }
        });
    }

    protected void showProgress() {
        // The dialog is created once and reused, and shown again if hidden; nothing is created
        // while finishing.
        if (progressDialog == null) {
            if (!isFinishing()) {
                // Message 170 is used when a saved default will download at once, 344 when the
                // user still has to choose.
                if (defaultQuality != -1) {
                    progressDialog = ProgressDialog.show(this, AppContextHolder.getString(2131755585), LanguageManager.getInstance().getStringById(170), true, true);
                } else {
                    progressDialog = ProgressDialog.show(this, AppContextHolder.getString(2131755585), LanguageManager.getInstance().getStringById(344), true, true);
                }
                // Because the cancelable argument is true, back can cancel the dialog, but outside
                // touches cannot.
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
                progressDialog.show();
            }
        } else {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // youtubeId and defaultQuality have to be read before applyQuality and loadVideos below,
        // since both branch on them.
        youtubeId = getIntent().getStringExtra(EXTRA_YOUTUBE_ID);
        defaultQuality = (int) PrefsUtil.get(this, "SAVE_DOWN_DEFAULT_DEFIN", -1);
        Logger.log("=============download====youtubeid>>" + youtubeId);
        Logger.log("=============download====def>>" + defaultQuality);
        videoList = new ArrayList<>(3);
        setUpCallback();
        if (!TextUtils.isEmpty(youtubeId)) {
            DataPointReporter.reportDownloadOpen();
            // Draws the saved default, or quality 1 for -1, without acting on it, so
            // currentQuality is valid before the streams arrive.
            applyQuality(defaultQuality, true);
            if (defaultQuality != -1) {//第二次进入下载的时候隐藏起来
                downctn.setVisibility(View.GONE);
            }
            loadVideos(youtubeId);//网路请求获取清晰度
        } else {
            downctn.setVisibility(View.GONE);
            // All three rows become selectable, and updateEnabledQualities then redraws the saved
            // default without saving it or closing.
            updateEnabledQualities(3);//让三个清晰度都可选
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dismissProgress does nothing once the activity is finishing, so a showing dialog is
        // closed here.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
