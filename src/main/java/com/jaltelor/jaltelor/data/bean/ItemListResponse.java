/*
 * Holds a list of ItemsBean, read and replaced through getItems and setItems. getItems hands back
 * the stored list itself, so edits the caller makes change this response.
 */
package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A list of YouTube items.
 */
public class ItemListResponse implements Serializable {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean implements Serializable {
    }
}
