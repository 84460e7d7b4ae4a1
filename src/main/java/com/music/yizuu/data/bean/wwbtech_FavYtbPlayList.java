/*
 * Holds one favourite play list as a LiteOrm table row, with id assigned by the database on insert
 * and no setter for it. The playlistId column is declared unique, so two rows cannot hold the same
 * play list id.
 */
package com.music.yizuu.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * A favourite YouTube play list.
 */
public class wwbtech_FavYtbPlayList implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    @Unique
    private String playlistId;
    private String title;
    private String url;

    public int getId() {
        return id;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
