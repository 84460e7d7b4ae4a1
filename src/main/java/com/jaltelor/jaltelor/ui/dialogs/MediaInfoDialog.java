/*
 * Shows details for one media file in a full-width dialog that closes from its close view.
 * onCreate first scans the audio track list from ZipUtil for an entry whose path equals the given
 * path exactly, and fills album, artist, name, size, duration and path from it. If no entry
 * matches, it opens the file with MediaPlayer to read the duration, and takes the name and size
 * from the file itself. In that case album and artist keep whatever the layout holds.
 */
package com.jaltelor.jaltelor.ui.dialogs;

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

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.common.file.FileUtils;
import com.music.yizuu.util.TimeFormatter;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.util.ZipUtil;

import java.io.File;
import java.util.ArrayList;

public class MediaInfoDialog extends BaseDialog {

    @BindView(R.id.dFTF)
    TextView tvArtist;
    @BindView(R.id.dkgz)
    TextView tvAlbum;
    @BindView(R.id.dCrj)
    TextView tvTime;
    @BindView(R.id.dfWu)
    TextView tvSize;
    @BindView(R.id.dJyS)
    TextView tvFilePath;
    @BindView(R.id.dGyl)
    TextView tvFilename;
    @BindView(R.id.dhwM)
    TextView tvShowInfo;
    @BindView(R.id.dbgk)
    TextView tvFilenameTitle;
    @BindView(R.id.dJPp)
    TextView tvArtistTitle;
    @BindView(R.id.dJZL)
    TextView tvAlbumTitle;
    @BindView(R.id.ddKD)
    TextView tvTimeTitle;
    @BindView(R.id.dEWt)
    TextView tvSizeTitle;
    @BindView(R.id.dkjZ)
    TextView tvFilePathTitle;
    @BindView(R.id.dDSF)
    TextView tvClose;



    /**
     * This must not be null, because onCreate passes it to new File(), which throws
     * NullPointerException on a null path.
     */
    private String filePath;

    public MediaInfoDialog(Context context,String path) {
        super(context, R.style.NoBackGroundDialog);
        this.filePath = path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        File file = new File(filePath);

        ArrayList<ZipUtil.AudioTrackInfo> audioTrackInfo = ZipUtil.getAudioTracks(context);
        if(audioTrackInfo != null && audioTrackInfo.size() > 0) {
            for(ZipUtil.AudioTrackInfo item : audioTrackInfo) {
                // The match is an exact, null-tolerant string comparison, so two spellings of the
                // same file do not match.
                if(TextUtils.equals(item.getPath(), filePath)) {
                    tvAlbum.setText(item.getAlbum());
                    tvArtist.setText(item.getArtist());
                    tvFilename.setText(item.getFileName());
                    tvSize.setText(item.getSize());
                    // The stored duration is in milliseconds and is divided to whole seconds:
                    // 215500 becomes 215.
                    tvTime.setText(TimeFormatter.formatDuration(item.getDuration() / 1000L));
                    tvFilePath.setText(filePath);
                    // Returning here skips the MediaPlayer probe for files found in the track
                    // list.
                    return;
                }
            }
        }

        // Not found in the scanned tracks: read the duration from the file itself
        double time;
        // This player is only a probe; it is released as soon as the duration has been read.
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(filePath);
            mp.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // MediaPlayer reports the duration in milliseconds, and it is stored as a double.
        time = mp.getDuration();
        mp.release();

        tvFilename.setText(ZipUtil.getFileName(filePath));
        tvSize.setText(FileUtils.formatSize(file));
        // The cast truncates toward zero: 215999 ms gives 215.999, which becomes 215 seconds.
        tvTime.setText(TimeFormatter.formatDuration((long) (time / 1000.0)));
        tvFilePath.setText(filePath);
    }

    /**
     * Only the close view is bound to this handler, so the switch dismisses for that id and
     * ignores any other.
     */
    @OnClick(R.id.dDSF)
    public void onPassionListener(View view) {
        switch (view.getId()) {
            case R.id.dDSF:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.b18reacquire_test;
    }

    @Override
    public void applyTexts() {
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window takes the full screen width, and the height keeps its existing value.
        lp.width = ScreenUtil.getScreenWidth(context);
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }
}
