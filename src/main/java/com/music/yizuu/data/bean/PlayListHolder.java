/*
 * Same shape as PlayListCache: wraps one package-private wwbtech_PlayList, left null by the
 * no-argument constructor.
 */
package com.music.yizuu.data.bean;

public class PlayListHolder {

    public PlayListHolder() {
    }

    public wwbtech_PlayList getPlayList() {
        return playList;
    }

    public void setPlayList(wwbtech_PlayList playList) {
        this.playList = playList;
    }

    public PlayListHolder(wwbtech_PlayList playList) {
        this.playList = playList;
    }

    wwbtech_PlayList playList;
}
