package com.jaltelor.jaltelor.data.bean;

import java.util.List;

/**
 * A movie feature feed: its sections and the shortcut tags above them.
 */
public class ChoicesBean extends MovieListBean {

    private List<DataBeanX> data;
    private List<DataBeanS> shortcut;

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    public List<DataBeanS> getShortcut() {
        return shortcut;
    }
}
