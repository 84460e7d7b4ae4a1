/*
 * Keeps one song as a database row with an id the database assigns, name, album, artist, YouTube
 * id, download fields and timestamps. Identity rests on youtube_id alone: equals and hashCode
 * compare only that field, so list lookups such as indexOf and remove in
 * wwbtech_PlayList.removeSong match songs by id rather than by object.
 */
package com.music.yizuu.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.Date;

/**
 * A song as the player, playlists and favourites hold it. Two songs are the same song when their
 * YouTube ids match.
 */
public class wwbtech_SongList implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    public String song_name;
    private String album_name;
    /**
     * Has a getter but no setter, so it is set only through the five-argument constructor.
     */
    private String order;
    private String artist_name;
    public String youtube_id;
    private String duration;
    private String views;
    private int type;
    private int downStatus;
    private int downType;
    private int progress;
    private long totalSize;
    public boolean favorite;
    public Date updatedAt;
    public Date updatedfavouriteAt;

    public int getId() {
        return id;
    }

    public String getSong_name() {
        return song_name;
    }

    public void setSong_name(String song_name) {
        this.song_name = song_name;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public String getOrder() {
        return order;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public void setArtist_name(String artist_name) {
        this.artist_name = artist_name;
    }

    public String getYoutube_id() {
        return youtube_id;
    }

    public void setYoutube_id(String youtube_id) {
        this.youtube_id = youtube_id;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public int getType() {
        return type;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public int getDownType() {
        return downType;
    }

    public void setDownType(int downType) {
        this.downType = downType;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public wwbtech_SongList() {
    }

    /**
     * Stamps updatedAt with the current time, which the empty constructor leaves null; duration,
     * views, type and the download fields keep their defaults.
     */
    public wwbtech_SongList(String song_name, String album_name, String order, String artist_name, String youtube_id) {
        this.song_name = song_name;
        this.album_name = album_name;
        this.order = order;
        this.artist_name = artist_name;
        this.youtube_id = youtube_id;
        this.updatedAt = new Date();
    }

    @Override
    public boolean equals(Object o) {
        // An object is equal to itself, which also covers a song whose youtube_id is null.
        if (this == o)
            return true;
        // A null youtube_id makes the song unequal to every other object, so two songs without an
        // id never match.
        if (!(o instanceof wwbtech_SongList) || youtube_id == null)
            return false;
        // Example: two songs with youtube_id "abc" but different database ids and names are equal.
        return youtube_id.equals(((wwbtech_SongList) o).youtube_id);
    }

    @Override
    public int hashCode() {
        // Stays in step with equals: equal ids give the string's equal hash, and a song without an
        // id falls back to its identity hash because it equals only itself.
        return youtube_id == null ? System.identityHashCode(this) : youtube_id.hashCode();
    }
}
