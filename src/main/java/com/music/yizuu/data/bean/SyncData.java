/*
 * Stores five parts of a library snapshot, each as an int flag beside a string payload. Values are
 * set one by one through setters; no getter reads them back, so the object is only filled here and
 * consumed in its serialized form. Every field starts as 0 or null until its setter runs.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * What the local library holds, as the sync request sends it: 1 or 0 for each part and its JSON.
 */
public class SyncData implements Serializable {
    /**
     * Nothing ties a has* flag to its text field. For example, hasPlayLists may be 1 while
     * playListsJson stays null, so each pair has to be set together by the caller.
     */
    private int hasFavoriteSongs;
    private String favoriteSongsJson;
    private int hasPlayLists;
    private String playListsJson;
    private int hasFavoriteAlbums;
    /**
     * The album part's text field is favoriteAlbumIds, not a *Json field like the other four
     * parts.
     */
    private String favoriteAlbumIds;
    private int hasYtbPlayLists;
    private String ytbPlayListsJson;
    private int hasYtbChannels;
    private String ytbChannelsJson;

    public void setHasFavoriteSongs(int hasFavoriteSongs) {
        this.hasFavoriteSongs = hasFavoriteSongs;
    }

    public void setFavoriteSongsJson(String favoriteSongsJson) {
        this.favoriteSongsJson = favoriteSongsJson;
    }

    public void setHasPlayLists(int hasPlayLists) {
        this.hasPlayLists = hasPlayLists;
    }

    public void setPlayListsJson(String playListsJson) {
        this.playListsJson = playListsJson;
    }

    public void setHasFavoriteAlbums(int hasFavoriteAlbums) {
        this.hasFavoriteAlbums = hasFavoriteAlbums;
    }

    public void setFavoriteAlbumIds(String favoriteAlbumIds) {
        this.favoriteAlbumIds = favoriteAlbumIds;
    }

    public void setHasYtbPlayLists(int hasYtbPlayLists) {
        this.hasYtbPlayLists = hasYtbPlayLists;
    }

    public void setYtbPlayListsJson(String ytbPlayListsJson) {
        this.ytbPlayListsJson = ytbPlayListsJson;
    }

    public void setHasYtbChannels(int hasYtbChannels) {
        this.hasYtbChannels = hasYtbChannels;
    }

    public void setYtbChannelsJson(String ytbChannelsJson) {
        this.ytbChannelsJson = ytbChannelsJson;
    }
}
