/*
 * One radio section with an int type and id, a title, a list of RadioTalkInfoBean entries and a
 * list of RadioBean2 items.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

public class wwbtech_RadioTalkBean implements Serializable {

    public int type;
    public int id;
    public String title;
    public List<wwbtech_RadioTalkInfoBean> info;
    public List<wwbtech_RadioBean2> genres_data;
}
