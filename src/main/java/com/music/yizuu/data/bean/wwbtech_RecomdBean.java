/*
 * Holds one page of recommended playlists read from JSON: the page number, a total count and a
 * list of playlist entries, each entry a flat set of string fields. Nothing here computes or
 * checks values, and each getter returns exactly what was set or parsed. A missing key leaves a
 * list or string null and an int at 0.
 */
package com.music.yizuu.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class wwbtech_RecomdBean implements Serializable {

    /**
     * Page and total are plain ints. When Gson fills this object and the key is absent, they stay
     * 0 rather than signalling an error.
     */
    private int page;
    private int total;
    /**
     * May be null when the response lacks this key, so code that loops over it needs a null check
     * first.
     */
    private List<RecommendPlaylistBean> recommend_playlist;

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public List<RecommendPlaylistBean> getRecommend_playlist() {
        return recommend_playlist;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setRecommend_playlist(List<RecommendPlaylistBean> recommend_playlist) {
        this.recommend_playlist = recommend_playlist;
    }

    /**
     * One recommended playlist. Every field, including ids and play counts, is kept as a String,
     * so any numeric use needs parsing by the caller.
     */
    public static class RecommendPlaylistBean implements Serializable {

        private String cover;
        private String create_time;
        private String creator_id;
        private String desc;
        private String id;
        private String name;
        private String play_cnts;
        /**
         * Gson reads the JSON key status into statusX. Renaming the field does not affect parsing,
         * but changing the annotation value does.
         */
        @SerializedName("status")
        private String statusX;
        private String tag;
        private String tag_id;
        private String type;

        public String getCover() {
            return cover;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCreator_id() {
            return creator_id;
        }

        public String getDesc() {
            return desc;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPlay_cnts() {
            return play_cnts;
        }

        public String getStatusX() {
            return statusX;
        }

        public String getTag() {
            return tag;
        }

        public String getTag_id() {
            return tag_id;
        }

        public String getType() {
            return type;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCreator_id(String creator_id) {
            this.creator_id = creator_id;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlay_cnts(String play_cnts) {
            this.play_cnts = play_cnts;
        }

        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTag_id(String tag_id) {
            this.tag_id = tag_id;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
