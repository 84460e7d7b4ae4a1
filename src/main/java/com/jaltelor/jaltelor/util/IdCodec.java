package com.jaltelor.jaltelor.util;

import android.content.Context;

import com.music.yizuu.util.YoutubeDownloadManager;

/**
 * The download manager's jobs under the names the download screens and the reporter use; the
 * records and their queue are YoutubeDownloadManager's.
 */
public class IdCodec {

    /**
     * Called once the local files are imported.
     */
    public interface ScanCallback {
        void onSuccess();
    }

    private static final IdCodec INSTANCE = new IdCodec();

    private IdCodec() {
    }

    public static IdCodec getInstance() {
        return INSTANCE;
    }

    /**
     * The YouTube id without the format tag a download id ends in: "abcmp3" gives "abc".
     */
    public String encode(String videoId) {
        return YoutubeDownloadManager.getInstance().removeFormatSuffix(videoId);
    }

    /**
     * Imports the movie files found on the device as finished downloads, then calls back.
     */
    public void scan(Context context, final ScanCallback callback) {
        YoutubeDownloadManager.getInstance().importLocalMovies(context, new YoutubeDownloadManager.OnSuccessListener2() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    /**
     * Gives every unfinished download this status (1 queues them again).
     */
    public void setMode(int mode) {
        YoutubeDownloadManager.getInstance().updateDownloadStatus(mode);
    }

    /**
     * Starts the queue on the next waiting download.
     */
    public void startAll() {
        YoutubeDownloadManager.getInstance().sendRefresh();
    }
}
