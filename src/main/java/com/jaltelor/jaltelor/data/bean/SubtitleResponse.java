package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The subtitles of a title.
 */
public class SubtitleResponse implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public List<MovieSubittleInfoBean2> subtitle;
    }

    /**
     * One subtitle: sub is the zip to fetch, lang its language; forward and delay shift it.
     */
    public class MovieSubittleInfoBean2 implements Serializable {

        public String sub;
        public String lang;
        public long forward;
        public long delay;
    }
}
