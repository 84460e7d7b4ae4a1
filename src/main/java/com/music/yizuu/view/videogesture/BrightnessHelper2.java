package com.music.yizuu.view.videogesture;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Reads the screen brightness a player's brightness gesture starts from, 0 to 255: the window's
 * own brightness when the activity has set one, else the system setting.
 */
public class BrightnessHelper2 {

    private final Context context;

    public BrightnessHelper2(Context context) {
        this.context = context;
    }

    public int getBrightness() {
        if (context instanceof Activity) {
            WindowManager.LayoutParams attributes = ((Activity) context).getWindow().getAttributes();
            if (attributes.screenBrightness >= 0) {
                return Math.round(attributes.screenBrightness * 255);
            }
        }
        ContentResolver resolver = context.getContentResolver();
        return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 128);
    }
}
