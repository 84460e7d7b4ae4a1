/*
 * Holds stream links by quality: 360p, 720p and 1080p each have a second _2 field beside the
 * first, plus three named links. Any of them may be null.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * The stream links the server found for a movie page.
 */
public class wwbtech_MovieCloudParsingBean implements Serializable {
    public MovieCloudParsingBean1 data;

    public static class MovieCloudParsingBean1 implements Serializable {
        public String v_720p;
        public String v_720p_2;
        public String v_360p;
        public String v_360p_2;
        public String v_1080p;
        public String v_1080p_2;
        public String HLS;
        public String Hydrax;
        public String Uptobox;
    }
}
