/*
 * Models a response carrying a list of guide entries: status and msg at the top, then DataBean
 * items. Each item has a title, icon, banner and left and right buttons, most of them paired with
 * a URL field. The class only stores values and makes no choice among entries; that is left to the
 * code that reads it.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

public class wwbtech_SelfGuideBean implements Serializable{

    private int status;
    private String msg;
    /**
     * Null or empty when the response has no entries, so code reading it must handle both cases
     * before indexing.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        /**
         * g_os and status are ints, so an absent key reads as 0.
         */
        private int g_os;
        /**
         * The button, title, icon and banner text fields each have a matching _url field, for
         * example g_button_left with g_button_left_url. Keep such pairs in step when adding a new
         * element.
         */
        private String g_button_right;
        private String g_icon_url;
        private String g_title;
        /**
         * Separate from the outer status: this one belongs to a single entry, while the outer one
         * covers the whole response.
         */
        private int status;
        /**
         * A plain String; nothing here checks its form.
         */
        private String lang;
        /**
         * g_icon and g_icon_url are distinct fields, and the getters return each one as stored.
         */
        private String g_icon;
        private String g_button_left;
        private String g_button_left_url;
        private String g_title_url;
        private String g_button_right_url;
        private String g_banner;
        private String g_banner_url;

        public int getG_os() {
            return g_os;
        }

        public void setG_os(int g_os) {
            this.g_os = g_os;
        }

        public String getG_button_right() {
            return g_button_right;
        }

        public void setG_button_right(String g_button_right) {
            this.g_button_right = g_button_right;
        }

        public String getG_icon_url() {
            return g_icon_url;
        }

        public void setG_icon_url(String g_icon_url) {
            this.g_icon_url = g_icon_url;
        }

        public String getG_title() {
            return g_title;
        }

        public void setG_title(String g_title) {
            this.g_title = g_title;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getLang() {
            return lang;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public String getG_icon() {
            return g_icon;
        }

        public void setG_icon(String g_icon) {
            this.g_icon = g_icon;
        }

        public String getG_button_left() {
            return g_button_left;
        }

        public void setG_button_left(String g_button_left) {
            this.g_button_left = g_button_left;
        }

        public String getG_button_left_url() {
            return g_button_left_url;
        }

        public void setG_button_left_url(String g_button_left_url) {
            this.g_button_left_url = g_button_left_url;
        }

        public String getG_title_url() {
            return g_title_url;
        }

        public void setG_title_url(String g_title_url) {
            this.g_title_url = g_title_url;
        }

        public String getG_button_right_url() {
            return g_button_right_url;
        }

        public void setG_button_right_url(String g_button_right_url) {
            this.g_button_right_url = g_button_right_url;
        }

        public String getG_banner() {
            return g_banner;
        }

        public void setG_banner(String g_banner) {
            this.g_banner = g_banner;
        }

        public String getG_banner_url() {
            return g_banner_url;
        }

        public void setG_banner_url(String g_banner_url) {
            this.g_banner_url = g_banner_url;
        }
    }
}
