/*
 * Row of the tv_download_item table, mapped by LiteOrm annotations; each downloaded episode is one
 * row, keyed by its tv_id string.
 */
package com.jaltelor.jaltelor.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * One downloaded episode. tv_id is "episode@@series@@TV@@mp4"; list_id is the series row's movie_id
 * ("series@@TV").
 */
@Table("tv_download_item")
public class TvDownloadItem implements Serializable {

    /**
     * With BY_MYSELF the ORM does not generate the key. tvId must be set before the row is saved,
     * and as the primary key it must differ between rows.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("tv_id")
    private String tvId;
    /**
     * Links the episode to its series row, so every episode of one series holds the same value.
     */
    private String list_id;
    private String title;
    private String fileName;
    private String videoType;
    public String listTitle;
    public String downPosterUrl;
    public String local_address;
    public int videofrom;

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

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }
}
