/*
 * Wraps a status string and a DataBean of share texts and links. Each text field pairs with the
 * link field beside it, and the four app texts share the single app_link.
 */
package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The share texts and links for inviting friends, sharing a song or a series.
 */
public class InviteResponse implements Serializable {

    /**
     * status is a String here, while RegIdResponse keeps its status as an int, so compare this one
     * as text.
     */
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The fields have getters only, so once the object is built nothing outside the class can
     * change them short of reflection; a field the input leaves out stays null.
     */
    public static class DataBean implements Serializable {

        private String app_text;
        private String appm_text;
        private String app7_text;
        private String appm7_text;
        private String app_link;
        private String song_text;
        private String song_link;
        private String mtext;
        private String mlink;
        private String tttext;
        private String ttlink;

        public String getApp_text() {
            return app_text;
        }

        public String getAppm_text() {
            return appm_text;
        }

        public String getApp7_text() {
            return app7_text;
        }

        public String getAppm7_text() {
            return appm7_text;
        }

        public String getApp_link() {
            return app_link;
        }

        public String getSong_text() {
            return song_text;
        }

        public String getSong_link() {
            return song_link;
        }

        public String getMtext() {
            return mtext;
        }

        public String getMlink() {
            return mlink;
        }

        public String getTttext() {
            return tttext;
        }

        public String getTtlink() {
            return ttlink;
        }
    }
}
