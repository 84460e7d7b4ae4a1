package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * A YouTube play list search result.
 */
public class wwbtech_SearchPlayListBean implements Serializable {
    public static class ItemsBean implements Serializable {
    }
}
