/*
 * Holds the hot movie search words. Each word's text sits in key_word of a MovieSearchHotBean2,
 * reached through data and its trending list.
 */
package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The hot movie search words.
 */
public class MovieSearchHotResult implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public List<MovieSearchHotBean2> trending;
    }

    public static class MovieSearchHotBean2 implements Serializable {

        public String key_word;
    }
}
