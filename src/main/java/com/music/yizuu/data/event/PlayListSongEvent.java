package com.music.yizuu.data.event;

import com.music.yizuu.data.bean.wwbtech_PlayList;

/**
 * Posted on the RxBus after songs were saved into a local play list; playList is null when the
 * save failed.
 */
public class PlayListSongEvent {

    public wwbtech_PlayList playList;

    public PlayListSongEvent(wwbtech_PlayList playList) {
        this.playList = playList;
    }
}
