/*
 * Carries one DataBean per favorite series. Its new_flag and ss_eps have the same names and String
 * type as FavoriteItem's fields, so values can be copied across field by field.
 */
package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Which favorite series have new episodes.
 */
public class FavoriteUpdateResponse implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Getter only, so the flag and episode string can be rewritten but the id cannot.
         */
        private String ttid;
        private String new_flag;
        private String ss_eps;

        public String getTtid() {
            return ttid;
        }

        public String getNew_flag() {
            return new_flag;
        }

        public void setNew_flag(String new_flag) {
            this.new_flag = new_flag;
        }

        public String getSs_eps() {
            return ss_eps;
        }

        public void setSs_eps(String ss_eps) {
            this.ss_eps = ss_eps;
        }
    }
}
