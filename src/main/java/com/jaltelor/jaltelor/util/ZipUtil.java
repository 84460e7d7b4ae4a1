package com.jaltelor.jaltelor.util;

import android.content.Context;
import android.text.TextUtils;

import com.music.yizuu.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The file helpers of the download, player and media info screens, under the names they use.
 * The work is FileUtil's.
 */
public class ZipUtil {

    private ZipUtil() {
    }

    /**
     * One audio file known to the MediaStore.
     */
    public static class AudioTrackInfo {
        private final FileUtil.MediaInfo info;

        AudioTrackInfo(FileUtil.MediaInfo info) {
            this.info = info;
        }

        public String getPath() {
            return info.getFilePath();
        }

        public String getFileName() {
            return info.getTitle();
        }

        public String getAlbum() {
            return info.getAlbum();
        }

        public String getArtist() {
            return info.getArtist();
        }

        /** The size as text, for example "3.2 MB". */
        public String getSize() {
            return info.getSize();
        }

        /** In milliseconds. */
        public long getDuration() {
            return info.getDuration();
        }
    }

    /**
     * The audio files of the MediaStore; an empty list when it can't be read.
     */
    public static ArrayList<AudioTrackInfo> getAudioTracks(Context context) {
        ArrayList<AudioTrackInfo> tracks = new ArrayList<>();
        for (FileUtil.MediaInfo info : FileUtil.getMediaList(context)) {
            tracks.add(new AudioTrackInfo(info));
        }
        return tracks;
    }

    /**
     * The name without the characters a file name can't hold, trimmed.
     */
    public static String filterUnicode(String name) {
        return FileUtil.formatName(name);
    }

    public static String getFileName(String path) {
        return FileUtil.getFileName(path);
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * The download folder as an absolute path.
     */
    public static String getDownloadDir(Context context) {
        return FileUtil.getDownloadPath(context);
    }

    /**
     * Free space of the volume holding dir, as text.
     */
    public static String getAvailableSize(File dir) {
        return FileUtil.getFreeSize(dir);
    }

    /**
     * Total space of the volume holding dir, as text.
     */
    public static String getTotalSize(File dir) {
        return FileUtil.getTotalSize(dir);
    }

    /**
     * Unpacks the zip into destDir; with deleteZip the zip is removed afterwards.
     */
    public static void unzip(String zipPath, String destDir, boolean deleteZip) throws IOException {
        FileUtil.unzip(zipPath, destDir, deleteZip);
    }
}
