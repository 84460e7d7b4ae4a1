/*
 * Models the chart response: data wraps a DataBean that holds a type and two lists. One list is
 * hot songs, each entry with its own song list. The other is global charts, each with id, name,
 * cover and an update text. Most values are read-only through getters. Only DataBean's type and
 * global_charts can be changed after parsing.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The charts tab: hot songs and the global charts.
 */
public class wwbtech_ChartBeans implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A DataBean carries both list fields whatever its type. A reader uses type to decide which
     * list to show; the list not in use may be null.
     */
    public static class DataBean implements Serializable {
        /**
         * 1 is a block of global charts, 2 the hot songs row.
         */
        private int type;
        private List<HotSongsBean> hot_songs;
        private List<GlobalChartsBean> global_charts;

        public int getType() {
            return type;
        }

        /**
         * With setGlobal_charts, this lets a caller build or relabel a DataBean after parsing. A
         * type never set stays 0, which is neither 1 nor 2.
         */
        public void setType(int type) {
            this.type = type;
        }

        public List<HotSongsBean> getHot_songs() {
            return hot_songs;
        }

        public List<GlobalChartsBean> getGlobal_charts() {
            return global_charts;
        }

        public void setGlobal_charts(List<GlobalChartsBean> global_charts) {
            this.global_charts = global_charts;
        }

        public static class GlobalChartsBean implements Serializable {
            private String id;
            private String name;
            private String cover;
            /**
             * update_str is kept as text, so it is shown as given and not parsed as a time.
             */
            private String update_str;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getUpdate_str() {
                return update_str;
            }
        }

        public static class HotSongsBean implements Serializable {
            private String id;
            private String cover;
            private String update_str;
            /**
             * songs is null when the JSON has no songs key for this entry, so loops over it need a
             * null check.
             */
            private List<SongsBean> songs;

            public String getId() {
                return id;
            }

            public String getCover() {
                return cover;
            }

            public String getUpdate_str() {
                return update_str;
            }

            public List<SongsBean> getSongs() {
                return songs;
            }

            public static class SongsBean implements Serializable {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
