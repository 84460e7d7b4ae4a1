package com.music.yizuu.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.Date;

/**
 * A TV episode the user watched, with how far.
 */
public class wwbtech_MovieTVSeriesHistoryBean implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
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
