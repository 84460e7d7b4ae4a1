/*
 * Stores movie searches as rows like the general search history, but here id is public and has no
 * getter.
 */
package com.music.yizuu.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * One movie search the user made.
 */
public class wwbtech_SearchMovieHistory implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    /**
     * Unique column, so one text maps to at most one row.
     */
    @Unique
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
