/*
 * Holds string constants used as intent extra keys and push data field names.
 * MyFirebaseMessagingService reads FLAG, PID, SID, SONG_NAME, TYPE and TEXT from the push data
 * map, and TYPE is also the key under which it passes the parsed int type to the main screen.
 */
package com.music.yizuu.receiver;

public interface IntentKeys {

    String NO_ADS = "noads";
    String INTER_URL = "interurl";
    String URL = "url";

    String PLAY_M_TYPE = "playmtype";
    String PLAY_TT = "playTT";
    String FLIXER_TT = "flixerTT";
    String HOME_M_TYPE = "homemtype";
    String HOME_TT = "homeTT";
    String FLAG = "flag";
    String PID = "pid";
    String SID = "sid";
    String SONG_NAME = "songname";
    String WORD = "word";
    /**
     * Shares the value "url" with URL, so both constants address the same extra and one overwrites
     * the other.
     */
    String LINK_URL = "url";
    String MID = "mid";
    String M_NAME = "mname";
    String TT_ID = "TTid";
    String TT_EPS = "TTeps";
    String TT_NAME = "TTname";
    String JOB_ID = "jobid";
    String TEXT = "text";
    String TYPE = "type";
    String PUSH_TYPE = "push_type";

    String MAIN_PAGE = "mainpage";
    String PLAY_LIST = "playlist";
    String PLAY_SONG = "playsong";
    String MSG_BOX = "msgbox";
    String SEARCH_RESULT = "searchresult";
    String SEARCH = "search";
    String OFFLINE_AUDIO = "offlineaudio";
    String OFFLINE_VIDEO = "offlinevideo";
    String RECENTLY = "recently";
    String FAVORITE = "favorite";
    String SIGN_UP = "signup";


}
