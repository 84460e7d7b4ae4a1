/*
 * Holds a piece of text with its int position and a reply code.
 */
package com.music.yizuu.data.bean;

public class IndexedText {
    private int index;
    private String text;

    public String getText() {
        return text;
    }

    public int getIndex() {
        return index;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The reply status; 200 is success.
     */
    private int code;

    /**
     * No setter exists for code, so this returns 0 unless the field is filled another way.
     */
    public int getCode() {
        return code;
    }
}
