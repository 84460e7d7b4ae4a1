package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The ad and scraping settings the server sends at start.
 */
public class wwbtech_AdTimeDateBean implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public String initjs;
        public int brand_ad;
        public int xcd_availble;
        public String playlist_reg;
        public int banner_ad_secs;
        public int mreward;
        public int mbanner_secs;
        public String myd;
        public List<List<String>> whale_regular;
        public int hje_ad;
        public int inter_screen_ad_secs;
        public HeadLink head_link;
        public String[] android_reg;
    }

    /**
     * The link shown at the top of the main screen.
     */
    public static class HeadLink implements Serializable {
        public String link;
    }
}
