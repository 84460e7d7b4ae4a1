package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * A banner of the music home page: its picture and the play list it opens.
 */
public class wwbtech_Banner implements Serializable {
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
