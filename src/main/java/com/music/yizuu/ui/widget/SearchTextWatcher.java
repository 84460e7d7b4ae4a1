package com.music.yizuu.ui.widget;

import android.text.TextWatcher;

/**
 * Listener that a ClearEditText tells of every change to its text.
 */
public interface SearchTextWatcher extends TextWatcher {
}
