/*
 * A litesuits ORM entity for one download row. It holds the YouTube id with its format suffix,
 * titles and file paths, the DownloadManager task id, status, progress, byte counts and several
 * flags. Every field is stored as a column. Fields are written one by one through setters or
 * public access; nothing here computes one value from another. A row is found again through
 * downTagId or youtube_id.
 */
package com.music.yizuu.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * One download row: a YouTube or local audio/video file, its DownloadManager task and its progress.
 */
public class wwbtech_DownVideoBean implements Serializable {
    /**
     * id is filled by the database on insert and is 0 on a bean not yet saved.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    /**
     * YouTube id with the format suffix, e.g. "abcmp3".
     */
    private String youtube_id;
    public String fileName;
    private String title;
    public String address;
    /**
     * address2 and speed have getters only, so they stay at null and 0 unless filled without these
     * setters.
     */
    private String address2;
    public String downUrl;
    private String videoType;
    public String error_Analytical_Info;
    /**
     * DownloadManager task id.
     */
    public long downTagId;
    public int downStatus;
    /**
     * progress is an int while byte_downed and bytes_total are longs. They are set separately, so
     * keeping them in step is up to the caller.
     */
    private int progress;
    private long byte_downed;
    private long bytes_total;
    private long speed;
    private int videofrom;
    public int type;
    public int videoFormat;
    /**
     * isAudio is both a public field and the name of its getter, which Java allows. The setter is
     * setAudio.
     */
    public boolean isAudio;
    private boolean hasRenamed;
    /**
     * The accessor for isfree is isIsfree, following the field name.
     */
    private boolean isfree;
    private boolean read;

    public int getId() {
        return id;
    }

    public String getYoutubeId() {
        return youtube_id;
    }

    public void setYoutubeId(String youtube_id) {
        this.youtube_id = youtube_id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress2() {
        return address2;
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

    public long getDownTagId() {
        return downTagId;
    }

    public void setDownTagId(long downTagId) {
        this.downTagId = downTagId;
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

    public long getByte_downed() {
        return byte_downed;
    }

    public void setByte_downed(long byte_downed) {
        this.byte_downed = byte_downed;
    }

    public long getBytes_total() {
        return bytes_total;
    }

    public void setBytes_total(long bytes_total) {
        this.bytes_total = bytes_total;
    }

    public long getSpeed() {
        return speed;
    }

    public int getVideofrom() {
        return videofrom;
    }

    public void setVideofrom(int videofrom) {
        this.videofrom = videofrom;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isAudio() {
        return isAudio;
    }

    public void setAudio(boolean isAudio) {
        this.isAudio = isAudio;
    }

    public boolean isHasRenamed() {
        return hasRenamed;
    }

    public void setHasRenamed(boolean hasRenamed) {
        this.hasRenamed = hasRenamed;
    }

    public boolean isIsfree() {
        return isfree;
    }

    public void setIsfree(boolean isfree) {
        this.isfree = isfree;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
