package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of movies read from a list address.
 */
public class MovieInfoResponse implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public List<SearchResponse2.SearchMovieDetailBean2> minfo;
    }
}
