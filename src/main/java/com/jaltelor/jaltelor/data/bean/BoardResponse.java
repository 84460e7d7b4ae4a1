/*
 * Carries one page of a chart as a list of movie feed items. ConfBean declares no fields and only
 * nests SubBean, and no field of BoardResponse refers to either, so the sub boards are built and
 * read apart from the page list.
 */
package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a chart's movies.
 */
public class BoardResponse implements Serializable {

    /**
     * Null until it is set; setData stores the given list itself, without copying it.
     */
    private List<MovieListBean.DataBeanX.DataBean.Movies20Bean> data;

    public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> getData() {
        return data;
    }

    public void setData(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> data) {
        this.data = data;
    }

    /**
     * The board's configuration.
     */
    public static class ConfBean implements Serializable {


        /**
         * One sub board: sid picks it, title names its tab.
         */
        public static class SubBean implements Serializable {

            private String sid;
            private String title;

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
