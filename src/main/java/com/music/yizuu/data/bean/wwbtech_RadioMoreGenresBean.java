/*
 * Response with status, message and a flat list of RadioBean2 genre items.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

public class wwbtech_RadioMoreGenresBean implements Serializable {
    public int status;
    public String msg;
    public List<wwbtech_RadioBean2> data;
}
