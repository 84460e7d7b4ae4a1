/*
 * Bottom sheet of actions for one video. onPassionListener reports each tap to DataPointReporter.
 * One button only dismisses. One checks external storage for the expected MP4 and, if it is
 * absent, starts a link lookup whose VideoUrlCallback reads this dialog's context, listener and
 * videoUrlPattern. One sends feedback with like 1, and one opens wwtech_ReportDialog, whose chosen
 * score goes through submitPassionAction as like 2. The PassionListener hears about loading
 * changes and finished feedback.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.data.bean.wwbtech_CommonBeans;
import com.music.yizuu.data.bean.wwbtech_TabVideoBean2;
import com.music.yizuu.data.newnet.ApiRequests;
import com.music.yizuu.data.newnet.BaseSubscriber;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.util.StorageUtils;
import com.jaltelor.jaltelor.R;

import app.billing.MusicApi;

import java.io.File;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_PassionDialog extends AbsDialog {

    PassionListener listener;
    /**
     * When false, the more row and the divider are hidden, and taps are reported with
     * reportActionForVideo and the video id instead of reportAction.
     */
    boolean inList = true;
    @BindView(R.id.dBzG)
    View divider;
    @BindView(com.jaltelor.jaltelor.R.id.search_bar)
    TextView tvDownText;
    @BindView(com.jaltelor.jaltelor.R.id.start)
    TextView tvLikeText;
    @BindView(R.id.tt_comment_backup)
    TextView tvReportText;
    @BindView(R.id.test_checkbox_android_button_tint)
    TextView tvMoreText;
    @BindView(R.id.dhlk)
    RelativeLayout more;
    wwbtech_TabVideoBean2.DataBean video;
    /**
     * The group is lazy and 1 to 500 characters long, so each match stops at the first quote that
     * follows; VideoUrlCallback compiles it again for each response.
     */
    String videoUrlPattern = "\"videoUrl\":\"(.{1,500}?)\"";

    public wwtech_PassionDialog(Context context, wwbtech_TabVideoBean2.DataBean video, boolean inList) {
        super(context, R.style.mcv2_ffwd_button_desc);
        this.video = video;
        this.inList = inList;
    }

    private boolean isAlreadyDownloaded(Context context, String name, String extension, boolean isAudio) {
        String fullName = name + "." + extension;
        // Strips the characters \ / : * ? " < > | # from both names; name "a/b:c" with extension
        // mp4 gives the file "abc.mp4" in the folder "/abc_MP4_<label>/".
        fullName = fullName.replaceAll("[\\\\/:*?\"<>|#]", "");
        name = name.replaceAll("[\\\\/:*?\"<>|#]", "");
        if (extension != null) {
            extension = extension.toUpperCase();
        } else {
            extension = "MP4";
        }

        // The folder label is localized string 461 for audio and 138 for video, so the path
        // checked depends on what LanguageManager returns.
        String sub = "/" + name + "_" + extension + "_" + (isAudio ? LanguageManager.getInstance().getStringById(461) : LanguageManager.getInstance().getStringById(138)) + "/";


        File dstFolder = Environment.getExternalStoragePublicDirectory(StorageUtils.getMusicDownloadPath(context) + sub);

        File file = new File(dstFolder, fullName);

        File temp = new File(dstFolder, fullName + StorageUtils.getPlayTempName());
        // A partial download, marked by the temp-name suffix, also counts as downloaded.
        if (file.exists() || temp.exists()) {
            return true;
        }
        return false;
    }

    private void downloadVideo(String name, String time) {
        // Loading is switched on here, and VideoUrlCallback switches it off on every outcome.
        if (listener != null) listener.onLoadingChanged(true);
        // The second argument is the video link; VideoUrlCallback later takes its last 15
        // characters as the file suffix.
        MusicApi.fetchProhubInfos(time, new VideoUrlCallback(this, time, name));


    }

    @Override
    public void initViews() {
        tvDownText.setText(LanguageManager.getInstance().getStringById(106));
        tvMoreText.setText(LanguageManager.getInstance().getStringById(176));
        tvLikeText.setText(LanguageManager.getInstance().getStringById(581));
        tvReportText.setText(LanguageManager.getInstance().getStringById(447));
    }

    public void submitPassionAction(int id, int like, int type) {
        // Runs asynchronously; onFinish notifies the listener and dismisses the dialog if it is
        // still showing.
        subscribeAsync(ApiRequests.postFeedBack(id, like, type), new BaseSubscriber<wwbtech_CommonBeans>() {

            @Override
            public void onFinish() {
                if (listener != null) listener.onFinished();
                if (isShowing()) dismiss();
            }

            @Override
            public void onSuccess(wwbtech_CommonBeans body) {
                // Only a successful report (like == 2) stores false under this preference key.
                if (like == 2) PrefUtil.putBoolean(context, "SHOW_PROHUB_VIDEO", false);
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }


    public void setListener(PassionListener listener) {
        this.listener = listener;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside a list, the more row and its divider are removed from the layout (GONE).
        more.setVisibility(inList ? View.VISIBLE : View.GONE);
        divider.setVisibility(inList ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.daJn, R.id.dKoM, R.id.daBN, R.id.daTJ})
    public void onPassionListener(View view) {
        wwtech_ReportDialog dialog;
        switch (view.getId()) {
            case R.id.daJn:
                if (inList) DataPointReporter.reportAction(2);
                dismiss();
                break;
            case R.id.dKoM:
                if (inList) DataPointReporter.reportAction(1);
                else
                    DataPointReporter.reportActionForVideo(1, video.getVideo_id());
                // Downloads only for type-2 videos that have a link. If the MP4 already exists or
                // is partly fetched, the dialog just closes, and for other videos it stays open.
                if (video != null && video.getType() == 2 && !TextUtils.isEmpty(video.getVideo_link())) {
                    boolean downloaded = isAlreadyDownloaded(context, video.getName(), "MP4", false);
                    if (!downloaded) {
                        downloadVideo(video.getName() + "", video.getVideo_link());
                    } else {
                        dismiss();
                    }
                }
                break;
            case R.id.daBN:
                if (inList) DataPointReporter.reportAction(3);
                else DataPointReporter.reportActionForVideo(2, video.getVideo_id());
                // Sends feedback with like 1 and type 0, then closes at once without waiting for
                // the request.
                if (video != null) submitPassionAction(video.getVideo_id(), 1, 0);
                dismiss();
                break;
            case R.id.daTJ:

                if (inList) DataPointReporter.reportAction(4);
                else
                    DataPointReporter.reportActionForVideo(3, video.getVideo_id());
                // This dialog stays open; the chosen score is sent as like-2 feedback, whose
                // onFinish then closes it.
                dialog = new wwtech_ReportDialog(context);
                dialog.setListener(new wwtech_ReportDialog.ReportListener() {
                    @Override
                    public void onReportSelected(int score) {
                        submitPassionAction(video.getVideo_id(), 2, score);
                    }
                });
                // A newly built dialog is not yet showing, so only the finishing-Activity guard
                // can stop it here.
                if (!dialog.isShowing()) {
                    if (((Activity) context).isFinishing())
                        return;
                    dialog.show();
                }

                break;
        }
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing())
            return;

        super.show();
        Window window = getWindow();
        // 设置宽度
        window.setWindowAnimations(2131821407);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full screen width, anchored to the bottom edge.
        layoutParams.width = ScreenUtil.getScreenWidth(context);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.notification_action;
    }

    public interface PassionListener {
        void onLoadingChanged(boolean loading);

        void onFinished();
    }
}
