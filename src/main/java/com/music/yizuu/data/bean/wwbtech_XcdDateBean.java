/*
 * Holds one DataBean of public fields: an int type, the strings mp4, info, continue_link and
 * sparams, and regular as a list of string lists.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The server's step of the YouTube link fallback.
 */
public class wwbtech_XcdDateBean implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public int type;
        public String mp4;
        public String info;
        public String continue_link;
        public List<List<String>> regular;
        public String sparams;
    }
}
