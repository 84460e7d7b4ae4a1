/*
 * Holds a series' descriptive fields and its episode list serie_info. Each episode carries its own
 * request fields and a tt_123_params map for fetching its stream. All values are public Strings
 * except the map and isPlaying.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A TV series' detail with its episodes.
 */
public class wwbtech_MovieTVSeriesDetailBean implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public String title;
        public String cover;
        public String rate;
        public String description;
        public String director;
        public String writer;
        public String stars;
        public String country;
        public String tags;
        public String pub_date;
        public String eps_cnts;
        public List<MovieTVSeriesDetailBean2> serie_info;
    }

    /**
     * One episode and how to fetch its stream.
     */
    public static class MovieTVSeriesDetailBean2 implements Serializable {
        public String id;
        public String title;
        /**
         * Text, so "10" sorts before "2" unless it is parsed first.
         */
        public String order;
        public String api_url;
        public String rq;
        public HashMap<String,String> tt_123_params;
        /**
         * Defaults to false after parsing; as a public field it can be set to mark an episode.
         */
        public boolean isPlaying;
    }
}
