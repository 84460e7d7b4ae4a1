package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of movie search results of one kind.
 */
public class PagedSearchResponse implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public List<SearchResponse.SearceAllSearchMovieDetail> mtt_list;
    }
}
