package com.jaltelor.jaltelor.data.event;

import com.music.yizuu.data.bean.wwbtech_SongList;

/**
 * A song whose favorite flag changed; the song's own flag says whether it joins or leaves the
 * favorite play list.
 */
public class FavoriteChangeEvent {

    public wwbtech_SongList song;

    public FavoriteChangeEvent(wwbtech_SongList song) {
        this.song = song;
    }
}
