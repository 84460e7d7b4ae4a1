package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The music categories a user can pick.
 */
public class CategoryResponse implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One category: the id the picker compares with the caller's selection, and its name.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
