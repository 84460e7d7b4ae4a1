/*
 * Radio station record that serves both as a list item of view type 0 and as a LiteOrm row in the
 * radiofav table.
 */
package com.music.yizuu.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Table("radiofav")
public class wwbtech_RadioTalkInfoBean implements Serializable,MultiItemEntity {
    /**
     * The caller must set id before saving, since BY_MYSELF assigns no key automatically.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Unique
    // 主键id
    public String id;
    /**
     * Not stored; only streams and the other fields reach the table.
     */
    @Ignore
    public List<String> stream;
    public String streams;
    public String country;
    public String description;
    public String logo300x300;
    public String radio_name;
    public String logo100x100;
    public String genres;
    public String shortDescription;
    public Date playDate;

    @Override
    public int getItemType() {
        return 0;
    }
}
