/*
 * Stores a user play list as a LiteOrm row with a database-assigned id, a name and a cover, plus
 * songNumber and lastModify, which are write only. songNumber is a stored count, not computed from
 * song rows, so it changes only when setSongNumber is called.
 */
package com.music.yizuu.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * A local (user-made) play list.
 */
public class wwbtech_LocalSongNew implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    private String name;
    private String cover;
    private int songNumber;
    private long lastModify;

    public int getId() {
        return id;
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

    public void setSongNumber(int songNumber) {
        this.songNumber = songNumber;
    }

    public void setLastModify(long lastModify) {
        this.lastModify = lastModify;
    }
}
