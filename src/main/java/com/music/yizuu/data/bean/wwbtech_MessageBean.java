/*
 * Carries the notice list from the back end and also serves as the local store. DataBean is a
 * LiteOrm entity in table "notice", keyed by jobid. The code assigns that key itself (BY_MYSELF)
 * rather than the database, so two notices with the same jobid share one primary key. Most fields
 * are read only. Only flag, text, url and unread have setters, so read state is changed through
 * setUnread.
 */
package com.music.yizuu.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.List;

/**
 * The notices list the back end sends; each notice is stored locally with its unread flag.
 */
public class wwbtech_MessageBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One class serves both parsing and the local table; jobid has no setter, so the key comes
     * only from the reply.
     */
    @Table("notice")
    public static class DataBean implements Serializable {
        /**
         * The push job id names the notice.
         */
        @PrimaryKey(AssignType.BY_MYSELF)
        private String jobid;
        private String flag;
        private String text;
        private String url;
        private String image_url;
        private String pid;
        private String sid;
        private String songname;
        private String mid;
        private String mname;
        private String mname2;
        /**
         * TTid and TTname are a separate id and name pair beside mid and mname; all are read only.
         */
        private String TTid;
        private String TTname;
        private String rate;
        private int type;
        private long push_time;
        /**
         * An int, not a boolean; it reads 0 when the reply omits it, because Java zero-fills int
         * fields.
         */
        private int unread;

        public String getJobid() {
            return jobid;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getPid() {
            return pid;
        }

        public String getSid() {
            return sid;
        }

        public String getSongname() {
            return songname;
        }

        public String getMid() {
            return mid;
        }

        public String getMname() {
            return mname;
        }

        public String getMname2() {
            return mname2;
        }

        public String getTTid() {
            return TTid;
        }

        public String getTTname() {
            return TTname;
        }

        public String getRate() {
            return rate;
        }

        public int getType() {
            return type;
        }

        public long getPush_time() {
            return push_time;
        }

        public int getUnread() {
            return unread;
        }

        public void setUnread(int unread) {
            this.unread = unread;
        }
    }
}
