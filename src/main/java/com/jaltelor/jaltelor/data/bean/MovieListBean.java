/*
 * Defines only nested types and no fields of its own, so each subclass adds the top-level field
 * its response needs, as MovieListResponse does with one DataBean page. A section (DataBeanX)
 * carries its display settings and two kinds of content: pages of titles in data and chart
 * sections in data_charts. Titles from pages, from charts and from the play record share the one
 * Movies20Bean type, which HistoryItem extends. FeedItem keeps these types in its lists: DataBean
 * for banners, Movies20Bean for features and history, DataBeanT for charts, DataBeanS for tags and
 * DataBeanX for topics.
 */
package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The movie feed types: a feed section (DataBeanX) holds pages (DataBean) of movies, TV shows and
 * stars (Movies20Bean); DataBeanT is a chart section, DataBeanS a shortcut tag. The responses that
 * carry them extend this class, so every screen names the same types.
 */
public class MovieListBean implements Serializable {


    /**
     * One section of a feed, or one topic.
     */
    public static class DataBeanX implements Serializable {

        /**
         * name, cover and data have setters, while secname and the other section fields have
         * getters only, so after parsing those can be changed only from inside the class.
         */
        private String name;
        private String secname;
        private String info_type;
        /**
         * data_type, display_type, secname, open_mode, cover, moreflag and total share their names
         * with FeedItem fields, which hold how a row is drawn and the state of its "more"
         * requests.
         */
        private String data_type;
        private String display_type;
        private String playlist_key;
        private String open_mode;
        private String seeall;
        private String seeall_value;
        private String cover;
        private String moreflag;
        private String top_coll;
        /**
         * total is stored apart from data and is not computed from it, so it need not match
         * data.size(); it reads 0 when the input leaves it out.
         */
        private int total;
        private List<DataBean> data;
        private List<DataBeanT> data_charts;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSecname() {
            return secname;
        }

        public String getInfo_type() {
            return info_type;
        }

        public String getData_type() {
            return data_type;
        }

        public String getDisplay_type() {
            return display_type;
        }

        public String getPlaylist_key() {
            return playlist_key;
        }

        public String getOpen_mode() {
            return open_mode;
        }

        public String getSeeall() {
            return seeall;
        }

        public String getSeeall_value() {
            return seeall_value;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getMoreflag() {
            return moreflag;
        }

        public String getTop_coll() {
            return top_coll;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Returns the stored list itself, so a caller's add or remove changes this section; it
         * stays null unless the input or setData fills it.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Charts come in as DataBeanT, a type separate from DataBean, so one section can hold
         * pages and charts side by side.
         */
        public List<DataBeanT> getData_charts() {
            return data_charts;
        }

        /**
         * One block of a section: its lists of movies, TV shows and stars. In a star row it is one
         * star.
         */
        public static class DataBean implements Serializable {

            /**
             * In a star row this block is one star, so name, cover and star_name describe it; in
             * other rows the four lists hold the titles.
             */
            private String id;
            private String name;
            private String desc;
            private String cover;
            private String star_name;
            /**
             * total is a plain int with a getter only and is not computed from the four lists, so
             * it need not equal their sizes.
             */
            private int total;
            private List<Movies20Bean> movies_20;
            private List<Movies20Bean> movies_info;
            private List<Movies20Bean> tvshow_info;
            private List<Movies20Bean> stars_info;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDesc() {
                return desc;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getStar_name() {
                return star_name;
            }

            public void setStar_name(String star_name) {
                this.star_name = star_name;
            }

            public int getTotal() {
                return total;
            }

            public List<Movies20Bean> getMovies_20() {
                return movies_20;
            }

            public List<Movies20Bean> getMovies_info() {
                return movies_info;
            }

            public List<Movies20Bean> getTvshow_info() {
                return tvshow_info;
            }

            public List<Movies20Bean> getStars_info() {
                return stars_info;
            }

            /**
             * One movie, TV show or star of a list. m_type and m_type_2 name the source the title
             * plays from; order is its place in a chart.
             */
            public static class Movies20Bean implements Serializable {

                /**
                 * id, title and cover have setters, so code can fill a title directly, including
                 * through a HistoryItem, which inherits them.
                 */
                private String id;
                private String title;
                private String cover;
                private String star_name;
                /**
                 * rate, pub_date and cnts are kept as the strings the server sent; parse them
                 * before comparing as numbers, since as text "9.1" is greater than "10.0".
                 */
                private String rate;
                private String pub_date;
                private String ss_eps;
                private String new_flag;
                private String cnts;
                private String open_type;
                /**
                 * m_type and m_type_2 have getters only, so the source a title plays from is fixed
                 * once the object is built.
                 */
                private String m_type;
                private String m_type_2;
                private String stars;
                /**
                 * order is an int here, unlike the String order of DataBeanS, and it reads 0 when
                 * absent; setOrder lets code number the titles of a chart.
                 */
                private int order;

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

                public String getCover() {
                    return cover;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public String getStar_name() {
                    return star_name;
                }

                public void setStar_name(String star_name) {
                    this.star_name = star_name;
                }

                public String getRate() {
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                public String getPub_date() {
                    return pub_date;
                }

                public String getSs_eps() {
                    return ss_eps;
                }

                public void setSs_eps(String ss_eps) {
                    this.ss_eps = ss_eps;
                }

                public String getNew_flag() {
                    return new_flag;
                }

                public void setNew_flag(String new_flag) {
                    this.new_flag = new_flag;
                }

                public String getCnts() {
                    return cnts;
                }

                public String getOpen_type() {
                    return open_type;
                }

                public String getM_type() {
                    return m_type;
                }

                public String getM_type_2() {
                    return m_type_2;
                }

                public String getStars() {
                    return stars;
                }

                public int getOrder() {
                    return order;
                }

                public void setOrder(int order) {
                    this.order = order;
                }
            }
        }
    }

    /**
     * One chart section: its movies, and the groups (g1, g2) that open its full list.
     */
    public static class DataBeanT implements Serializable {

        private String name;
        private String cover;
        /**
         * g1 and g2 have no setters, so the groups that open the full list are fixed once the
         * chart is built; either stays null if the input leaves it out.
         */
        private String g1;
        private String g2;
        private String info_type_2;
        /**
         * The chart's movies use the same Movies20Bean type as feed pages, so a chart title can go
         * through the same drawing code as any feed title.
         */
        private List<DataBeanX.DataBean.Movies20Bean> data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getG1() {
            return g1;
        }

        public String getG2() {
            return g2;
        }

        public String getInfo_type_2() {
            return info_type_2;
        }

        public void setInfo_type_2(String info_type_2) {
            this.info_type_2 = info_type_2;
        }

        public List<DataBeanX.DataBean.Movies20Bean> getData() {
            return data;
        }

        public void setData(List<DataBeanX.DataBean.Movies20Bean> data) {
            this.data = data;
        }
    }

    /**
     * One shortcut tag: type says what val opens ("mid" a movie, "mlist" a list, "tid" a series).
     */
    public static class DataBeanS implements Serializable {

        private String name;
        private String type;
        private String val;
        /**
         * order is a String here, so as text "10" sorts before "9"; parse it to an int before
         * ordering tags by number.
         */
        private String order;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * val has a getter only, so a tag's target can't be changed after parsing, while its type
         * can be changed through setType.
         */
        public String getVal() {
            return val;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }
    }
}
