/*
 * Adds nothing to SwitchCompat: both constructors hand straight to it, so it looks and acts as the
 * AppCompat switch.
 */
package com.music.yizuu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * On/off switch of the settings page.
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
