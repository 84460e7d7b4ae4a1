/*
 * Wraps a single wwbtech_RecommendData one level down under a field named data; the constructor
 * and setter both just store the reference.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;

public class wwbtech_RecommendListData implements Serializable {

    private wwbtech_RecommendData data;

    public wwbtech_RecommendData getData() {
        return data;
    }

    public void setData(wwbtech_RecommendData data) {
        this.data = data;
    }

    public wwbtech_RecommendListData(wwbtech_RecommendData data){
            this.data = data;
    }


}
