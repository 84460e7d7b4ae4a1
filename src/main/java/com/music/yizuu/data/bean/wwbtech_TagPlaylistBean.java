package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The play lists of a tag.
 */
public class wwbtech_TagPlaylistBean implements Serializable {
    public int status;
    public List<wwbtech_RecomendBean> data;
}
