/*
 * Models the discovery response. data lists tag rows, each with its own play lists. playlist lists
 * recommended play lists. trending_search lists search entries. status, data and trending_search
 * are public, while playlist is private behind a getter. Every list is null when the source omits
 * it.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The discovery page: tag rows of play lists, recommended play lists and trending searches.
 */
public class wwbtech_DiscoveryBean implements Serializable {
    public int status;
    public List<DataBean> data;
    /**
     * playlist is private and read only through getPlaylist, unlike the public lists around it.
     */
    private List<PlayListBean> playlist;
    public List<TrendingSearchBean> trending_search;

    public List<PlayListBean> getPlaylist() {
        return playlist;
    }

    public List<TrendingSearchBean> getTrending_search() {
        return trending_search;
    }

    public static class DataBean implements Serializable {
        public String tag_id;
        public String tag_name;
        public List<PlaylistsBean> playlists;

        /**
         * This row play list differs from PlayListBean below: its fields are public and prefixed
         * playlist_, and it has no getters.
         */
        public static class PlaylistsBean implements Serializable {
            public String playlist_id;
            public String playlist_name;
            public String playlist_cover;
        }
    }

    public static class PlayListBean implements Serializable {
        private String id;
        private String name;
        private String cover;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }
    }

    public static class TrendingSearchBean implements Serializable {
        /**
         * key_word is public and also has a getter, so it can be read either way.
         */
        public String key_word;
        public String title;
        public String yid;
        public String cover;

        public String getKey_word() {
            return key_word;
        }
    }
}
