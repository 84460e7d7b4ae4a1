/*
 * Holds the search landing data: a public status code, a list of PlayListBean cards (id, name,
 * cover) and a list of TrendingSearchBean entries. Both lists have getters but no setters, so they
 * are read-only through this class and null when never filled.
 */
package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The search landing page: trending searches and recommended play lists.
 */
public class DiscoveryResponse implements Serializable {

    /**
     * Public and read directly, unlike the lists, with no accessor; it defaults to 0.
     */
    public int status;
    private List<PlayListBean> playlist;
    private List<TrendingSearchBean> trending_search;

    public List<PlayListBean> getPlaylist() {
        return playlist;
    }

    public List<TrendingSearchBean> getTrending_search() {
        return trending_search;
    }

    public static class PlayListBean implements Serializable {

        private String id;
        private String name;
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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }

    /**
     * One trending search: a title and the YouTube id it plays.
     */
    public static class TrendingSearchBean implements Serializable {

        public String title;
        public String yid;
        /**
         * Private with a getter only, while title and yid are public fields.
         */
        private String key_word;

        public String getKey_word() {
            return key_word;
        }
    }
}
