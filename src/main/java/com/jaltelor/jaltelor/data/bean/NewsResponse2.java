package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The trailer list of the examine screens.
 */
public class NewsResponse2 implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public List<NewsItem> infolist;
        public List<NewsItem> infolist_t;
        public String vreg;
    }

    /**
     * One trailer; htmlurl is its page.
     */
    public static class NewsItem implements Serializable {

        public String title;
        public String cover;
        public String description;
        public String genres;
        public String release;
        public String htmlurl;
    }
}
