package com.music.yizuu.ui.activity;

import com.jaltelor.jaltelor.ui.activity.SearchActivity;

/**
 * The search screen under the name the yizuu files use: SearchActivity, whose search box, download
 * badge (search_right_download) and search fragment it shows. The text to search comes under
 * searchTextKey.
 */
public class wwtech_SearchMainActivity extends SearchActivity {

    public static String searchTextKey = defaultSearchTextKey;
}
