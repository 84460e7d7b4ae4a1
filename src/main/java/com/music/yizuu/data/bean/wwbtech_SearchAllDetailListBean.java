/*
 * Holds one block of a combined search result: a type, related words, and three result fields for
 * songs, items and playlists, plus the isShowLine flag. Each of the three result fields is a list
 * of inner lists, not a flat list.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

public class wwbtech_SearchAllDetailListBean  implements Serializable {
    public int type;
    public List<String> rltd_word;
    public List<List<wwbtech_SearchAllDetailBean.MusicItem>> sng_list;
    public List<List<com.music.yizuu.data.bean.SearchAllItem>> mtt_list;
    public List<List<wwbtech_SearchAllDetailBean.SearceAllPlayListBean>> play_list;
    public boolean isShowLine;
}
