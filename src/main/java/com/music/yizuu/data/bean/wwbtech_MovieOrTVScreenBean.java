package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A filtered movie or TV list with its filter options.
 */
public class wwbtech_MovieOrTVScreenBean implements Serializable {
    public MovieOrTVScreenBean1 data;

    public static class MovieOrTVScreenBean1 implements Serializable {
        public String data_type;
        public List<MovieDetailItem> minfo;
        public FilterGroup filter;
        public FilterGroup filter_tt;
    }
}
