package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Recommended titles for the player.
 */
public class wwbtech_MovieRecommendBean implements Serializable {
    public List<wwbtech_MovieRecommendBean2> data;

    /**
     * A collection and the titles of it shown in the pop-up.
     */
    public static class wwbtech_MovieRecommendBean2 implements Serializable {
        public String cid;
        public String cname;
        public String ccover;
        public List<RecommendItem> cmlist;
    }
}
