/*
 * Only PlaylistsBean carries fields; the outer class and DataBean hold none. songs_cnts is a
 * string, not a number, so it must be parsed before arithmetic, and a missing value comes back
 * null rather than 0.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * The user's play lists kept on the server.
 */
public class wwbtech_CloudPlayListBean implements Serializable {
    public static class DataBean implements Serializable {
        public static class PlaylistsBean implements Serializable {
            private String name;
            private String cover;
            private String songs_cnts;

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getSongs_cnts() {
                return songs_cnts;
            }
        }
    }
}
