package com.music.yizuu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The floating download button over the YouTube pages. setSelectImage swaps its icon, for example
 * to the one that says the video can be downloaded.
 */
public class MyRemoveButton extends AppCompatImageView {

    public MyRemoveButton(Context context) {
        super(context);
    }

    public MyRemoveButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectImage(@DrawableRes int resId) {
        setImageResource(resId);
    }
}
