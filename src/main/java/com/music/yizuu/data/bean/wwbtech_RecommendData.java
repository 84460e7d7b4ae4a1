/*
 * Carries one playlist's display data together with its song list, all filled in one step by the
 * seven-argument constructor. The class declares no no-argument constructor, so every instance
 * made in code must supply all fields at once. The setters then allow later changes, such as
 * updating fav_flag, without rebuilding the object.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

public class wwbtech_RecommendData implements Serializable {

    /**
     * Stores the given list reference directly, so later changes the caller makes to that list
     * show up here, and changes made here show up for the caller.
     */
    public wwbtech_RecommendData(String playlist_cover, String playlist_tag, String playlist_desc, String playlist_creator, String playlist_name, List<wwbtech_SongList> songs_info, int fav_flag) {
        this.playlist_cover = playlist_cover;
        this.playlist_tag = playlist_tag;
        this.playlist_desc = playlist_desc;
        this.playlist_creator = playlist_creator;
        this.playlist_name = playlist_name;
        this.songs_info = songs_info;
        this.fav_flag = fav_flag;
    }

    public String playlist_cover;
    public String playlist_tag;
    public String playlist_desc;
    public String playlist_creator;
    public String playlist_name;
    /**
     * Held as an int, not a boolean. The code here gives no meaning to particular values; it
     * stores and returns whatever it is given.
     */
    public int fav_flag;
    public List<wwbtech_SongList> songs_info;

    public int getFav_flag() {
        return fav_flag;
    }

    public String getPlaylist_cover() {
        return playlist_cover;
    }

    public String getPlaylist_creator() {
        return playlist_creator;
    }

    public String getPlaylist_desc() {
        return playlist_desc;
    }

    public String getPlaylist_name() {
        return playlist_name;
    }

    public String getPlaylist_tag() {
        return playlist_tag;
    }

    public List<wwbtech_SongList> getSongs_info() {
        return songs_info;
    }

    public void setFav_flag(int fav_flag) {
        this.fav_flag = fav_flag;
    }

    public void setPlaylist_cover(String playlist_cover) {
        this.playlist_cover = playlist_cover;
    }

    public void setPlaylist_creator(String playlist_creator) {
        this.playlist_creator = playlist_creator;
    }

    public void setPlaylist_desc(String playlist_desc) {
        this.playlist_desc = playlist_desc;
    }

    public void setPlaylist_name(String playlist_name) {
        this.playlist_name = playlist_name;
    }

    public void setPlaylist_tag(String playlist_tag) {
        this.playlist_tag = playlist_tag;
    }

    public void setSongs_info(List<wwbtech_SongList> songs_info) {
        this.songs_info = songs_info;
    }

}
