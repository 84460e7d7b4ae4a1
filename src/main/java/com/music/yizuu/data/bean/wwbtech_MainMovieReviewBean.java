package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The film reviews shown in review mode, paged by cursor.
 */
public class wwbtech_MainMovieReviewBean implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<ReviewItem> items;
        public String cursor;
    }

    public static class ReviewItem implements Serializable {
        public String title;
        public String cover;
        public String htmlurl;
        public String genres;
        public String release;
        public String description;
    }
}
