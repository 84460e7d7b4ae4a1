/*
 * Models the charts page: getData gives one DataBean whose type tags the row kind and whose two
 * lists hold hot song groups and global charts. Each HotSongsBean is a chart card with an id, a
 * cover, an update label and its SongsBean entries. GlobalChartsBean declares no fields, so a
 * global chart entry carries no data through this type.
 */
package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The charts page: the hot songs list and the global charts.
 */
public class ChartDataResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * type 1 is a row of global charts, type 2 the row between them; hot_songs and global_charts
     * come from the server.
     */
    public static class DataBean implements Serializable {

        /**
         * Defaults to 0 when never set, which matches neither row kind named above; setType can
         * overwrite it, so one DataBean can be retagged.
         */
        private int type;
        private List<HotSongsBean> hot_songs;
        private List<GlobalChartsBean> global_charts;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Unlike global_charts this list has no setter, so code holding a DataBean can read it but
         * cannot swap it.
         */
        public List<HotSongsBean> getHot_songs() {
            return hot_songs;
        }

        public List<GlobalChartsBean> getGlobal_charts() {
            return global_charts;
        }

        public void setGlobal_charts(List<GlobalChartsBean> global_charts) {
            this.global_charts = global_charts;
        }

        public static class HotSongsBean implements Serializable {

            private String id;
            private String cover;
            /**
             * Has only a getter; the label is kept as a plain string and is never parsed here.
             */
            private String update_str;
            private List<SongsBean> songs;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getUpdate_str() {
                return update_str;
            }

            public List<SongsBean> getSongs() {
                return songs;
            }

            public void setSongs(List<SongsBean> songs) {
                this.songs = songs;
            }

            /**
             * One song in a hot list, identified by id and shown by name.
             */
            public static class SongsBean implements Serializable {

                private String id;
                private String name;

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
            }
        }

        public static class GlobalChartsBean implements Serializable {
        }
    }
}
