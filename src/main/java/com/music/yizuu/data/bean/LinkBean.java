/*
 * Holds a name, url and label, plus a separate playlist id and title.
 */
package com.music.yizuu.data.bean;

public class LinkBean {
    /**
     * Each setter stores its argument as is; nothing trims or checks for null.
     */
    private String name;
    private String url;
    private String label;

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * These two fields are independent of name and label: setTitle leaves getName as it was, and
     * the reverse.
     */
    private String playlistId;
    private String title;

    public String getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
