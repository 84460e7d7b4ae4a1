/*
 * Holds a tag's id, name and count, plus song fields.
 */
package com.music.yizuu.data.bean;

public class Tag {
    private String id;
    private String name;
    /**
     * Kept as text and starts as "0", so an unset tag reads "0", not null; a caller doing
     * arithmetic must parse it.
     */
    private String count = "0";

    public String getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }


    public void setCount(String count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }


    /**
     * songId, songName and youtubeId have setters only; nothing in this class reads them back.
     */
    private String songId;
    private String songName;
    private String youtubeId;

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }
}
