/*
 * Holds one parsed page of an actor's titles. cast_info reuses the movie feed's item type and
 * filter reuses the filter screen's type, so a change to MovieListBean or FilterScreenResponse
 * changes this shape too.
 */
package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of an actor's titles, with the filters that can narrow it.
 */
public class ArtistCastResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<MovieListBean.DataBeanX.DataBean.Movies20Bean> cast_info;
        private FilterScreenResponse.MovieOrTVScreenBean2 filter;

        /**
         * There is no setter, so the list is null unless it is filled from outside the setters.
         */
        public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> getCast_info() {
            return cast_info;
        }

        public FilterScreenResponse.MovieOrTVScreenBean2 getFilter() {
            return filter;
        }
    }
}
