package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of an artist's movies with the filter choices that apply to them
 * (show_actor_mtvinfo_filter).
 */
public class MovieListResponse implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies;
        private FilterGroup filter;

        public List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> getMovies() {
            return movies;
        }

        public FilterGroup getFilter() {
            return filter;
        }
    }
}
