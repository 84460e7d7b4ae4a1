/*
 * Holds SeriesItem, one series' id, title, cover, info, label, highlight and type as public
 * Strings; the outer class has no fields.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * The TV home lists.
 */
public class wwbtech_MovieTVSeriesHomeBean implements Serializable {
    public static class SeriesItem implements Serializable {
        public String id;
        public String title;
        public String cover;
        public String info;
        public String label;
        public String highlight;
        public String mType;
    }
}
