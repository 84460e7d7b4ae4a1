/*
 * Holds the start-up settings response as Serializable nested classes: a code and a DataBean with
 * ad timing, switch values, movie info and the download resolutions.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The start-up settings: ad timing and the switches for ads, the WebView player, movies and
 * downloads.
 */
public class MainInfoContentBean implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * adTime and adTimeValue are public, so they are read and written directly, unlike the
         * getter-only fields below.
         */
        public float adTime;
        public int adTimeValue;
        private SwitchBean adSwitch;
        private SwitchBean webviewSwitch;
        /**
         * Reuses the MovieInfo type of ResponseBean.DataBean rather than a switch of its own.
         */
        private ResponseBean.DataBean.MovieInfo movieSwitch;
        private DownloadBean download;

        public SwitchBean getAdSwitch() {
            return adSwitch;
        }

        public SwitchBean getWebviewSwitch() {
            return webviewSwitch;
        }

        public ResponseBean.DataBean.MovieInfo getMovieSwitch() {
            return movieSwitch;
        }

        public DownloadBean getDownload() {
            return download;
        }

        /**
         * A switch: "15712*174" is on.
         */
        public static class SwitchBean implements Serializable {
            public String value;
        }

        public static class DownloadBean implements Serializable {
            /**
             * getList returns this list uncopied, and it is null when the response had none.
             */
            private List<ItemBean> list;

            public List<ItemBean> getList() {
                return list;
            }

            public static class ItemBean implements Serializable {
                /**
                 * Held as text exactly as received.
                 */
                private String resolution;

                public String getResolution() {
                    return resolution;
                }
            }
        }
    }
}
