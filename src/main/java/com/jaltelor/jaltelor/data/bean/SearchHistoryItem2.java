package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * One movie search word the user typed.
 */
public class SearchHistoryItem2 implements Serializable {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
