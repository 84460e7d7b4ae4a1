/*
 * Maps a user play list to the local_playlist table of the litesuits ORM, one row per list, with
 * name, cover and song count stored beside the id.
 */
package com.jaltelor.jaltelor.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * A play list the user made; songNumber and cover follow the songs saved into it.
 */
@Table("local_playlist")
public class LocalPlaylist implements Serializable {

    /**
     * AUTO_INCREMENT lets the database assign id on insert, so a new play list needs no id set
     * beforehand.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    private String name;
    private String cover;
    private int songNumber;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
}
