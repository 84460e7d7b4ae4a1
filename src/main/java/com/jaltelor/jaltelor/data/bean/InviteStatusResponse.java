/*
 * Wraps a DataBean of two invite counts, cnts and cur_cnts, read through getters.
 */
package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * How many friends the user invited.
 */
public class InviteStatusResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Both counts are ints with getters only; a count the input leaves out reads as 0.
         */
        private int cnts;
        private int cur_cnts;

        public int getCnts() {
            return cnts;
        }

        public int getCur_cnts() {
            return cur_cnts;
        }
    }
}
