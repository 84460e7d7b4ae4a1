package com.jaltelor.jaltelor.view.videogesture;

import android.content.Context;

import com.music.yizuu.view.videogesture.BrightnessHelper2;

/**
 * The brightness reader under the name the player screens of this package use; it is
 * BrightnessHelper2.
 */
public class BrightnessHelper extends BrightnessHelper2 {

    public BrightnessHelper(Context context) {
        super(context);
    }
}
