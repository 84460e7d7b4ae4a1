package com.music.yizuu.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The film reviews shown in review mode. Their answer is not paged: cursor holds the stream
 * pattern, which the list hands to the player.
 */
public class wwbtech_MainMovieReviewBean implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        // The review trailers' answer holds the TV shows under infolist_t and the pattern that picks
        // a stream out of an item's page under vreg.
        @SerializedName("infolist_t")
        public List<ReviewItem> items;
        @SerializedName("vreg")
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
