/*
 * Models the explore tab as one DataBean with five parts: two TsBean rows (ts_m, ts_t), two
 * GenresBean groups and a BighitsBean word list. TsBean and GenresBean2 both reuse the movie
 * feed's item type for their titles, so one item shape serves rows and genres alike. A GenresBean
 * is a named list of GenresBean2 genres. DataBean has getters alone, so its five parts cannot be
 * replaced through it.
 */
package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The explore tab: top movies and TV shows, movie and TV genres, and big hits words.
 */
public class ExploreResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private TsBean ts_m;
        private TsBean ts_t;
        private GenresBean m_genres;
        private GenresBean t_genres;
        private BighitsBean bighits;

        public TsBean getTs_m() {
            return ts_m;
        }

        public TsBean getTs_t() {
            return ts_t;
        }

        public GenresBean getM_genres() {
            return m_genres;
        }

        public GenresBean getT_genres() {
            return t_genres;
        }

        public BighitsBean getBighits() {
            return bighits;
        }
    }

    /**
     * A titled row of titles; opid opens its full list.
     */
    public static class TsBean implements Serializable {

        /**
         * name, opid and seeall are independent strings, and only name has a setter.
         */
        private String name;
        private String opid;
        /**
         * Has no setter and is read as given; nothing here ties its value to opid.
         */
        private String seeall;
        private List<MovieListBean.DataBeanX.DataBean.Movies20Bean> data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOpid() {
            return opid;
        }

        public String getSeeall() {
            return seeall;
        }

        public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> getData() {
            return data;
        }

        public void setData(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> data) {
            this.data = data;
        }
    }

    /**
     * Shared by m_genres and t_genres, so a change to this type alters both groups.
     */
    public static class GenresBean implements Serializable {

        /**
         * name titles the group, and data holds one GenresBean2 per genre in list order.
         */
        private String name;
        private List<GenresBean2> data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<GenresBean2> getData() {
            return data;
        }

        public void setData(List<GenresBean2> data) {
            this.data = data;
        }
    }

    /**
     * One genre and a few of its titles.
     */
    public static class GenresBean2 implements Serializable {

        private String id;
        private String title;
        /**
         * Getter only, unlike the other GenresBean2 fields.
         */
        private String bg_cover;
        /**
         * A list of its own; setData replaces it without copying.
         */
        private List<MovieListBean.DataBeanX.DataBean.Movies20Bean> data;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBg_cover() {
            return bg_cover;
        }

        public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> getData() {
            return data;
        }

        public void setData(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> data) {
            this.data = data;
        }
    }

    public static class BighitsBean implements Serializable {

        private String name;
        /**
         * Plain strings rather than beans; setData stores the given list without copying it.
         */
        private List<String> data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getData() {
            return data;
        }

        public void setData(List<String> data) {
            this.data = data;
        }
    }
}
