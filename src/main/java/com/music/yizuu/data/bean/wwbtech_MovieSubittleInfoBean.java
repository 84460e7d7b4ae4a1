/*
 * Wraps the reply's data, whose single list a holds the title's SubtitleItem entries.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The subtitle languages of a title.
 */
public class wwbtech_MovieSubittleInfoBean implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<SubtitleItem> a;
    }
}
