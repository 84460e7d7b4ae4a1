package com.music.yizuu.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.Date;

/**
 * A movie the user watched, with how far: one row a movie, keyed by its id, so that saving it
 * again replaces its row.
 */
public class wwbtech_MovieHistoryBean implements Serializable {
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("movie_id")
    public String movieId;
    public String title;
    public String postUrl;
    public String rate;
    public String sName;
    public String eName;
    public int playProgress;
    public int totalPlayProgress;
    public int videofrom;
    public boolean isSelect;
    public Date savedate;

    public String getMovieId() {
        return movieId;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }
}
