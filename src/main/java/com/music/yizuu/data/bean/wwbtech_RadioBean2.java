/*
 * Flat radio item whose fields, rank included, are all strings, so numeric values arrive as text.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;

public class wwbtech_RadioBean2 implements Serializable {
    public String cover;
    public String country;
    public String desc;
    public String id;
    public String lang;
    public String rank;
    public String genres_type;
    public String genres_name;

}
