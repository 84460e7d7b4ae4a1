/*
 * Holds a status int and a list of favourite entries, each with id, name, cover, youtube_id and
 * cnt, all read through getters with no setters.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's favourite videos kept on the server.
 */
public class wwbtech_VideoFavListBean implements Serializable {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private String cover;
        private String youtube_id;
        /**
         * An int that reads 0 when no value was filled in.
         */
        private int cnt;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getYoutube_id() {
            return youtube_id;
        }

        public int getCnt() {
            return cnt;
        }
    }
}
