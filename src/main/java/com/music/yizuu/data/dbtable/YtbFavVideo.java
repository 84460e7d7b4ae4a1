/*
 * Stores one favourite YouTube video as a row of the Litesuits ORM table ytb_fav_video, with its
 * ids, name, cover, category and browse count. The ORM fills id on insert, and the unique
 * youtubeid column keeps one row per video.
 */
package com.music.yizuu.data.dbtable;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * A YouTube video the user marked as favourite while signed out.
 */
@Table("ytb_fav_video")
public class YtbFavVideo implements Serializable {
    /**
     * Auto-increment key assigned by the ORM when the row is saved, hence no setter; it is 0 on an
     * object never saved.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private long id;
    /**
     * Unique column: saving a second row with a youtubeid already stored breaks the constraint
     * instead of adding a duplicate favourite.
     */
    @Unique
    private String youtubeid;
    private int videoId;
    private String name;
    private String cover;
    private int category;
    private int browsercount;

    public long getId() {
        return id;
    }

    public String getYoutubeid() {
        return youtubeid;
    }

    public void setYoutubeid(String youtubeid) {
        this.youtubeid = youtubeid;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getBrowsercount() {
        return browsercount;
    }

    public void setBrowsercount(int browsercount) {
        this.browsercount = browsercount;
    }
}
