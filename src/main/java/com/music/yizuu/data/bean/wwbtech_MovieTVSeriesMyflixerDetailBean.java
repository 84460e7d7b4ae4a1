/*
 * Holds one series detail as public strings plus two lists of nested records, casts and ssn_list,
 * all under the single data field.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A TV series' detail page.
 */
public class wwbtech_MovieTVSeriesMyflixerDetailBean implements Serializable {
    /**
     * Null until set, and every field of DataBean, the lists included, also starts null, so
     * readers check each level before use.
     */
    public DataBean data;

    public static class DataBean implements Serializable {
        public String title;
        public String cover;
        public String rate;
        public String description;
        public String stars;
        public String country;
        public String tags;
        public String pub_date;
        public String source;
        public String source_link;
        /**
         * Each cast entry carries an id, a name and a cover string.
         */
        public List<MovieTVSeriesMyflixerDetailBean3> casts;
        public List<MovieTVSeriesMyflixerDetailBean4> ssn_list;
    }

    /**
     * A cast member.
     */
    public static class MovieTVSeriesMyflixerDetailBean3 implements Serializable {
        public String id;
        public String name;
        public String cover;
    }

    /**
     * A season.
     */
    public static class MovieTVSeriesMyflixerDetailBean4 implements Serializable {
        public String id;
        public String title;
    }
}
