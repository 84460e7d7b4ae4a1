package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Movie and TV results of the combined search.
 */
public class wwbtech_SearchMovieDetailBean2 implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<SearchAllItem> items;
    }
}
