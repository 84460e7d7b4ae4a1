/*
 * Holds one DataBean of seven strings: three mflx_ values, cflink, and three values named for the
 * resolutions 360p, 720p and 1080p.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * The share link data of a TV page.
 */
public class wwbtech_MovieTVSeriesMyflixerDetailShareBean implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public String mflx_url;
        public String mflx_vid;
        public String mflx_fast;
        public String cflink;
        public String v_720p;
        public String v_360p;
        public String v_1080p;
    }
}
