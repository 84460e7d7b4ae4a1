package com.music.yizuu.ui.activity;

import android.content.Context;

/**
 * The list page of a section whose items are people (open mode 8). It takes the same list as
 * the movie or TV list page and is that page, wwtech_MovieTVTopicListActivity3, opened on the
 * section's list.
 */
public class wwtech_MovieCPersonListActivity extends wwtech_MovieTVTopicListActivity3 {

    public static void start(Context context, String movieListId, String title, String videoType, String itemType, String source, String tabName) {
        wwtech_MovieTVListActivity.launch(context, movieListId, title, videoType, itemType, source, tabName);
    }
}
