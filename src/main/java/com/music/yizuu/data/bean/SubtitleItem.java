package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * A subtitle language of a title.
 */
public class SubtitleItem implements Serializable {
    /**
     * Language code, as the subtitle file names use it.
     */
    public String a;
    /**
     * Download link of the zipped subtitle.
     */
    public String b;
    /**
     * 1 shows the cues earlier by e ms, any other value later (the subtitle engine's delay).
     */
    public int d;
    public long e;
    public String name;
    public String language;
    public String displayName;
    public boolean selected;
}
