/*
 * A litesuits ORM entity for one movie download. It holds identity and file details, where it
 * plays from, and download state as status, progress and byte counts. Fields are a mix of public
 * fields and private ones behind accessors, and both kinds are stored as columns. setData copies
 * one instance into another. setDataProgress copies only the download state, so a caller can
 * refresh progress without touching identity. speed is not copied by either method.
 */
package com.music.yizuu.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * A downloaded (or downloading) movie. movie_id names it; the @@TV forms mark TV downloads.
 */
public class wwbtech_DownMovieBean implements Serializable {
    /**
     * The database assigns id on insert, so a new, unsaved bean has id 0 until the ORM saves it.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    private String movie_id;
    public String title;
    public String fileName;
    private String address;
    public String path;
    public String downUrl;
    public String downPosterUrl;
    private String videoType;
    private String stringSpare1;
    public String error_Analytical_Info;
    public String isPlayv_720p;
    public String isPlayv_360p;
    public int isPlayNowUrlType;
    public int playingType;
    public int downStatus;
    /**
     * progress, loadingLength and totalSize are set separately. Nothing here derives one from the
     * others, so the caller keeps them consistent.
     */
    private int progress;
    private long loadingLength;
    private long totalSize;
    /**
     * speed has a setter but no getter. Neither setData nor setDataProgress copies it, so it keeps
     * this instance's own value.
     */
    private long speed;
    public int type;
    public int videofrom;
    public int videoFormat;

    public String getMovie_id() {
        return movie_id;
    }

    public void setMovie_id(String movie_id) {
        this.movie_id = movie_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getStringSpare1() {
        return stringSpare1;
    }

    public void setStringSpare1(String stringSpare1) {
        this.stringSpare1 = stringSpare1;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getLoadingLength() {
        return loadingLength;
    }

    public void setLoadingLength(long loadingLength) {
        this.loadingLength = loadingLength;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Takes every stored value of another copy of the same download.
     */
    public void setData(wwbtech_DownMovieBean other) {
        // id is copied too, so afterwards this object carries the other's primary key and stands
        // for the same database row.
        id = other.id;
        movie_id = other.movie_id;
        title = other.title;
        fileName = other.fileName;
        address = other.address;
        path = other.path;
        downUrl = other.downUrl;
        downPosterUrl = other.downPosterUrl;
        videoType = other.videoType;
        stringSpare1 = other.stringSpare1;
        error_Analytical_Info = other.error_Analytical_Info;
        isPlayv_720p = other.isPlayv_720p;
        isPlayv_360p = other.isPlayv_360p;
        isPlayNowUrlType = other.isPlayNowUrlType;
        playingType = other.playingType;
        type = other.type;
        videofrom = other.videofrom;
        videoFormat = other.videoFormat;
        // Status and byte counts are copied last through setDataProgress, so the full copy and the
        // progress-only refresh take those four fields from the same code.
        setDataProgress(other);
    }

    /**
     * Takes the status and progress of another copy of the same download.
     */
    public void setDataProgress(wwbtech_DownMovieBean other) {
        // Only these four fields are copied. Identity, paths and speed stay as they were, which
        // suits updating an on-screen item from a fresher copy.
        downStatus = other.downStatus;
        progress = other.progress;
        loadingLength = other.loadingLength;
        totalSize = other.totalSize;
    }
}
