/*
 * Wraps one SharedLinkData record of six public strings: a, b, c, and three fields named for the
 * resolutions 360, 720 and 1080.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * The shared stream links of a TV episode.
 */
public class wwbtech_MovieTVSeriesSharedLinkBean implements Serializable {
    public SharedLinkData data;

    public static class SharedLinkData implements Serializable {
        public String a;
        public String b;
        public String c;
        public String url720;
        public String url360;
        public String url1080;
    }
}
