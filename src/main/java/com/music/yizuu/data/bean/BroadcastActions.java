/*
 * Defines the action strings that other code uses to name broadcast messages; the class holds only
 * constants. Each value is its constant's name without the _ACTION suffix, so
 * HOME_RED_POINT_ACTION is "HOME_RED_POINT".
 */
package com.music.yizuu.data.bean;

public class BroadcastActions {

    /**
     * A receiver matches on the text alone, so a new constant needs a value that differs from
     * every other one here, or two actions become one.
     */
    public static final String SYNC_OR_LOGIN_SUCCESS_ACTION = "SYNC_OR_LOGIN_SUCCESS";
    public static final String FAV_OR_UNFAV_PLAYLIST_ACTION = "FAV_OR_UNFAV_PLAYLIST";
    public static final String SWITCH_TO_SEARCH_ACTION = "SWITCH_TO_SEARCH";
    public static final String GUIDE_STATUS_ACTION = "GUIDE_STATUS";
    public static final String HAS_DOWNLOAD_ACTION = "HAS_DOWNLOAD";
    public static final String FINISH_DOWNLOAD_ACTION = "FINISH_DOWNLOAD";
    public static final String REFRESH_MYLOCAL_ACTION = "REFRESH_MYLOCAL";
    public static final String STOP_PLAY_LOCAL_SERVICE_ACTION = "STOP_PLAY_LOCAL_SERVICE";
    public static final String RX_RED_POINT_ACTION = "RX_RED_POINT";
    public static final String HOME_RED_POINT_ACTION = "HOME_RED_POINT";

    public static final String HOME_FEATURED_SHOW_ACTION = "HOME_FEATURED_SHOW";
    public static final String HOME_NEW_SHOW_ACTION = "HOME_NEW_SHOW";
    public static final String HOME_CHART_SHOW_ACTION = "HOME_CHART_SHOW";

    public static final String REFRESH_SCAN_ACTION = "REFRESH_SCAN";
    /**
     * Written final static rather than static final, which Java treats the same.
     */
    public final static String REFRESH_SCAN_DATABASE_ACTION = "REFRESH_SCAN_DATABASE";

    public static final String TIME_SLEEP_TIME_START_ACTION = "TIME_SLEEP_TIME_START";
    public static final String TIME_SLEEP_TIME_STOP_ACTION = "TIME_SLEEP_TIME_STOP";

    public static final String REFRESH_VIDEO_HOME_ACTION = "REFRESH_VIDEO_HOME";
}
