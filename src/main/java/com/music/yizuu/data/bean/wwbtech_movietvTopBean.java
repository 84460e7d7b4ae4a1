/*
 * Holds one movie or TV top list: a background cover, the tab configuration and the entries. All
 * three are serializable beans with getters only, so a list the data lacked comes back null.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A movie or TV top list with its tabs.
 */
public class wwbtech_movietvTopBean implements Serializable {
    private String bgcover;
    private List<ConfBean> conf;
    /**
     * Entries reuse the Movies20Bean type of wwbtech_FeatureMovieBean, so top-list items share
     * that bean's fields.
     */
    private ArrayList<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> data;

    public String getBgcover() {
        return bgcover;
    }

    public List<ConfBean> getConf() {
        return conf;
    }

    public ArrayList<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> getData() {
        return data;
    }

    /**
     * One tab, with an id and a title; sub lists its sub-tabs, and each of those is named by sid.
     */
    public static class ConfBean implements Serializable {
        private String id;
        private String title;
        private ArrayList<SubBean> sub;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public ArrayList<SubBean> getSub() {
            return sub;
        }

        public static class SubBean implements Serializable {
            private String sid;
            private String title;

            public String getSid() {
                return sid;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
