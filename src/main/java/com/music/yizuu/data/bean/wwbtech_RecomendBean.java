/*
 * A recommendation row for a multi-type list adapter: public fields hold playlist data, and
 * getItemType hands the adapter the itemType value, which starts at 0 until setItemType changes
 * it.
 */
package com.music.yizuu.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class wwbtech_RecomendBean implements MultiItemEntity, Serializable {

    public int itemType = 0;
    public String play_cnts;
    public String cover;
    public String tag;
    public String id;
    public String desc;
    public String tag_id;
    public String name;
    public String create_time;
    /**
     * play_cnts, tag, tag_id and favorite have no accessors and are read or written directly as
     * public fields.
     */
    public boolean favorite;

    public String getCover() {
        return cover;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Shows only id and name; for example, id 7 with no name gives DATA[ id = 7 | name = null].
     */
    @Override
    public String toString() {
        return "DATA[ id = " + id + " | name = " + name + "]";
    }

    /**
     * Neither constructor sets every field: this one leaves name null, and the one-argument form
     * sets only name.
     */
    public wwbtech_RecomendBean(String cover, String id, String desc) {
        this.cover = cover;
        this.id = id;
        this.desc = desc;
    }

    public wwbtech_RecomendBean(String name) {
        this.name = name;
    }
}
