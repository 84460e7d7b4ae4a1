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

    public static class DataBean implements Serializable {
    }
}
