/*
 * Nests a song holder two classes deep, as HomeNewBean.DataBean.SongsInfoBean. The outer classes
 * have no fields, so only SongsInfoBean carries data. Its setters let code build a song by hand as
 * well as from a reply.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * A song of the music home page.
 */
public class wwbtech_HomeNewBean implements Serializable {
    public static class DataBean implements Serializable {
        public static class SongsInfoBean implements Serializable {
            /**
             * Write only: there is setId but no getter.
             */
            private int id;
            private String song_name;
            private String artist_name;
            private String album_name;
            private String youtube_id;
            /**
             * order and length are boxed Integers, so they are null rather than 0 when unset;
             * unboxing a null one, as in int n = getOrder(), throws NullPointerException.
             */
            private Integer order;
            private Integer length;

            public void setId(int id) {
                this.id = id;
            }

            public String getSong_name() {
                return song_name;
            }

            public void setSong_name(String song_name) {
                this.song_name = song_name;
            }

            public String getArtist_name() {
                return artist_name;
            }

            public void setArtist_name(String artist_name) {
                this.artist_name = artist_name;
            }

            public String getAlbum_name() {
                return album_name;
            }

            public void setAlbum_name(String album_name) {
                this.album_name = album_name;
            }

            public String getYoutube_id() {
                return youtube_id;
            }

            public void setYoutube_id(String youtube_id) {
                this.youtube_id = youtube_id;
            }

            public Integer getOrder() {
                return order;
            }

            public void setOrder(Integer order) {
                this.order = order;
            }

            /**
             * length can be set but has no getter here.
             */
            public void setLength(Integer length) {
                this.length = length;
            }
        }
    }
}
