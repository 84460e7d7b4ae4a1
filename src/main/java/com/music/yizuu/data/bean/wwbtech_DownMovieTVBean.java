/*
 * A litesuits ORM entity for one TV episode download. It holds the episode key, its list id and
 * list title, file and address details, play source fields and download state. setData copies
 * every field, including id and speed, from another instance into this one. Unlike the movie
 * entity, there is no separate progress-only copy, so a refresh overwrites identity fields as
 * well. Public and private fields are both stored as columns.
 */
package com.music.yizuu.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * A downloaded (or downloading) TV episode; tvId is "<episode>@@<series>@@TV@@<format>".
 */
public class wwbtech_DownMovieTVBean implements Serializable {
    /**
     * id is assigned by the database on insert and stays 0 on a bean not yet saved.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    @Column("tv_id")
    private String tvId;
    private String list_id;
    public String listTitle;
    public String title;
    public String fileName;
    private String address;
    public String local_address;
    public String path;
    public String downUrl;
    public String downPosterUrl;
    private String videoType;
    /**
     * stringSpare1 has a getter but no setter. Within this class only setData changes it.
     */
    private String stringSpare1;
    public String error_Analytical_Info;
    public String isPlayv_myfilxer_vid;
    public int isPlayNowUrlType;
    public int playingType;
    public int downStatus;
    /**
     * progress, loadingLength and totalSize are independent setters. Nothing computes progress
     * from the byte counts, so a caller must update them together.
     */
    private int progress;
    private long loadingLength;
    private long totalSize;
    private long speed;
    public int type;
    public int videofrom;
    public int videoFormat;

    public String getTvId() {
        return tvId;
    }

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }

    public String getList_id() {
        return list_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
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

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Takes every stored value of another copy of the same episode download.
     */
    public void setData(wwbtech_DownMovieTVBean other) {
        // Copying id makes this object stand for the same row as other, so saving it affects that
        // row, not a new one.
        id = other.id;
        tvId = other.tvId;
        list_id = other.list_id;
        listTitle = other.listTitle;
        title = other.title;
        fileName = other.fileName;
        address = other.address;
        local_address = other.local_address;
        path = other.path;
        downUrl = other.downUrl;
        downPosterUrl = other.downPosterUrl;
        videoType = other.videoType;
        stringSpare1 = other.stringSpare1;
        error_Analytical_Info = other.error_Analytical_Info;
        isPlayv_myfilxer_vid = other.isPlayv_myfilxer_vid;
        isPlayNowUrlType = other.isPlayNowUrlType;
        playingType = other.playingType;
        downStatus = other.downStatus;
        progress = other.progress;
        loadingLength = other.loadingLength;
        totalSize = other.totalSize;
        // speed is copied here as well, unlike in the movie entity, so a full copy also carries
        // the other's current rate.
        speed = other.speed;
        type = other.type;
        videofrom = other.videofrom;
        videoFormat = other.videoFormat;
    }
}
