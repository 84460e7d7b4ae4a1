package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The episodes of one season of a series.
 */
public class EpisodeDetailBean implements Serializable {

    public List<MovieTVSeriesMyflixerDetailEPSBean2> data;

    /**
     * One episode; slink and sid lead to its sources, isPlaying marks the one on screen.
     */
    public static class MovieTVSeriesMyflixerDetailEPSBean2 implements Serializable {

        public String sid;
        public String slink;
        public String title;
        public boolean isPlaying;
    }
}
