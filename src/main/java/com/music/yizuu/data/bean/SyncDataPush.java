/*
 * Holds three lists for a push sync, set through setters. Only playLists can be read back through
 * getPlayLists; favoriteSongs and favoriteAlbums are write-only here. Each list is null until its
 * setter runs.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The local library for the push sync: favourite songs, user play lists and favourite albums.
 */
public class SyncDataPush implements Serializable {
    private List<Tag> favoriteSongs;
    private List<GroupBean> playLists;
    private List<SyncPushItem> favoriteAlbums;

    public void setFavoriteSongs(List<Tag> favoriteSongs) {
        this.favoriteSongs = favoriteSongs;
    }

    public List<GroupBean> getPlayLists() {
        return playLists;
    }

    public void setPlayLists(List<GroupBean> playLists) {
        this.playLists = playLists;
    }

    public void setFavoriteAlbums(List<SyncPushItem> favoriteAlbums) {
        this.favoriteAlbums = favoriteAlbums;
    }

    /**
     * A favourite album.
     */
    public static class SyncPushItem implements Serializable {
        /**
         * Only albumId is held, and it can be set but not read back through this class.
         */
        private String albumId;

        public void setAlbumId(String albumId) {
            this.albumId = albumId;
        }
    }
}
