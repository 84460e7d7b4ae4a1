package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of a series: its facts, its page on the source site and its seasons.
 */
public class MovieDetailBean implements Serializable {

    public MovieTVSeriesMyflixerDetailBean3 data;

    public static class MovieTVSeriesMyflixerDetailBean3 implements Serializable {

        public String title;
        public String cover;
        public String rate;
        public String tags;
        public String stars;
        public String country;
        public String description;
        public String source;
        public String source_link;
        public List<MovieTVSeriesMyflixerDetailBean4> ssn_list;
    }

    /**
     * One season.
     */
    public static class MovieTVSeriesMyflixerDetailBean4 implements Serializable {

        public String id;
        public String title;
    }
}
