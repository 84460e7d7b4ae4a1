package com.music.yizuu.ui.widget;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Base of the card pagers: a PagerAdapter whose subclasses build each page themselves.
 */
public abstract class AbstractPagerAdapter extends PagerAdapter {
}
