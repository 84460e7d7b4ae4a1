package com.jaltelor.jaltelor.ui.widget;

import com.music.yizuu.ui.widget.SearchTextWatcher;

/**
 * A ClearEditText's text listener under the name the search screens of this package use; it is
 * SearchTextWatcher.
 */
public interface TextWatcherListener extends SearchTextWatcher {
}
