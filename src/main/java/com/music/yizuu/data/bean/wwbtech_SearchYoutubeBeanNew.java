/*
 * Models a video search response: status, msg and a VideoResult holding the video list and a best
 * match of the type defined in wwbtech_SearchSongBestMatch.
 */
package com.music.yizuu.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class wwbtech_SearchYoutubeBeanNew implements Serializable {

    public String msg;
    public int status;
    public VideoResult data;

    /**
     * This is a non-static inner class, so creating one with new needs an enclosing
     * wwbtech_SearchYoutubeBeanNew instance.
     */
    public class VideoResult implements Serializable {
        public List<VideoItem> videos;
        public wwbtech_SearchSongBestMatch.DataBean.BestMatchBean bestMatch;
    }

    public static class VideoItem implements MultiItemEntity, Serializable {

        private int viewType = 0;
        public long id;
        public int playCount;
        public String cover;
        public String url;
        public String title;
        public String subtitle;
        public String description;
        /**
         * getWidth, getHeight, setWidth and setHeight use width2 and height2, not these public
         * fields. For example, if width holds 640, getWidth() still returns 0 until setWidth is
         * called.
         */
        public int width;
        public int height;
        private int width2;
        private int height2;
        public String artist;
        private long timestamp;
        public boolean favorite;

        public int getWidth() {
            return width2;
        }

        public int getHeight() {
            return height2;
        }

        /**
         * Returns 0 whatever viewType holds; viewType is reached only through getViewType and
         * setViewType.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        public int getViewType() {
            return viewType;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setWidth(int width2) {
            this.width2 = width2;
        }

        public void setHeight(int height2) {
            this.height2 = height2;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }

}
