package com.music.yizuu.downservice;

import java.io.Serializable;

/**
 * One file for DownloadFileService: where it comes from (url) and where it goes (path/name), and
 * the state the service reports back (status, sizes, progress, speed). It travels as the
 * "fileInfo" intent extra and as the obj of the service's status messages.
 */
public class FileInfo implements Serializable, Cloneable {
    public String url;
    public String path;
    public String name;
    public String youtubeId;
    public boolean isAudio;
    public String videoType;
    /**
     * The format code DownloadHelper picked (4 saves a video stream as audio).
     */
    public int type;
    /**
     * 1 waiting, 2 downloading, 8 done, 16 failed, 300 paused, 500 stopped by a network error.
     */
    public int status;
    public long totalSize;
    public long loadingLength;
    /**
     * Percent, 0 to 100.
     */
    public int progress;
    /**
     * Bytes per second.
     */
    public long speed;

    /**
     * A copy that later changes of this one don't reach, for handing to another thread.
     */
    FileInfo copy() {
        try {
            return (FileInfo) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
