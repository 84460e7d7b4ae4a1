package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * A page source the server resolved.
 */
public class wwbtech_StringBean implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public String source;
    }
}
