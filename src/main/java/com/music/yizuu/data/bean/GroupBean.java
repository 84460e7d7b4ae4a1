/*
 * Pairs a name with a list of Tag entries.
 */
package com.music.yizuu.data.bean;

import java.util.List;

public class GroupBean {
    private String name;
    private List<Tag> tags;

    public String getName() {
        return name;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    /**
     * The group's songs, kept as its tags.
     */
    public void setSongs(List<Tag> songs) {
        // Writes the same field as setTags, so getTags returns what was passed here.
        this.tags = songs;
    }
}
