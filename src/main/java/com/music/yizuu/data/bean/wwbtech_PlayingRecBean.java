/*
 * Holds a private list of recommended songs, each with id, name and cover strings; every field is
 * read through a getter and none has a setter.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Songs recommended while one is playing.
 */
public class wwbtech_PlayingRecBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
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
}
