/*
 * Models a best-match search response three levels deep: status and msg, then DataBean, then
 * BestMatchBean with the matched artist name, playlist cover and playlist id. BestMatchBean is
 * also the type of bestMatch in wwbtech_SearchYoutubeBeanNew.VideoResult, so a change to its
 * fields affects both responses.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;

public class wwbtech_SearchSongBestMatch implements Serializable {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null when no best match is present. Callers reach the artist through
         * getData().getBest_match(), and either step can return null.
         */
        private BestMatchBean best_match;

        public BestMatchBean getBest_match() {
            return best_match;
        }

        public void setBest_match(BestMatchBean best_match) {
            this.best_match = best_match;
        }

        public static class BestMatchBean implements Serializable {

            private String artist_name;
            private String playlist_cover;
            /**
             * An int, so an absent id reads as 0 rather than null, and callers cannot tell that
             * apart from a real id of 0.
             */
            private int playlist_id;

            public String getArtist_name() {
                return artist_name;
            }

            public void setArtist_name(String artist_name) {
                this.artist_name = artist_name;
            }

            public String getPlaylist_cover() {
                return playlist_cover;
            }

            public void setPlaylist_cover(String playlist_cover) {
                this.playlist_cover = playlist_cover;
            }

            public int getPlaylist_id() {
                return playlist_id;
            }

            public void setPlaylist_id(int playlist_id) {
                this.playlist_id = playlist_id;
            }
        }
    }
}
