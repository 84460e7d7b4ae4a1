/*
 * Holds a list of mood play lists, each with an id, name, cover, tag, tag id and play count, all
 * read-only Strings filled from the reply.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The mood play lists.
 */
public class wwbtech_MoodsBean implements Serializable {
    private List<MoodsPlaylistBean> moods_playlist;

    public List<MoodsPlaylistBean> getMoods_playlist() {
        return moods_playlist;
    }

    public static class MoodsPlaylistBean implements Serializable {
        private String id;
        private String name;
        private String cover;
        private String tag;
        private String tag_id;
        /**
         * Kept as text, so a count like "1200" needs parsing before arithmetic or numeric sorting.
         */
        private String play_cnts;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getTag() {
            return tag;
        }

        public String getTag_id() {
            return tag_id;
        }

        public String getPlay_cnts() {
            return play_cnts;
        }
    }
}
