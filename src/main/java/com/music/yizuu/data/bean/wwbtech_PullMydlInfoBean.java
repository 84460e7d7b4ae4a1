/*
 * Response whose data holds dl_list; each entry records yid, title, artist, size, video_type,
 * definition, dl_date and path as strings, plus a long id and two boolean flags.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

public class wwbtech_PullMydlInfoBean implements Serializable {
    public DataBean data;
    public String msg;
    public int status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public class DataBean implements Serializable{
        public List<PullMydlInfoBean2> dl_list;
    }

    public class PullMydlInfoBean2 implements Serializable{

        public String yid;
        public String title;
        public String artist;
        public String size;
        public String video_type;
        public String definition;
        public String dl_date;
        public String path;
        /**
         * The booleans read false and id reads 0 when the source leaves them out.
         */
        public boolean isFavoutite;
        public long id;
        public boolean isSelect;

    }
}
