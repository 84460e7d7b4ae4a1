/*
 * Maps one download list row to the download_item table through LiteOrm annotations, with a key
 * the code assigns itself. Beside the key it keeps what the list shows (title, poster, kind,
 * state) and the live transfer figures: total size, bytes loaded, progress and speed. Every field
 * is either public or has a plain getter and setter, and nothing here checks values, so keeping
 * the figures consistent is up to whoever writes them.
 */
package com.jaltelor.jaltelor.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * One row of the download list. movie_id is the key: a movie's id, or "id@@TV" for a series whose
 * episodes are TvDownloadItem rows. type tells the kind of task (6 a series), downStatus its state
 * (8 done).
 */
@Table("download_item")
public class DownloadItem implements Serializable {

    /**
     * AssignType.BY_MYSELF means the ORM does not generate this key, so movie_id must be set
     * before a save, and two rows with the same id address one record.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String movie_id;
    public String taskKey;
    public String title;
    public String downPosterUrl;
    public int videofrom;
    /**
     * Public, yet also reached through getType and setType; both paths touch the same field.
     */
    public int type;
    private int downStatus;
    private int status;
    private int taskType;
    private String fileName;
    private String address;
    /**
     * The series' episode count, as the detail page gives it.
     */
    private String stringSpare1;
    private long totalSize;
    private long loadingLength;
    /**
     * Stored as given and not derived from loadingLength and totalSize, so the three values can
     * disagree unless each writer updates them together.
     */
    private int progress;
    private long speed;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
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

    public String getStringSpare1() {
        return stringSpare1;
    }

    public void setStringSpare1(String stringSpare1) {
        this.stringSpare1 = stringSpare1;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getLoadingLength() {
        return loadingLength;
    }

    public void setLoadingLength(long loadingLength) {
        this.loadingLength = loadingLength;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }
}
