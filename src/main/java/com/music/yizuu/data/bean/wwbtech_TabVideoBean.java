/*
 * Holds a private list of video entries; each entry keeps two ids, name, cover, category and
 * browser_count, with a getter and a setter for every field.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the home tab's videos.
 */
public class wwbtech_TabVideoBean implements Serializable {
    /**
     * Null until set; getData returns this list itself, not a copy, so changes made through it
     * show in the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int video_id;
        private String youtube_id;
        private String name;
        private String cover;
        private int category;
        /**
         * The int fields start at 0, so an entry filled with nothing reads as video_id 0, category
         * 0 and browser_count 0.
         */
        private int browser_count;

        public int getVideo_id() {
            return video_id;
        }

        public void setVideo_id(int video_id) {
            this.video_id = video_id;
        }

        public String getYoutube_id() {
            return youtube_id;
        }

        public void setYoutube_id(String youtube_id) {
            this.youtube_id = youtube_id;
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

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public int getBrowser_count() {
            return browser_count;
        }

        public void setBrowser_count(int browser_count) {
            this.browser_count = browser_count;
        }
    }
}
