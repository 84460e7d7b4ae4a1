/*
 * Holds hot search words as a public list of DataBean, each carrying one word.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The hot search words.
 */
public class wwbtech_HotWordBean implements Serializable {
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String word;
    }
}
