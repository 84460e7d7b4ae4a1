/*
 * Database row type for the podcast_sub_list table, keyed by a string id the caller assigns, with
 * name and url each held unique.
 */
package com.music.yizuu.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.Date;

@Table("podcast_sub_list")
public class wwbtech_PodcastSubList implements Serializable {

    /**
     * Name of the key column, matching the id field.
     */
    public static final String ID = "id";

    @PrimaryKey(AssignType.BY_MYSELF)
    public String id;//自定义主键

    @Unique
    public String name;//播客名称

    @Unique
    public String url;//播客地址

    public String cover;//播客封面

    public String authorname;//作者名字

    public Date createdAt;//创建时间

    public Date updatedAt;

    public int status;
}
