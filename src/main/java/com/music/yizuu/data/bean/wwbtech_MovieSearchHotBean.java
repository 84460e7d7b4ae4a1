/*
 * Holds hot movie search keywords: data wraps a list of HotWord, each with one keyword, and either
 * level may be null.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The hot movie search words.
 */
public class wwbtech_MovieSearchHotBean implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<HotWord> hotWords;
    }

    public static class HotWord implements Serializable {
        public String keyword;
    }
}
