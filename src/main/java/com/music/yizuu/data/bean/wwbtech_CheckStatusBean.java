/*
 * Holds a list of page/status pairs, both strings. A caller finds a page by comparing text and
 * reads its status as text, not as a number or flag. data is null until filled.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Which pages the server has turned on or off.
 */
public class wwbtech_CheckStatusBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String page;
        private String status;

        public String getPage() {
            return page;
        }

        public String getStatus() {
            return status;
        }
    }
}
