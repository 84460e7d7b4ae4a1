package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * The reply to saving a favourite channel or play list.
 */
public class wwbtech_FavYtbChannelPl implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }
}
