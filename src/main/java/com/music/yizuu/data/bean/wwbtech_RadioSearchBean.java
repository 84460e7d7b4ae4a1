/*
 * Response whose data wraps a radiolist of RadioTalkInfoBean results.
 */
package com.music.yizuu.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class wwbtech_RadioSearchBean implements Serializable {
    public int status;
    public String msg;
    public RadioSearchBean1 data;

    public class RadioSearchBean1 implements Serializable,MultiItemEntity{
        public List<wwbtech_RadioTalkInfoBean> radiolist;

        @Override
        public int getItemType() {
            // The wrapper itself reports view type 0, so a multi-type adapter treats it as one
            // item kind.
            return 0;
        }
    }
}
