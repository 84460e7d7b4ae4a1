package com.music.yizuu.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.List;

/**
 * The one stored list of downloaded songs of the current category.
 */
public class wwbtech_LocalPlayList implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    private List<wwbtech_LocalSong> songs;

    public List<wwbtech_LocalSong> getSongs() {
        return songs;
    }

    public void setSongs(List<wwbtech_LocalSong> songs) {
        this.songs = songs;
    }
}
