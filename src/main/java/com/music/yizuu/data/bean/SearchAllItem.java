/*
 * Public mutable fields for one search result: strings for ids, captions, status and cover, and
 * three ints (type, kind, tagFlag) that read 0 when never assigned.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * One result slot of the combined search page.
 */
public class SearchAllItem implements Serializable {
    public String id;
    public String videoId;
    public String title;
    public String summary;
    public String description;
    public String label;
    public String statusText;
    public String highlight;
    public String coverUrl;
    public int type;
    public int kind;
    public int tagFlag;
}
