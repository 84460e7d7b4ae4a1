/*
 * Response with status, message and a list reusing the wwbtech_SyncRecentlyPlayedRequstBean type
 * for each entry.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

public class wwbtech_PullRecentlyPlayedResponseBean implements Serializable {

    public String msg;
    public int status;
    public List<wwbtech_SyncRecentlyPlayedRequstBean> recently_played_info;
}
