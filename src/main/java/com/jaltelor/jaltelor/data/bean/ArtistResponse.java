/*
 * Wraps the artists a search returns. data holds a DataBean whose artist list carries one
 * ArtistBean per match, each with an id, two name fields and a cover. Every getter returns the
 * stored reference and yields null for any field that was never set.
 */
package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Artists found by a search.
 */
public class ArtistResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Has no setter, so it stays null unless it is filled from outside the setters, and
         * callers should guard against a missing list.
         */
        private List<ArtistBean> artist;

        public List<ArtistBean> getArtist() {
            return artist;
        }

        public static class ArtistBean implements Serializable {

            private String id;
            /**
             * name and artist_name are separate fields, and setting one leaves the other
             * unchanged.
             */
            private String name;
            private String artist_name;
            private String cover;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getArtist_name() {
                return artist_name;
            }

            public void setArtist_name(String artist_name) {
                this.artist_name = artist_name;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }
        }
    }
}
