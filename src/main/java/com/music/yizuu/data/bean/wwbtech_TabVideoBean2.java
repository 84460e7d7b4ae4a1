/*
 * Holds a read-only list of video entries; unlike the home tab's video bean, entries also carry
 * length, rate, video_link and type, and no field has a setter.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the passion video list.
 */
public class wwbtech_TabVideoBean2 implements Serializable {
    /**
     * Null until set; getData returns the stored list itself, not a copy.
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
         * length and rate are kept as strings, not numbers.
         */
        private String length;
        private String rate;
        private String video_link;
        /**
         * 1 is a YouTube video, 2 a video with its own link.
         */
        private int type;
        private int browser_count;

        public int getVideo_id() {
            return video_id;
        }

        public String getYoutube_id() {
            return youtube_id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public int getCategory() {
            return category;
        }

        public String getLength() {
            return length;
        }

        public String getRate() {
            return rate;
        }

        public String getVideo_link() {
            return video_link;
        }

        public int getType() {
            return type;
        }

        public int getBrowser_count() {
            return browser_count;
        }
    }
}
