package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * The detail of a movie or series: its facts, the page its stream is read from, and the episodes of
 * a series.
 */
public class MovieDetailResponse implements Serializable {

    public MovieDetailBean1 data;

    public static class MovieDetailBean1 implements Serializable {

        public String title;
        public String cover;
        public String rate;
        public String pub_date;
        public String country;
        public String tags;
        public String director;
        public String writer;
        public String stars;
        public String description;
        public String eps_cnts;
        /**
         * "POST" or "GET": how api_url is fetched.
         */
        public String rq;
        public String api_url;
        public HashMap<String, String> m123_params;
        public String mflx_rq;
        public String mflx_url;
        public List<MovieTVSeriesDetailBean2> serie_info;
    }

    /**
     * One episode; rq, api_url and tt_123_params fetch its source page.
     */
    public static class MovieTVSeriesDetailBean2 implements Serializable {

        public String id;
        public String title;
        public String rq;
        public String api_url;
        public HashMap<String, String> tt_123_params;
        public boolean isPlaying;
    }
}
