package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * The base URL of the YouTube pages.
 */
public class wwbtech_YoutuebBaseUrlBean implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public String url;
    }
}
