package com.music.yizuu.data.bean;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A list of songs: a user list, an album, the Favorite and Recently lists, or the player's queue.
 * songs are in play order and playingIndex is the one playing (-1 until prepare).
 */
public class wwbtech_PlayList implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    public String name;
    public String albumId;
    public String cover;
    public boolean favorite;
    public int numOfSongs;
    public int playingIndex = -1;
    public List<wwbtech_SongList> songs = new ArrayList<>();
    public Date createdAt;
    public Date updatedAt;
    /** Ticked in a list with check boxes (PlaylistCheckAdapter); not stored. */
    @Ignore
    public boolean isChecked;

    public wwbtech_PlayList() {
    }

    public wwbtech_PlayList(wwbtech_SongList song) {
        addSong(song);
    }

    public void addSong(wwbtech_SongList song) {
        addSong(song, songs.size());
    }

    /**
     * Inserts the song at index, kept within the list's bounds.
     */
    public void addSong(wwbtech_SongList song, int index) {
        if (song == null)
            return;
        songs.add(Math.max(0, Math.min(index, songs.size())), song);
        numOfSongs = songs.size();
    }

    public void addSong(List<wwbtech_SongList> newSongs, int index) {
        if (newSongs == null)
            return;
        songs.addAll(Math.max(0, Math.min(index, songs.size())), newSongs);
        numOfSongs = songs.size();
    }

    public boolean removeSong(wwbtech_SongList song) {
        int index = songs.indexOf(song);
        boolean removed = songs.remove(song);
        if (removed && index < playingIndex)
            playingIndex--;
        numOfSongs = songs.size();
        return removed;
    }

    /**
     * Readies the list for playing: the first song plays unless an index is already chosen.
     */
    public void prepare() {
        if (playingIndex == -1 && !songs.isEmpty())
            playingIndex = 0;
    }

    public wwbtech_SongList getCurrentSong() {
        if (playingIndex < 0 || playingIndex >= songs.size())
            return null;
        return songs.get(playingIndex);
    }

    public boolean hasLast() {
        return playingIndex > 0 && playingIndex <= songs.size();
    }

    public wwbtech_SongList last() {
        playingIndex--;
        return getCurrentSong();
    }

    /**
     * Whether next() has a song to go to; with wrap the end of the list wraps round to its start.
     */
    public boolean hasNext(boolean wrap) {
        if (songs.isEmpty())
            return false;
        return wrap || playingIndex + 1 < songs.size();
    }

    public wwbtech_SongList next() {
        playingIndex = songs.isEmpty() ? -1 : (playingIndex + 1) % songs.size();
        return getCurrentSong();
    }
}
