/*
 * Response wrapping one playlist: status and message, then a data object with the playlist name
 * and its songs, each song a yid and ytitle pair.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

public  class wwbtech_PlaylistDataBean implements Serializable {

    public int status;
    public String msg;
    public PlaylistDataBean1 data;

    public class PlaylistDataBean1 implements Serializable {

        public String pl_name;

        public List<PlaylistDataBean2> song_list;

    }

    public class PlaylistDataBean2 implements Serializable {
        public String yid;
        public String ytitle;
    }
}
