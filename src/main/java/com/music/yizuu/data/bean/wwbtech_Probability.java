/*
 * Holds a list of entries that each carry one int, probability, read through getters with no
 * setters.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The chance of showing the lock-screen ad.
 */
public class wwbtech_Probability implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int probability;

        public int getProbability() {
            return probability;
        }
    }
}
