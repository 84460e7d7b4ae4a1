package com.jaltelor.jaltelor.data.bean;

import com.jaltelor.jaltelor.mvc.model.VideoItemBean;

import java.io.Serializable;
import java.util.List;

/**
 * The episodes of one season, for the season download page.
 */
public class EpisodeListBean implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public List<MovieTVSeriesMyflixerDetailEPSBeanNew3> eps_list;
    }

    /**
     * One episode; itemBean carries its download state on this page.
     */
    public static class MovieTVSeriesMyflixerDetailEPSBeanNew3 implements Serializable {

        public String id;
        public String title;
        public String eps_num;
        public boolean isPlaying;
        public VideoItemBean itemBean;
    }
}
