package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * An album row built from a stored play list.
 */
public class AlbumItem implements Serializable {
    private String albumId;
    private String name;

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
