/*
 * Stores searches as database rows with an id the database assigns and a text column under a
 * unique constraint.
 */
package com.music.yizuu.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * One search the user made; each text is kept once.
 */
public class wwbtech_SearchHistory implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    /**
     * The unique constraint lets the table hold each text at most once.
     */
    @Unique
    private String text;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
