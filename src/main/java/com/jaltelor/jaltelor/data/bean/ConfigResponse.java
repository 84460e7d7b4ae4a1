/*
 * Holds the remote configuration: a status code and a DataBean with a float prize_video_time, a
 * tab1 list of ResolutionBean entries and three tabs (tab5, tab7, tab9) that share the Tab9Bean
 * shape. Each Tab9Bean pairs the resolution switch and a resolution_tmp value with six public
 * pattern fields, three for each link set.
 */
package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The remote switches. A tab is on when its resolution reads "15712*174"; tab9 also carries the
 * patterns that pick a movie page's stream links.
 */
public class ConfigResponse implements Serializable {

    /**
     * Defaults to 0 until it is set, and this class does not interpret it.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Public with no accessors, so it is read and written directly; as a float it keeps
         * fractional values.
         */
        public float prize_video_time;
        private Tab1Bean tab1;
        private Tab9Bean tab5;
        private Tab9Bean tab7;
        private Tab9Bean tab9;

        public Tab1Bean getTab1() {
            return tab1;
        }

        public Tab9Bean getTab5() {
            return tab5;
        }

        public Tab9Bean getTab7() {
            return tab7;
        }

        public Tab9Bean getTab9() {
            return tab9;
        }

        /**
         * Only tab9 can be replaced, because tab5 and tab7 have getters alone.
         */
        public void setTab9(Tab9Bean tab9) {
            this.tab9 = tab9;
        }

        public static class Tab1Bean implements Serializable {

            private List<ResolutionBean> data;

            public List<ResolutionBean> getData() {
                return data;
            }

            public void setData(List<ResolutionBean> data) {
                this.data = data;
            }
        }

        public static class Tab9Bean implements Serializable {

            public String resolution;
            public String resolution_tmp;
            public String m360p;
            public String m720p;
            public String m1080p;
            public String movie_360p_2;
            public String movie_720p_2;
            public String movie_1080p_2;
        }
    }
}
