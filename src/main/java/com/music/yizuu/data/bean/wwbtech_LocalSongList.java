/*
 * Stores one song row as a LiteOrm table entry whose id the database assigns on insert. songId
 * links the row to a play list, youtubeId names the song, and type and lastModify carry extra
 * state. artistName and lastModify can be set but not read back here.
 */
package com.music.yizuu.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * One song row of a local play list; songId is the id of the play list it belongs to.
 */
public class wwbtech_LocalSongList implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    /**
     * Carries no unique constraint, so several rows may hold the same value.
     */
    private int songId;
    /**
     * Public as well as having a getter and setter, so it can also be changed directly.
     */
    public String youtubeId;
    private String title;
    private String artistName;
    private int type;
    private long lastModify;

    public int getId() {
        return id;
    }

    public int getSongId() {
        return songId;
    }

    public void setSongId(int songId) {
        this.songId = songId;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLastModify(long lastModify) {
        this.lastModify = lastModify;
    }
}
