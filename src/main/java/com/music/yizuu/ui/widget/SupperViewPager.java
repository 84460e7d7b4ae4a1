package com.music.yizuu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pager of the stacked topic and banner cards in the home feeds.
 */
public class SupperViewPager extends MyViewPager {

    public SupperViewPager(Context context) {
        super(context);
    }

    public SupperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
