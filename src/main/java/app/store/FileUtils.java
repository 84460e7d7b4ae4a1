/*
 * Static helpers that turn a downloaded media file and its download record into display text for
 * list rows. They produce date and time stamps, a name with a marker prefix and extension removed,
 * a size string, a cover path beside the file and a type label. One helper also switches a row
 * icon between an animated image and a still one, depending on whether either background player
 * service is running. No state is kept between calls.
 */
package app.store;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.util.FileUtil;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ServiceUtil;
import com.music.yizuu.util.TimeUtils;
import com.jaltelor.jaltelor.R;

import java.io.File;

public class FileUtils {

    /**
     * 获取文件的修改日期
     */
    public static String getFileModifiedDate(File file) {
        return TimeUtils.formatDate(file.lastModified());
    }

    /**
     * 获取文件的修改时间
     */
    public static String getFileModifiedTime(File file) {
        return TimeUtils.formatTime(file.lastModified());
    }

    /**
     * 显示文件名称
     */
    public static String getDisplayFileName(wwbtech_DownVideoBean mDownloadInfo, File file) {
        // An empty record name is kept as it is. Otherwise the on-disk name replaces it, and
        // everything up to and including the first "=ytb" is dropped: "a=ytbSong.mp3" gives
        // "Song.mp3". The length check leaves a name such as "a=ytb", which ends exactly at the
        // marker, unchanged rather than empty.
        String displayFileName = mDownloadInfo.getFileName();
        if (!TextUtils.isEmpty(mDownloadInfo.getFileName())) {
            displayFileName = file.getName();
            if (displayFileName.contains("=ytb")) {
                int startIndex = displayFileName.indexOf("=ytb") + 4;
                if (displayFileName.length() > startIndex)
                    displayFileName = displayFileName.substring(startIndex, displayFileName.length());
            }
        }
        // Only the last extension is removed, so "Song.live.mp3" becomes "Song.live". A name
        // without a dot is returned whole.
        int endIndex = displayFileName.lastIndexOf(".");
        if (endIndex != -1)
            displayFileName = displayFileName.substring(0, endIndex);
        return displayFileName;
    }

    /**
     * 获得文件大小
     */
    public static String getFileSizeText(File file) {
        long fileSize = file.length();
        return FileUtil.formatFileSize(App.getContext(), fileSize);
    }

    /**
     * Same as getFileSizeText.
     */
    public static String formatFileSize(File file) {
        return getFileSizeText(file);
    }

    /**
     * 获取封面路径
     */
    public static String getThumbnailPath(File file) {
        // Only the parent directory is used, so every file in one folder maps to the same
        // hqdefault.jpg.
        return file.getParent() + "/hqdefault.jpg";
    }

    /**
     * 获得文件类型1
     */
    public static String getFileExtensionLabel(File file) {
        int extensionStartIndex = file.getName().lastIndexOf(".");// 拿到后缀名
        // Without a dot, lastIndexOf gives -1 and the whole name is used, uppercased. A label that
        // matches the string with id 640 is replaced by the string with id 666.
        String extensionLabel = file.getName().substring(extensionStartIndex + 1, file.getName().length()).toUpperCase(); // mp3 mp4
        if (extensionLabel.equalsIgnoreCase(LanguageManager.getInstance().getStringById(640))) {
            extensionLabel = LanguageManager.getInstance().getStringById(666);
        }
        return extensionLabel;
    }

    /**
     * 获得文件类型2
     */
    public static String getMediaType(File file) {
        int extensionStartIndex = file.getName().lastIndexOf(".");// 拿到后缀名
        String extensionLabel = file.getName().substring(extensionStartIndex + 1, file.getName().length()).toUpperCase(); // mp3 mp4
        String mediaType = extensionLabel;
        // Anything other than "folder" collapses to one of two values. "MP4" yields "mp4", and
        // every other extension, such as "M4A" or a dotless name, yields "mp3". A "folder"
        // extension is returned uppercased as "FOLDER".
        if (!"folder".equalsIgnoreCase(extensionLabel)) {
            if ("mp4".equalsIgnoreCase(extensionLabel))
                mediaType = "mp4";
            else
                mediaType = "mp3";
        }
        return mediaType;
    }

    public static String getBaseYoutubeId(wwbtech_DownVideoBean mDownloadInfo) {
        String baseYoutubeId = mDownloadInfo.getYoutubeId();
        // The last three characters are dropped, so "abcdef123" becomes "abcdef" and a
        // three-character id becomes empty. The id must have at least three characters. An empty
        // or null id returns "" without slicing.
        if (!TextUtils.isEmpty(baseYoutubeId))
            return baseYoutubeId.substring(0, baseYoutubeId.length() - 3);
        return "";
    }

    public static void updatePlayingIcon(ImageView musicPlayingIv) {
        if (ServiceUtil.isServiceRunning(App.getContext(), "com.music.yizuu.newplayer.player.BackgroundPlayer") ||
                ServiceUtil.isServiceRunning(App.getContext(), "com.music.yizuu.newplayer.player.radio.BackgroundRadioPlayer")) {// 播放服务正在运行
            // The cast requires this resource to be an AnimationDrawable. start begins its frame
            // loop.
            musicPlayingIv.setImageResource(R.drawable.p16access_alignment);
            AnimationDrawable anim = (AnimationDrawable) musicPlayingIv.getDrawable();
            anim.start();
        } else {// ic_unPlaying
            musicPlayingIv.setImageResource(R.drawable.p21icon_back);
        }
    }
}
