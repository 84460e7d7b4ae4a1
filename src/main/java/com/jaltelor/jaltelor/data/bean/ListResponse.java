package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The movies of one search category.
 */
public class ListResponse implements Serializable {

    public List<SearchResponse2.SearchMovieDetailBean2> data;
}
