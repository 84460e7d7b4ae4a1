/*
 * Holds a movie's title, its cover and where its streams come from. That covers direct links for
 * 360p, 720p and 1080p, request and URL fields, and m123_params, a key-value map of extra
 * parameters. All fields are public and nullable.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A movie's detail: where its streams come from.
 */
public class wwbtech_MovieDetailBean implements Serializable {
    public MovieDetailBean1 data;

    public static class MovieDetailBean1 implements Serializable {
        public String title;
        public String cover;
        public String source;
        public String rq;
        public String api_url;
        public HashMap<String,String> m123_params;
        public String mflx_rq;
        public String mflx_url;
        public String cflink;
        public String mflx_vid;
        public String mflx_fast;
        public String v_720p;
        public String v_360p;
        public String v_1080p;
    }
}
