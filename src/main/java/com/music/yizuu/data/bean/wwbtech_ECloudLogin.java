package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * The account kind of a cloud sign-in.
 */
public class wwbtech_ECloudLogin implements Serializable {
    private int type;

    public int getType() {
        return type;
    }
}
