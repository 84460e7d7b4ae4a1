/*
 * Groups the combined search results under data into four lists: items, songs as MusicItem,
 * playLists, and relatedWords as plain strings.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The combined search page: movies and TV, songs, play lists.
 */
public class wwbtech_SearchAllDetailBean implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<SearchAllItem> items;
        public List<MusicItem> songs;
        public List<SearceAllPlayListBean> playLists;
        public List<String> relatedWords;
    }

    /**
     * Mixes public display fields with private download fields; the download fields have getters
     * but no setters here and start at 0.
     */
    public static class MusicItem implements Serializable {
        public String title;
        public String subtitle;
        public String artist;
        public String imageUrl;
        public String youtubeId;
        /**
         * A long, so counts past the int range still fit.
         */
        public long count;
        private int downStatus;
        private int downType;
        private int progress;
        private long totalSize;

        public int getDownStatus() {
            return downStatus;
        }

        public int getDownType() {
            return downType;
        }

        public int getProgress() {
            return progress;
        }

        public long getTotalSize() {
            return totalSize;
        }
    }

    /**
     * Keeps the type name as spelled, SearceAllPlayListBean; its id and name are read-only
     * strings.
     */
    public static class SearceAllPlayListBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
