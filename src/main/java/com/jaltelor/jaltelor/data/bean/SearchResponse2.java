package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of movie search results.
 */
public class SearchResponse2 implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public List<SearchMovieDetailBean2> mtt_list;
    }

    /**
     * One movie or series found; data_type 1 is a movie.
     */
    public static class SearchMovieDetailBean2 implements Serializable {

        public String id;
        public String title;
        public String cover;
        public String rate;
        public String pub_date;
        public String ss_eps;
        public String new_flag;
        public String board;
        public String m_type_2;
        public int best;
        public int data_type;
    }
}
