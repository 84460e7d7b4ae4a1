/*
 * Wraps the episode list one level deeper than the older episode bean: data, then eps_list, a list
 * of Episode.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The episodes of a season.
 */
public class wwbtech_MovieTVSeriesMyflixerDetailEPSBeanNew implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<Episode> eps_list;
    }
}
