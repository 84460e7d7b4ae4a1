package com.music.yizuu.data.event;

/**
 * Asks the feature lists to drop the row at position (and the row that follows it).
 */
public class PositionEvent {

    public int position;

    public PositionEvent(int position) {
        this.position = position;
    }
}
