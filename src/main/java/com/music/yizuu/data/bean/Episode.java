package com.music.yizuu.data.bean;

import com.jaltelor.jaltelor.data.bean.DownloadItem;

import java.io.Serializable;

/**
 * One episode of a TV season, with its download state when it is being downloaded.
 */
public class Episode implements Serializable {
    public String id;
    public String title;
    /**
     * The episode's own id, as its single download asks /tt_own_link/ for it.
     */
    public String number;
    public boolean selected;
    public boolean isPlaying;
    public DownloadItem downloadItem;
    public Download download;

    /**
     * Where the episode's download stands on the server side.
     */
    public static class Download implements Serializable {
        public String sourceId;
        private long downloadedBytes;
        private int status;
        private int category;
        private int progress;

        public long getDownloadedBytes() {
            return downloadedBytes;
        }

        public int getStatus() {
            return status;
        }

        public int getCategory() {
            return category;
        }

        public int getProgress() {
            return progress;
        }
    }
}
