/*
 * Holds a hot-word response: a status, a message and a list of HotWord entries, each a keyword
 * with a timestamp, an icon URL and a type.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

public class wwbtech_SearchMovieHotWordBean implements Serializable {

    public int status;
    public String msg;
    public List<HotWord> data;

    public class HotWord implements Serializable {
        public long timestamp;
        public String iconUrl;
        public String type;
        public String keyword;
    }
}
