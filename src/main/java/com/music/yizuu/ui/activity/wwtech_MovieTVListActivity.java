package com.music.yizuu.ui.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The movie or TV list page under the name most callers use: wwtech_MovieTVTopicListActivity3, which
 * reads these extras. TYPE_TOPIC is the TV list type ("tlist" items open it).
 */
public class wwtech_MovieTVListActivity extends wwtech_MovieTVTopicListActivity3 {

    public static String TYPE_TOPIC = TYPE_TV;

    public static void launch(Context context, String movieListId, String title, String videoType, String itemType, String source, String tabName) {
        context.startActivity(intent(context, movieListId, title, videoType, itemType, source, tabName));
    }

    /**
     * The same page; the flag tells whether it is opened again from the page's own "show all"
     * button, which the page does not read.
     */
    public static void launchWithShowMovie(Context context, String movieListId, String title, String videoType, String itemType, String source, boolean fromPage, String tabName) {
        context.startActivity(intent(context, movieListId, title, videoType, itemType, source, tabName));
    }

    private static Intent intent(Context context, String movieListId, String title, String videoType, String itemType, String source, String tabName) {
        Intent intent = new Intent(context, wwtech_MovieTVTopicListActivity3.class);
        intent.putExtra("title", title);
        intent.putExtra("movieListID", movieListId);
        intent.putExtra("videoType", videoType);
        intent.putExtra("itemType", itemType);
        intent.putExtra("source", source);
        intent.putExtra("tabName", tabName);
        return intent;
    }
}
