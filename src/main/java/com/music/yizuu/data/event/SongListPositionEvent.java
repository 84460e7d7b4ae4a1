package com.music.yizuu.data.event;

import com.music.yizuu.data.bean.wwbtech_SongList;

/**
 * A song picked in the current play list: a selected event moves playback to position, an
 * unselected one restarts the current song.
 */
public class SongListPositionEvent {

    private wwbtech_SongList songList;
    private int position;
    private boolean selected;

    public SongListPositionEvent(wwbtech_SongList songList, int position, boolean selected) {
        this.songList = songList;
        this.position = position;
        this.selected = selected;
    }

    public wwbtech_SongList getSongList() {
        return songList;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }
}
