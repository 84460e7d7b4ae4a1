/*
 * Same station fields as RadioTalkInfoBean, stored in the radiohistory table instead of radiofav.
 * getDate builds a RadioTalkInfoBean from this row and setDate fills this row from one, field by
 * field, so records can pass between the two tables. Both directions share the stream list and the
 * playDate object by reference rather than copying them.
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

@Table("radiohistory")
public class wwbtech_RadioTalkInfoBean2 implements Serializable,MultiItemEntity {
    @PrimaryKey(AssignType.BY_MYSELF)
    @Unique
    // 主键id
    public String id;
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

    public wwbtech_RadioTalkInfoBean getDate(){
        // All eleven fields are copied, including stream, which neither table stores.
        wwbtech_RadioTalkInfoBean bean=new wwbtech_RadioTalkInfoBean();
        bean.id=id;
        bean.genres=genres;
        bean.description=description;
        bean.stream=stream;
        bean.streams=streams;
        bean.country=country;
        bean.logo300x300=logo300x300;
        bean.radio_name=radio_name;
        bean.logo100x100=logo100x100;
        bean.shortDescription=shortDescription;
        bean.playDate=playDate;
        return bean;
    }

    /**
     * Throws NullPointerException when bean is null, and overwrites id, so this row's key follows
     * the source bean.
     */
    public void setDate(wwbtech_RadioTalkInfoBean bean){
        id=bean.id;
        genres=bean.genres;
        description=bean.description;
        stream=bean.stream;
        streams=bean.streams;
        country=bean.country;
        logo300x300=bean.logo300x300;
        radio_name=bean.radio_name;
        logo100x100=bean.logo100x100;
        shortDescription=bean.shortDescription;
        playDate=bean.playDate;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
