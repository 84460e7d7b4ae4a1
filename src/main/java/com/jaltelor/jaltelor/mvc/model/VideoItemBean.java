package com.jaltelor.jaltelor.mvc.model;

import java.io.Serializable;

/**
 * The download state of one episode on the season page. yid is the download key
 * ("episode@@series@@TV@@mp4"); downStatus is the state the download service last reported.
 */
public class VideoItemBean implements Serializable {

    public String yid;
    private int downType;
    private int downStatus;
    private long totalSize;
    private int progress;

    public int getDownType() {
        return downType;
    }

    public void setDownType(int downType) {
        this.downType = downType;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
