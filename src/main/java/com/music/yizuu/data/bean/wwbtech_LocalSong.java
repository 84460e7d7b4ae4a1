/*
 * Holds one song file's id, music id, file name and absolute path. All but the file name are write
 * only, with setters but no getters.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * A song file found in the download folders.
 */
public class wwbtech_LocalSong implements Serializable {
    private int nId;
    private String musicId;
    private String fileName;
    private String absPath;

    public void setnId(int nId) {
        this.nId = nId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setAbsPath(String absPath) {
        this.absPath = absPath;
    }
}
