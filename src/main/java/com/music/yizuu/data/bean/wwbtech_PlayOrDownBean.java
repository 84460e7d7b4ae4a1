/*
 * Response body holding an int status, a message and a list of DataBean records, each with locale,
 * app, module, timezone, OS and channel fields beside an int value. Every field is reached through
 * a plain getter and setter pair, and both classes override toString to print all their fields for
 * logging. Nothing here checks or defaults a value, so getData returns null when no list was set.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

public  class wwbtech_PlayOrDownBean implements Serializable {

    private int status;
    private String msg;
    /**
     * Stays null until setData runs, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints data through the list's own toString, which calls DataBean.toString for each
        // element.
        return "wwbtech_PlayOrDownBean{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested class, so it can be created and serialized without an enclosing response
     * instance.
     */
    public static  class DataBean implements Serializable{

        private String lang;
        private String country;
        private String app_id;
        /**
         * The int fields read 0 when unset, while the String fields read null.
         */
        private int value;
        private String module;
        private int timezone;
        private int os;
        private String channel;

        public String getLang() {
            return lang;
        }

        public String getCountry() {
            return country;
        }

        public String getApp_id() {
            return app_id;
        }

        public int getValue() {
            return value;
        }

        public String getModule() {
            return module;
        }

        public int getTimezone() {
            return timezone;
        }

        public int getOs() {
            return os;
        }

        public String getChannel() {
            return channel;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public void setTimezone(int timezone) {
            this.timezone = timezone;
        }

        public void setOs(int os) {
            this.os = os;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        @Override
        public String toString() {
            // Output begins with the label wwbtech_DataBean rather than the nested class name, so
            // logs show that prefix.
            return "wwbtech_DataBean{" +
                    "lang='" + lang + '\'' +
                    ", country='" + country + '\'' +
                    ", app_id='" + app_id + '\'' +
                    ", value=" + value +
                    ", module='" + module + '\'' +
                    ", timezone=" + timezone +
                    ", os=" + os +
                    ", channel='" + channel + '\'' +
                    '}';
        }
    }
}
