/*
 * Describes a named playlist with a stated total and a list of PlaylistItem entries, each holding
 * id, name, url and three extra text fields.
 */
package com.music.yizuu.data.bean;

import java.util.List;

public class Playlist {
    private String name;
    /**
     * Stored apart from items and not touched by setItems, so it can differ from items.size():
     * setItems with 3 entries leaves a total of 40 at 40.
     */
    private int total;
    private List<PlaylistItem> items;

    public List<PlaylistItem> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(List<PlaylistItem> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class PlaylistItem {
        private String id;
        private String name;
        private String url;

        public String getUrl() {
            return url;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * These three fields have getters only, so this class never sets them; they read null
         * until filled another way.
         */
        private String movieKey;
        private String newFlag;
        private String ssEps;

        public String getMovieKey() {
            return movieKey;
        }

        public String getNewFlag() {
            return newFlag;
        }

        public String getSsEps() {
            return ssEps;
        }
    }
}
