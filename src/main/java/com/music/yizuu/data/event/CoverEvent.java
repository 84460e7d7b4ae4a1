package com.music.yizuu.data.event;

import android.graphics.Bitmap;

/**
 * Posted on the RxBus when the user picked a new profile picture; tag names the receiver
 * ("User_Head_info").
 */
public class CoverEvent {

    private final String tag;
    private final Bitmap bitmap;

    public CoverEvent(String tag, Bitmap bitmap) {
        this.tag = tag;
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
