package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * One choice of a filter; isselect marks the chosen one.
 */
public class FilterOption implements Serializable {

    public String id;
    public String title;
    public boolean isselect;
}
