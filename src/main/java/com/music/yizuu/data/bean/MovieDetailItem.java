package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * A movie or TV title in a list, search result or filter grid.
 */
public class MovieDetailItem implements Serializable {
    public String id;
    public String title;
    public String name;
    public String cover;
    public String rate;
    public String info;
    public String label;
    public String tag;
    public String highlight;
    public String playInfo;
    public String newFlag;
    public String ssEps;
    public String category;
    public String source;
    public String mType;
    public int type;
    public int hotFlag;
    public int matchFlag;
}
