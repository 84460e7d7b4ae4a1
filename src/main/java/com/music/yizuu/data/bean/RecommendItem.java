package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * A recommended title in the player's recommendation pop-up.
 */
public class RecommendItem implements Serializable {
    public String id;
    public String title;
    public String name;
    public String cover;
}
