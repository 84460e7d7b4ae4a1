package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * A cover choice: its picture resource, title and info line.
 */
public class CoverItem implements Serializable {
    private int iconRes;
    private String title;
    private String info;

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }
}
