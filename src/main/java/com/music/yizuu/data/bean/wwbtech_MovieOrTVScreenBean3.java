package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * One filter option (country, genre, year, sort or type).
 */
public class wwbtech_MovieOrTVScreenBean3 implements Serializable {
    public String id;
    public String title;
    public boolean isselect;
}
