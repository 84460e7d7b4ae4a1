/*
 * Response whose data wraps a radiolist of RadioTalkInfoBean items, the same type stored in the
 * radiofav table.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

public class wwbtech_RadioMoreBean implements Serializable {
    public int status;
    public String msg;
    public RadioMoreBean1 data;

    public class RadioMoreBean1 implements Serializable{
        public List<wwbtech_RadioTalkInfoBean> radiolist;
    }
}
