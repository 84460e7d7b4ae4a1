package com.music.yizuu.data.event;

import com.music.yizuu.data.bean.wwbtech_SongList;

/**
 * A song whose favorite flag changed; the song's own flag says whether it joins or leaves the
 * favorite songs.
 */
public class SongListEvent {

    public wwbtech_SongList songList;

    public SongListEvent(wwbtech_SongList songList) {
        this.songList = songList;
    }
}
