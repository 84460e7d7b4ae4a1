/*
 * Nests the banner record two levels deep, inside DataBean, which has no fields of its own.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * The music home page.
 */
public class wwbtech_NewHomeBean implements Serializable {
    public static class DataBean implements Serializable {
        /**
         * Offers no setters, so its three strings are read-only to callers.
         */
        public static class BannerBean implements Serializable {
            private String img;
            private String new_img;
            private String playlist_id;

            public String getImg() {
                return img;
            }

            public String getNew_img() {
                return new_img;
            }

            public String getPlaylist_id() {
                return playlist_id;
            }
        }
    }
}
