/*
 * Stores a favourite title as a LiteOrm row whose id the database assigns. The movie id goes in
 * column movie_id, which is neither key nor unique, so the table itself does not stop one movie
 * from being saved twice.
 */
package com.music.yizuu.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.Date;

/**
 * A favourite movie or TV title, stored locally.
 */
public class wwbtech_MovieFavoriteBean implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    @Column("movie_id")
    public String movieId;
    public String title;
    public String postUrl;
    public String eps_cnts;
    private String new_flag;
    private String ss_eps;
    public int videofrom;
    /**
     * Set by whoever saves the row; nothing here fills it.
     */
    public Date savedate;

    public String getNew_flag() {
        return new_flag;
    }

    public void setNew_flag(String new_flag) {
        this.new_flag = new_flag;
    }

    public String getSs_eps() {
        return ss_eps;
    }

    public void setSs_eps(String ss_eps) {
        this.ss_eps = ss_eps;
    }
}
