/*
 * Nests the result list one level down: data holds a DataBean whose list carries MovieDetailItem
 * entries.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Movie search results.
 */
public class wwbtech_SearchMovieDetailBean implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<MovieDetailItem> list;
    }
}
