/*
 * A litesuits ORM entity for a favourite channel. The database assigns id. playlistId must be
 * unique across rows. channelId can be set but not read back here, while title and url have both
 * accessors.
 */
package com.music.yizuu.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * A favourite YouTube channel.
 */
public class wwbtech_FavYtbChannel implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    /**
     * The unique constraint keeps at most one row per playlistId, so saving a second channel with
     * the same playlistId conflicts at the database.
     */
    @Unique
    private String playlistId;
    private String channelId;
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

    /**
     * channelId has no getter in this class, so it is written to storage but not read back through
     * it.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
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
