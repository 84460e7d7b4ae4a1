package com.music.yizuu.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.Date;

/**
 * The TV episode (listId) of a show the user watched last, with how far: one row a show, keyed
 * by its id, so that saving it again replaces its row.
 */
public class wwbtech_MovieTVSeriesHistoryBean implements Serializable {
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("movie_id")
    public String movieId;
    public String listId;
    public String title;
    public String postUrl;
    public String rate;
    public String sName;
    public String eName;
    public String eps_cnts;
    public int playProgress;
    public int totalPlayProgress;
    public int videofrom;
    public boolean isSelect;
    public Date savedate;
}
