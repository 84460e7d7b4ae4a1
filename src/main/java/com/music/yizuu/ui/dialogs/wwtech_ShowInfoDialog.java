/*
 * Shows a details dialog for one audio file path: album, artist, title, size, duration and path.
 * onCreate first searches the media list from FileUtil for an entry with exactly the same path and
 * fills the fields from it. If none matches, it falls back to the file itself, taking the name
 * from the path, the size from the file on disk and the duration from a temporary MediaPlayer;
 * album and artist stay unset in that fallback. show() skips finishing activities and stretches
 * the window to the screen width.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.util.FileUtil;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.util.TimeFormatter;
import com.jaltelor.jaltelor.R;

import app.store.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class wwtech_ShowInfoDialog extends AbsDialog {

    @BindView(R.id.mtrl_picker_text_input_date)
    TextView tvAlbum;

    @BindView(com.jaltelor.jaltelor.R.id.multiply)
    TextView tvArtist;

    @BindView(R.id.tt_splash_express_container)
    TextView tvTime;

    @BindView(R.id.tt_pangle_ad_content)
    TextView tvSize;

    @BindView(R.id.sin)
    TextView tvFilePath;

    @BindView(R.id.slide)
    TextView tvFilename;

    @BindView(R.id.tt_native_video_titlebar)
    TextView tvShowInfo;

    @BindView(R.id.smaato_sdk_core_progress_view_id)
    TextView tvFilenameTitle;

    @BindView(R.id.native_ad_content_linear_layout)
    TextView tvArtistTitle;


    @BindView(R.id.mtrl_picker_text_input_range_end)
    TextView tvAlbumTitle;

    @BindView(R.id.tt_splash_skip_btn)
    TextView tvTimeTitle;

    @BindView(R.id.tt_pangle_ad_icon)
    TextView tvSizeTitle;

    @BindView(R.id.skipCollapsed)
    TextView tvFilePathTitle;

    @BindView(com.jaltelor.jaltelor.R.id.parentPanel)
    TextView tvClose;
    /**
     * The path serves both as the lookup key against the media list and as the fallback data
     * source.
     */
    private String filePath;

    public wwtech_ShowInfoDialog(Context context,String filePath) {
        super(context, R.style.mcv2_ffwd_button_desc);
        this.filePath = filePath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File file = new File(filePath);
        ArrayList<FileUtil.MediaInfo> list = FileUtil.getMediaList(context);
        // A null or empty list goes straight to the fallback below.
        if(list!=null && list.size()>0){
            for (FileUtil.MediaInfo mediaInfo : list) {
                // TextUtils.equals compares exact strings and treats two nulls as equal; the
                // return makes the first matching entry win.
                if(TextUtils.equals(mediaInfo.getFilePath(),filePath)){
                    tvAlbum.setText(mediaInfo.getAlbum());
                    tvArtist.setText(mediaInfo.getArtist());
                    tvFilename.setText(mediaInfo.getTitle());
                    tvSize.setText(mediaInfo.getSize());
                    // The duration is divided by 1000 before formatting, so formatDuration
                    // receives seconds; for example 245000 becomes 245.
                    tvTime.setText(TimeFormatter.formatDuration(mediaInfo.getDuration()/1000));
                    tvFilePath.setText(filePath);
                    return;
                }
            }
        }
        // Not in the media list: read the duration from the file itself
        MediaPlayer mediaPlayer = new MediaPlayer();
        // A failure in setDataSource or prepare is only printed, and the code still reads the
        // duration and fills the other fields.
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        double duration = mediaPlayer.getDuration();
        // The player is used only for this one value, so it is released right after the duration
        // is read.
        mediaPlayer.release();
        tvFilename.setText(FileUtil.getFileName(filePath));
        tvSize.setText(FileUtils.getFileSizeText(file));
        // The cast truncates after the division: 187600 becomes 187.6 and is passed on as 187.
        tvTime.setText(TimeFormatter.formatDuration((long)(duration / 1000)));
        tvFilePath.setText(filePath);
    }

    @OnClick(R.id.parentPanel)
    public void onPassionListener(View view) {
        // Only the close view is bound to this handler, so every call that comes through the
        // binding dismisses.
        if (view.getId() == com.jaltelor.jaltelor.R.id.parentPanel) {
            dismiss();
        }
    }

    @Override
    public void show() {
        // The cast requires the dialog's context to be an Activity; when that activity is
        // finishing, no dialog is shown.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        window.setWindowAnimations(2131821407);
        // The layout params are changed after super.show(), once the window is showing, and the
        // width is set to the full screen width.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtil.getScreenWidth(context);
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);


    }

    @Override
    public int getLayoutId() {
        return R.layout.h21trousseau_mode;
    }

    @Override
    public void initViews() {

    }
}
