/*
 * Holds a list of episode entries, each with sid, title and slink strings and an isPlaying flag.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The episodes of a season.
 */
public class wwbtech_MovieTVSeriesMyflixerDetailEPSBean implements Serializable {
    public List<MovieTVSeriesMyflixerDetailEPSBean2> data;

    public static class MovieTVSeriesMyflixerDetailEPSBean2 implements Serializable {
        public String sid;
        public String title;
        public String slink;
        /**
         * Defaults to false; nothing in this class ever sets it.
         */
        public boolean isPlaying;
    }
}
