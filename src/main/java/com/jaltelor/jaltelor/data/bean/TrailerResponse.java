/*
 * One page of trailers, read through getData().getTrailer(). DataBean has no setter, so its
 * private list is only ever set by whatever deserializes the answer.
 */
package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of trailers; the TrailerBean type stands in TrailerListBean.
 */
public class TrailerResponse extends TrailerListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<TrailerBean> trailer;

        public List<TrailerBean> getTrailer() {
            return trailer;
        }
    }
}
