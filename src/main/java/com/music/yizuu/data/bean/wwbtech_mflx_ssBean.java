package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * The watch page of a title.
 */
public class wwbtech_mflx_ssBean implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public String watch_link;
    }
}
