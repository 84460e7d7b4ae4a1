package com.jaltelor.jaltelor.data;

import java.util.HashMap;
import java.util.Map;

/**
 * What the user did with the results of one search word, reported when the search ends. type
 * says how the word was entered; the counters count downloads, nexts, play list adds, likes,
 * shares and plays of its results. Songs added to play lists are counted once each.
 */
public class SearchPoint {

    private String word;
    private int type;
    private int if_down_music;
    private int down_music_num;
    private int next_music_num;
    private int like_music_num;
    private int share_music_num;
    private int play_music;
    private final Map<String, String> playlistMusicMap = new HashMap<>();

    public SearchPoint(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIf_down_music() {
        return if_down_music;
    }

    public void setIf_down_music(int if_down_music) {
        this.if_down_music = if_down_music;
    }

    public int getDown_music_num() {
        return down_music_num;
    }

    /**
     * Counts one more download.
     */
    public void setDown_music_numAdd() {
        down_music_num++;
    }

    public int getNext_music_num() {
        return next_music_num;
    }

    public int getPlaylist_music_num() {
        return playlistMusicMap.size();
    }

    public void clearPlaylistMusicMap() {
        playlistMusicMap.clear();
    }

    public int getLike_music_num() {
        return like_music_num;
    }

    public int getShare_music_num() {
        return share_music_num;
    }

    public int getPlay_music() {
        return play_music;
    }
}
