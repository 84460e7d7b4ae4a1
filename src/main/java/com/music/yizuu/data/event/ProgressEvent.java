package com.music.yizuu.data.event;

/**
 * Carries the number of new messages. The main screen reads it as count, the web view screen as
 * progress; both hold the posted number.
 */
public class ProgressEvent {

    public int count;
    public int progress;

    public ProgressEvent(int count) {
        this.count = count;
        this.progress = count;
    }
}
