package com.music.yizuu.data.event;

import com.music.yizuu.data.bean.wwbtech_SongList;

/**
 * Asks the player to play the held song at once.
 */
public class SongListHolder {

    private wwbtech_SongList songList;

    public SongListHolder(wwbtech_SongList songList) {
        this.songList = songList;
    }

    public wwbtech_SongList getSongList() {
        return songList;
    }
}
