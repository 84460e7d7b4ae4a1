package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * The stream source of a title.
 */
public class wwbtech_MovieLinkTBBean implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public String manifest;
    }
}
