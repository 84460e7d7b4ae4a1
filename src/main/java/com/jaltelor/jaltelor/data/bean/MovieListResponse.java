package com.jaltelor.jaltelor.data.bean;

/**
 * One page of a movie list ("more", "see all", filters, charts).
 */
public class MovieListResponse extends MovieListBean {

    private DataBeanX.DataBean data;

    public DataBeanX.DataBean getData() {
        return data;
    }

    public void setData(DataBeanX.DataBean data) {
        this.data = data;
    }
}
