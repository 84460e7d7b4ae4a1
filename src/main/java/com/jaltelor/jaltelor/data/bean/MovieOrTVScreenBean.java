package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The filter screen of a movie or TV grid: the choices for movies (filter) and TV shows
 * (filter_tt).
 */
public class MovieOrTVScreenBean implements Serializable {

    public MovieOrTVScreenBean1 data;

    public static class MovieOrTVScreenBean1 implements Serializable {

        public String data_type;
        public MovieOrTVScreenBean2 filter;
        public MovieOrTVScreenBean2 filter_tt;
        public List<SearchResponse2.SearchMovieDetailBean2> minfo;
    }

    /**
     * The choices of each filter.
     */
    public static class MovieOrTVScreenBean2 implements Serializable {

        public List<FilterOption> country;
        public List<FilterOption> genre;
        public List<FilterOption> orderby;
        public List<FilterOption> pub;
        public List<FilterOption> type;
    }
}
